/*
 * Shows each received message as a red toast on the given activity.
 */
package com.ralvalix.pegasus.ui.card

import androidx.fragment.app.FragmentActivity
import com.ralvalix.pegasus.util.showToastRed

internal class SubmitCardToast(val activity: FragmentActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.showToastRed(it, false)
    }
}
