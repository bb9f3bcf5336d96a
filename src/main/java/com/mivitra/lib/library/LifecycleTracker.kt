/*
 * Tracks whether the app is in the foreground and when the current period began, fed by process
 * lifecycle events or explicit activity-resume calls. Registered listeners are notified on each
 * transition. Entering the foreground is guarded by the flag, so repeated resumes notify once,
 * while every ON_STOP notifies again. The opposite state's start time is cleared only after
 * listeners run, so they can still read it, for example to compute how long the app stayed in the
 * foreground.
 */
package com.mivitra.lib.library

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LifecycleTracker @Inject constructor() : LifecycleObserver {

    interface Listener {
        fun onAppEnteredForeground()

        fun onAppEnteredBackground()
    }

    var isAppIsInForeground = false
    var foregroundStartTime: Long? = null
    var backgroundStartTime: Long? = null
    var context: Context? = null
    /**
     * Registering the same listener twice makes it fire twice per transition, and each unregister
     * removes one copy.
     */
    private val mAppLifecycleListeners = mutableListOf<Listener>()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isAppIsInForeground = false
        backgroundStartTime = System.currentTimeMillis()

        // Notify listeners
        for (listener in mAppLifecycleListeners) {
            listener.onAppEnteredBackground()
        }
        foregroundStartTime = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        onActivityResume(System.currentTimeMillis())
    }

    /**
     * Keeps the given context in the public field, which nothing here clears, and then applies the
     * same foreground transition as ON_RESUME.
     */
    fun onActivityResume(context: Context) {
        this.context = context
        onActivityResume(System.currentTimeMillis())
    }

    private fun onActivityResume(currentTimeMs: Long) {
        if (!isAppIsInForeground) {
            isAppIsInForeground = true
            foregroundStartTime = currentTimeMs
            // Notify listeners
            for (listener in mAppLifecycleListeners) {
                listener.onAppEnteredForeground()
            }
            backgroundStartTime = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {}

    fun registerListener(appLifecycleListener: Listener) {
        mAppLifecycleListeners.add(appLifecycleListener)
    }

    fun unregisterListener(appLifecycleListener: Listener) {
        mAppLifecycleListeners.remove(appLifecycleListener)
    }
}
