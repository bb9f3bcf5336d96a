package com.mivitra.lib.library

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap

/**
 * A LiveData for events: every observer gets each value once, and an observer that its owner
 * registers again (the same handler, e.g. when the owner's view is created again) is not handed
 * a value that handler already got. A new observer, e.g. a screen opened later, gets a value set
 * before it only while no observer has taken that value; one already taken is not handed again.
 * call() emits null, for events without data.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private var version = 0
    private var taken = 0
    private val delivered = WeakHashMap<LifecycleOwner, HashMap<Class<*>, Int>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = delivered.getOrPut(owner) { HashMap() }
        seen.putIfAbsent(observer.javaClass, taken)
        super.observe(owner, Observer { t ->
            if ((seen[observer.javaClass] ?: -1) < version) {
                seen[observer.javaClass] = version
                taken = version
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    @MainThread
    fun call() {
        value = null
    }
}
