package com.ralvalix.pegasus.ui.intercity

import io.reactivex.functions.Consumer

open class IntercityViewModelCheckBookStatus2 : Consumer<Throwable> {
    /**
     * Throwables are dropped: nothing is logged, rethrown or shown.
     */
    override fun accept(t: Throwable?) {
        // do nothing
    }
}
