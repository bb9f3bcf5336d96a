/*
 * An error consumer that prints each non-null Throwable's stack trace and nothing more.
 */
package com.ralvalix.pegasus.ui.intercity

import io.reactivex.functions.Consumer

open class EtaErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        t?.printStackTrace()
    }
}
