package com.mivitra.lib.library

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap

/**
 * A LiveData for events: every observer gets each value once, and an observer that its owner
 * registers again (the same handler, e.g. when the owner's view is created again) is not handed
 * a value that handler already got. A new owner, e.g. a sheet opened later, gets the latest value
 * while no observer has taken it or a screen still shown (started) holds it; a value taken only by
 * screens that have since been stopped or closed is spent and not handed again (a new form asks for
 * its own).
 * call() emits null, for events without data.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private var version = 0
    private val delivered = WeakHashMap<LifecycleOwner, HashMap<Class<*>, Int>>()
    /** The owners that took the latest value; a collected owner was closed. */
    private val takers = WeakHashMap<LifecycleOwner, Boolean>()
    private var taken = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = delivered.getOrPut(owner) { HashMap() }
        if (taken && takers.keys.none { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }) seen.putIfAbsent(observer.javaClass, version)
        super.observe(owner, Observer { t ->
            if ((seen[observer.javaClass] ?: -1) < version) {
                seen[observer.javaClass] = version
                takers[owner] = true
                taken = true
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        takers.clear()
        taken = false
        super.setValue(value)
    }

    @MainThread
    fun call() {
        value = null
    }
}
