/*
 * Click handler that sends the trimmed smsCode text to AddCardFragment without a prefix, then
 * clears the field, disables btnConfirm and posts SmsResendRunnable on it after 20000 ms.
 */
package com.ralvalix.pegasus.ui.card

import android.view.View
import android.widget.Button
import android.widget.EditText

internal class SmsSubmitClick(
    val fragment: AddCardFragment,
    val smsCode: EditText,
    val btnConfirm: Button
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Trimming drops every leading and trailing character up to space, control characters
        // included.
        this@SmsSubmitClick.fragment.onSubmitClick(this@SmsSubmitClick.smsCode.text.toString().trim { it <= ' ' }, false)
        this@SmsSubmitClick.smsCode.setText("")
        this@SmsSubmitClick.btnConfirm.isEnabled = false
        this@SmsSubmitClick.btnConfirm.postDelayed(SmsResendRunnable(this@SmsSubmitClick), 20000)
    }
}
