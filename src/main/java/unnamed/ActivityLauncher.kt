/*
 * Starts an activity from any context. The reified extension lets callers write
 * context.launchActivity<Screen>().
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 启动页面
 */
object ActivityLauncher {

    /**
     * A context that is not an activity (the application) starts the screen in a new task.
     */
    fun launchActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        if (context !is Activity) {
            // Without this flag, startActivity throws when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/**
 * 启动 T 页面
 */
inline fun <reified T : Activity> Context.launchActivity() {
    ActivityLauncher.launchActivity(this, T::class.java)
}
