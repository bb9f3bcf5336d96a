/*
 * A text-change callback that shows the note's length as "count/1000"; the count is read from the
 * EditText, not from the string it is passed.
 */
package com.ralvalix.pegasus.ui.intercity

import android.widget.EditText
import android.widget.TextView

open class NoteLengthChangedListener(
        private val tvLength: TextView,
        private val edtNote: EditText
) :(String) -> Unit {
    override operator fun invoke(it: String) {
        tvLength.text = String.format("%s/1000", edtNote.text.length)
    }
}
