/*
 * Wraps the previous uncaught-exception handler: each uncaught throwable is first reported under
 * "crash" through ReportManager, then passed on unchanged.
 */
package com.mivitra.analytics

class ExceptionHandler(private val mDefaultExceptionHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        ReportManager.report("crash", exception)
        mDefaultExceptionHandler.uncaughtException(thread, exception)
    }

}
