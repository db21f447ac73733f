/*
 * Stand-in for the unknown outside task.dispatch package: the tasks handed to the dispatcher.
 */
package task.dispatch.task.queue.core;

public class TaskArgs {

    public final Runnable[] tasks;

    public TaskArgs(Runnable... tasks) {
        this.tasks = tasks;
    }
}
