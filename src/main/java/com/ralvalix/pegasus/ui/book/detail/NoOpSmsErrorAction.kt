/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.ralvalix.pegasus.ui.book.detail

object NoOpSmsErrorAction : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
