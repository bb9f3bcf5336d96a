/*
 * A function object that enables the save button only while the given text is non-empty.
 */
package com.ralvalix.pegasus.ui.payment_completed

import android.widget.Button

private class SaveButtonEnabler(private val btnSave: Button) : (String) -> Unit {

    override fun invoke(str: String) {
        btnSave.isEnabled = str.isNotEmpty()
    }

}
