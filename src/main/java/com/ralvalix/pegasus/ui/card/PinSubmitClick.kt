/*
 * Click handler that submits the entered code to AddCardFragment with a prefix chosen by
 * isEnterPIN, then clears the field and disables btnConfirm.
 */
package com.ralvalix.pegasus.ui.card

import android.view.View
import android.widget.Button
import android.widget.EditText

internal class PinSubmitClick(
    val fragment: AddCardFragment,
    val isEnterPIN: Boolean,
    val smsCode: EditText,
    val btnConfirm: Button
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Input " 1234 " is sent as PIN1234 when isEnterPIN is true, otherwise as OTP1234.
        fragment.onSubmitClick((if (this@PinSubmitClick.isEnterPIN) ("PIN" + this@PinSubmitClick.smsCode.text.toString().trim()) else ("OTP" + this@PinSubmitClick.smsCode.text.toString().trim())), false)
        this@PinSubmitClick.smsCode.setText("")
        this@PinSubmitClick.btnConfirm.isEnabled = false
        // PinResendRunnable is posted on btnConfirm to run after 20000 ms, that is 20 seconds.
        this@PinSubmitClick.btnConfirm.postDelayed(PinResendRunnable(this@PinSubmitClick), 20000)
    }
}
