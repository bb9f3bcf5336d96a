/*
 * Text callback that enables btnConfirm only while smsCode holds non-blank text; the passed string
 * is not used.
 */
package com.ralvalix.pegasus.ui.card

import android.widget.Button
import android.widget.EditText

internal class SmsInputEnabler(val btnConfirm: Button, val smsCode: EditText) : (String) -> Unit {

    override fun invoke(it: String) {
        this@SmsInputEnabler.btnConfirm.isEnabled = (this@SmsInputEnabler.smsCode.text.toString().trim().isNotEmpty())
    }
}
