/*
 * Runs on each change of the email text, enabling the send button only when EmailValidator accepts
 * the text and showing the clear button only while the text is non-empty.
 */
package com.ralvalix.pegasus.ui.receipt

import android.widget.Button
import android.widget.ImageButton

import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility

internal class EmailTextChangeHandler(private val btnSendMail: Button, private val imvClear: ImageButton) :
    (String) -> Unit {

    override fun invoke(it: String) {
        btnSendMail.isEnabled = EmailValidator.validate(it)
        if (it.isEmpty()) imvClear.gone()
        else imvClear.visibility()
    }
}
