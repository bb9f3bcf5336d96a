/*
 * Enables the save button only while the tip text is non-empty.
 */
package com.ralvalix.pegasus.ui.receipt

import android.widget.Button

internal class TipInputWatcher(private val btnSave: Button) : (String) -> Unit {
    override fun invoke(it: String) {
        btnSave.isEnabled = it.isNotEmpty()
    }
}
