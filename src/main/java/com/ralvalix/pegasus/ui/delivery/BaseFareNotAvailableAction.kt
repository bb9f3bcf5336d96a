package com.ralvalix.pegasus.ui.delivery

/**
 * One stateless instance is shared wherever this no-op callback is passed.
 */
internal object BaseFareNotAvailableAction : () -> Unit {
  // Nothing to do when the message is confirmed
  override fun invoke() {}
}
