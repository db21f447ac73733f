/*
 * One shared cached pool: idle threads are reused, and new ones start without limit when all are
 * busy.
 */
package com.garsafen.base.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The background executor for work off the main thread.
 */
object ThreadUtils {

    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()

    fun getExecutor(): Executor = executor
}
