/*
 * Builds the body of a note-editing dialog: it inflates notes_dialog, fills the title, button
 * texts, hint and starting text from the Rules and valueInputted, and keeps a character counter
 * under the input. The typed text leaves only through doneClick, which receives the edit field's
 * current string when Done is tapped, while Cancel just calls cancelClick. The caller owns the
 * dialog, so each callback decides whether it closes.
 */
package com.mivitra.lib.ui.qup_component.note

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import com.mivitra.lib.R
import com.mivitra.lib.library.util.KeyboardUtil
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class NotesInputView(
    val context: Context,
    val rules: Rules,
    item: Item,
    val valueInputted: String,
    val cancelClick: () -> Unit,
    val doneClick: (value: String) -> Unit
): QUpViewImpl(item) {

    /**
     * Each call inflates a new view, and every listener set here closes over that view, so each
     * returned view is independent.
     */
    override fun getView(): View {
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.notes_dialog, null, false)
        // KeyboardUtil is built only for an Activity context, and its instance is not kept.
        if (context is Activity) {
            KeyboardUtil(context, view)
        }
        // A required item shows titleLabel put through format_required and parsed as HTML,
        // otherwise headerLabel is shown as plain text.
        view.findViewById<TextView>(R.id.tvTitle).text =  if (item.isRequired == true) {
            HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            rules.headerLabel
        }
        // One line with a trailing ellipsis, so a long label never wraps the header.
        view.findViewById<TextView>(R.id.tvTitle).maxLines = 1
        view.findViewById<TextView>(R.id.tvTitle).ellipsize = TextUtils.TruncateAt.END
        view.findViewById<TextView>(R.id.tvDone).text = context.getString(R.string.done)
        view.findViewById<TextView>(R.id.tvCancel).text = context.getString(R.string.cancel)
        view.findViewById<AppCompatEditText>(R.id.edtNote).hint = rules.placeholder
        view.findViewById<AppCompatEditText>(R.id.edtNote).setText(valueInputted)
        // Set once before the watcher is attached, because setText here does not reach the
        // watcher. With valueInputted "abc" and a limit of 200, it shows "3/200"; without a limit, "3".
        view.findViewById<TextView>(R.id.tvLength).text =  if (rules.characterLimit != null) String.format("%s/%s", view.findViewById<AppCompatEditText>(R.id.edtNote).text?.length, rules.characterLimit) else view.findViewById<AppCompatEditText>(R.id.edtNote).text?.length.toString()
        view.findViewById<TextView>(R.id.tvDone).setOnClickListener {
            doneClick.invoke(view.findViewById<AppCompatEditText>(R.id.edtNote).text.toString())
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            cancelClick.invoke()
        }
        view.findViewById<AppCompatEditText>(R.id.edtNote).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the "length/limit" counter in sync with the typed text
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length is read from edtNote rather than s, and by this callback the new text
                // is already in place, so typing a fourth character into "abc" shows "4/200".
                view.findViewById<TextView>(R.id.tvLength).text =  if (rules.characterLimit != null) String.format("%s/%s", view.findViewById<AppCompatEditText>(R.id.edtNote).text?.length, rules.characterLimit) else view.findViewById<AppCompatEditText>(R.id.edtNote).text?.length.toString()

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        return view
    }

    /**
     * Adds nothing, because the note reaches the caller through doneClick and not through this
     * map.
     */
    override fun getData(): HashMap<String, Any?> {
        return super.getData()
    }
}
