/*
 * Stand-in for the unknown outside task.dispatch package: runs the tasks it is handed, in order,
 * on the calling thread.
 */
package task.dispatch.task.queue.core;

public class TaskDispatcher {

    public static void dispatchTasks(TaskArgs args) {
        for (Runnable task : args.tasks) {
            task.run();
        }
    }
}
