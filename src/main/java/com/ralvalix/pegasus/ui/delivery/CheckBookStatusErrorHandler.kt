/*
 * An RxJava error consumer whose accept ignores the throwable passed to it.
 */
package com.ralvalix.pegasus.ui.delivery

import io.reactivex.functions.Consumer

object CheckBookStatusErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
