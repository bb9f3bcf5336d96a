/*
 * Click handler that, after the user confirms, tells the order fragment to clear the location of
 * its type by sending a ChangeLocation with nulls.
 */
package com.ralvalix.pegasus.ui.delivery

import android.view.View
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.showMessageConfirm

internal class RemoveLocationClickListener(
  private val fragment: PlaceOrderFragment,
  private val typeLocation: Int
) : (View) -> Unit {
  override fun invoke(view: View) {
    val activity = fragment.activity
    // If the fragment has no activity, the click does nothing.
    if (activity != null) {
      // Ask user to confirm before removing
      showMessageConfirm(activity, fragment.getString(R.string.confirm_remove_recipient)) {
        fragment.updateInfo(DeliveryViewModel.ChangeLocation(null, typeLocation, null))
      }
    }
  }
}
