/*
 * Provides a reusable RxJava transformer that subscribes on a new thread and delivers emissions on
 * the Android main thread, applied with compose(Observables.apply()).
 */
package com.mivitra.lib.library.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Observables {
    /**
     * Apply scheduler to Observables. SubcribeOn is newThread, ObserveOn is mainThread
     */
    fun <T> apply(): ObservableTransformer<T, T> {
        return ObservableTransformer { f: Observable<T> ->
            f.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
