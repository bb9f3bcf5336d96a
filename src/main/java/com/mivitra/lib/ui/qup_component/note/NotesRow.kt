/*
 * Shows a notes row made of a label and a button, and opens a dialog built from NotesInputView
 * when the button is tapped. The shared notes field is seeded from fieldValue in getView, replaced
 * by the Done callback and returned by getData under "fieldValue". The button text tracks notes,
 * showing primaryButtonText while it is null or empty and secondaryButtonText otherwise.
 */
package com.mivitra.lib.ui.qup_component.note

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.mivitra.lib.R
import com.mivitra.lib.library.util.createDialog
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class NotesRow(
    val context: Context,
    val rules: Rules,
    item: Item
): QUpViewImpl(item) {
    /**
     * Stays null until getView runs. It holds "" after Done with an empty field, and Cancel leaves
     * it unchanged.
     */
    var notes: String? = null

    override fun getView(): View {
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.notes_row, null, false)
        val labelView = view.findViewById<TextView>(R.id.tv_label)
        labelView.text = if (item.isRequired == true) {
            HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            rules.titleLabel
        }
        labelView.maxLines = 1
        labelView.ellipsize = TextUtils.TruncateAt.END
        // Each getView call reloads notes from fieldValue, and a value that is not a String
        // becomes null.
        notes = fieldValue as? String
        if (notes.isNullOrEmpty())
            view.findViewById<TextView>(R.id.btn_row).text = rules.primaryButtonText
        else
            view.findViewById<TextView>(R.id.btn_row).text = rules.secondaryButtonText
        view.findViewById<TextView>(R.id.btn_row).setOnClickListener {
            showNoteDialog(view)
        }
        // A null showDivider counts as false and hides the divider.
        if (rules.showDivider == true) {
            view.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.view_divider).visibility = View.GONE
        }
        return view
    }

    override fun getData(): HashMap<String, Any?> {
        val data = super.getData()
        data["fieldValue"] = notes
        return data
    }

    /**
     * Does nothing when the context is not a FragmentActivity or createDialog returns null. The
     * container argument lets Done relabel this row's button.
     */
    private fun showNoteDialog(container: View) {
        (this.context as? FragmentActivity)?.let { activity ->
            val dialog = activity.createDialog() ?: return
            // A new input view is built for each opening and starts from the saved note, with null
            // passed as "".
            dialog.setContentView(
                NotesInputView(
                    context = context,
                    rules = rules,
                    item = item,
                    valueInputted = notes ?: "",
                    cancelClick = {
                        dialog.cancel()
                    },
                    doneClick = {
                        notes = it
                        if (it.isNotEmpty()) {
                            // Switches to the secondary text for a non-empty note. Clearing
                            // the note sets notes to "" and restores the primary text.
                            container.findViewById<TextView>(R.id.btn_row)?.text = rules.secondaryButtonText
                        } else {
                            container.findViewById<TextView>(R.id.btn_row)?.text = rules.primaryButtonText
                        }
                        dialog.cancel()
                    }
                ).getView()
            )
            // A tap outside does not dismiss the dialog, so the note only changes through Done.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
