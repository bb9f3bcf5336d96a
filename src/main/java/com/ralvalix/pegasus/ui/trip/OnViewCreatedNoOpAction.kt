/*
 * Shared callback whose invocation does nothing and returns Unit.
 */
package com.ralvalix.pegasus.ui.trip

object OnViewCreatedNoOpAction : () -> Unit {

    override fun invoke() = Unit
}
