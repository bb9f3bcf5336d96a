/*
 * Click handler that empties the given email field by setting its text to null.
 */
package com.ralvalix.pegasus.ui.receipt

import android.view.View
import android.widget.EditText

internal class ClearEmailClickListener(private val edtEmail: EditText) : (View) -> Unit {
    override fun invoke(it: View) {
        edtEmail.setText(null)
    }
}
