/*
 * Builds one form row for free text: an inflated layout with a label, an optional icon, an input
 * field, a length counter, a divider and a required-field error. getView sets up the views from
 * rules and item, then attaches a watcher that copies each edit into fieldValue, refreshes the
 * counter and the error, and reports the new text through bloc. The local firstLoad flag keeps the
 * error hidden until the text has changed at least once after inflation. validValue and getData
 * read the same fieldValue that the watcher writes.
 */
package com.mivitra.lib.ui.qup_component.text_area

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.models.icon
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class TextAreaRow(val context: Context,
                  val rules: Rules,
                  item: Item): QUpViewImpl(item) {

    override fun getView(): View {
        var firstLoad = true
        val view = LayoutInflater.from(context).inflate(R.layout.text_area_row, null, false)
        // A zero icon means no drawable; otherwise the icon is placed at the start of the label.
        if (rules.icon() != 0) {
            view.findViewById<TextView>(R.id.tv_label).setCompoundDrawablesRelativeWithIntrinsicBounds(rules.icon(), 0, 0, 0)
        }
        if (rules.characterLimit != null) {
            view.findViewById<EditText>(R.id.edt_content).apply {
                // LengthFilter cuts input past the limit, so a limit of 200 stops typing at 200
                // characters.
                filters = arrayOf(InputFilter.LengthFilter(rules.characterLimit!!))
            }
        }
        // firstLoad is still true here, so this check always falls to the else branch and the
        // error starts hidden.
        if (!firstLoad && item.isRequired == true && view.findViewById<EditText>(R.id.edt_content).text.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tv_error).apply {
                visibility = View.VISIBLE
                text = rules.errorMessage
            }
        }else {
            view.findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_label).text = if (item.isRequired == true) HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), HtmlCompat.FROM_HTML_MODE_LEGACY) else rules.titleLabel
        view.findViewById<TextView>(R.id.tv_label).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        view.findViewById<View>(R.id.viewLine).apply {
            visibility = if (rules.showDivider == true) View.VISIBLE else View.GONE
        }
        view.findViewById<EditText>(R.id.edt_content).apply {
            hint = rules.placeholder
            // Only the exact strings "phonePad" and "decimalPad" change the keyboard; any other
            // value, null included, gives multi-line text.
            inputType = when (rules.keyboardType) {
                "phonePad" -> {
                    InputType.TYPE_CLASS_PHONE
                }
                "decimalPad" -> {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }
                else -> {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
            }
        }
        view.findViewById<EditText>(R.id.edt_content).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                fieldValue = charSequence?.toString()
                // Shows current length over the limit, e.g. "12/200", or the length alone when there is no limit.
                view.findViewById<TextView>(R.id.tv_length).text = if (rules.characterLimit != null) String.format("%s/%s", view.findViewById<EditText>(R.id.edt_content).text.length, rules.characterLimit) else view.findViewById<EditText>(R.id.edt_content).text.length.toString()
                // On the first call firstLoad is true, so the error appears only when a later edit
                // leaves a required field empty.
                if (!firstLoad && item.isRequired == true && view.findViewById<EditText>(R.id.edt_content).text.isNullOrEmpty()) {
                    view.findViewById<TextView>(R.id.tv_error).apply {
                        visibility = View.VISIBLE
                        text = rules.errorMessage
                    }
                }else {
                    view.findViewById<TextView>(R.id.tv_error).visibility = View.GONE
                }
                firstLoad = false
                bloc?.invoke(Pair(QUpAction.CHANGE, fieldValue.toString()))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })
        // Runs after the watcher is attached, so restoring the stored value fires onTextChanged,
        // which fills the counter, clears firstLoad and sends a CHANGE through bloc.
        view.findViewById<EditText>(R.id.edt_content).setText(fieldValue?.toString())
        return view
    }

    override fun validValue(): Boolean {
        // Only null or empty text fails; whitespace-only text counts as valid.
        return !fieldValue?.toString().isNullOrEmpty()
    }

    override fun getData(): HashMap<String, Any?> {
        val data = super.getData()
        data["fieldValue"] = fieldValue
        return data
    }

}
