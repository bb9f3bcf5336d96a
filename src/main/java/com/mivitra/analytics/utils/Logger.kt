/*
 * Routes log calls by a global DEBUG switch. When it is on, i and d print the event and info to
 * logcat at priority LEVEL. When it is off, i prints nothing and the three-argument d hands the
 * data to ReportManager.report on an IO coroutine. init sets both flags; until it runs, DEBUG is
 * false and LEVEL is Log.INFO.
 */
package com.mivitra.analytics.utils

import android.util.Log
import com.mivitra.analytics.ReportManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

object Logger {
    private var DEBUG: Boolean = false
    var LEVEL = Log.INFO

    @JvmStatic
    fun init(level: Int, debug: Boolean) {
        LEVEL = level
        DEBUG = debug
    }

    //LOG INFO
    fun i(tag: String, event: String) {
        if (DEBUG) i(tag, event, null)
    }

    @JvmStatic
    fun i(tag: String, event: String, info: Any?) {
        if(DEBUG) {
            Log.println(LEVEL, tag, event)
            printLog(tag, info)
        }
    }

    //LOG DEBUG
    fun d(tag: String, event: String) {
        // When DEBUG is false this overload does nothing, so unlike d with info it sends no
        // report.
        if (DEBUG) d(tag, event, null)
    }

    @JvmStatic
    fun d(tag: String, event: String, info: Any?) {
        if(DEBUG){
            Log.println(LEVEL, tag, event)
            printLog(tag, info)
        } else {
            report(tag, event, info)
        }
    }

    private fun report(tag: String, event: String, info: Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (info != null) {
                // With info, the event name is sent alone; without it, tag and event are joined,
                // for example "HttpLogging-accept".
                ReportManager.report(event, info)
            } else {
                ReportManager.report(tag + "-" + event, null)
            }
        }
    }

    private fun printLog(tag: String, info: Any?) {
        // Printing runs in a new coroutine, so the info may appear after later log lines,
        // including the event line printed before it.
        CoroutineScope(Dispatchers.IO).launch {
            if (info != null) {
                val msg = if (info is Throwable) Log.getStackTraceString(info) else info.toString()

                // This is to truncate really long messages
                val chunkSize = 4000
                var i = 0
                val length = msg.length
                while (i < length) {
                    // Find the next newline (if there is one) after the end of the chunk
                    var newline = msg.indexOf('\n', i)
                    newline = if (newline != -1) newline else length
                    do {
                        val end = min(newline, i + chunkSize)
                        Log.println(LEVEL, tag, msg.substring(i, end))
                        i = end
                    } while (i < newline)
                    i++
                }
            }
        }
    }
}
