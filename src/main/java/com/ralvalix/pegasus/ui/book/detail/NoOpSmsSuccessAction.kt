/*
 * Success callback that accepts any response value and discards it with no effect.
 */
package com.ralvalix.pegasus.ui.book.detail

object NoOpSmsSuccessAction : Function1<Any, Unit> {
    override fun invoke(response: Any) {}
}
