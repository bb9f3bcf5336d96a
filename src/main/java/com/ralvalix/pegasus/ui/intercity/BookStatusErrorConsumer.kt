/*
 * An error consumer that swallows every Throwable it receives and does nothing.
 */
package com.ralvalix.pegasus.ui.intercity

import io.reactivex.functions.Consumer

open class BookStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // do nothing
    }
}
