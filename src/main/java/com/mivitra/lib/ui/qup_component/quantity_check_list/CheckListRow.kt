/*
 * Edits one title-and-quantity pair as an input row inside a quantity list. getView binds two text
 * fields to a HashMap held in fieldValue under "title" and "quantity". Each keystroke is written
 * back into that map and reported as MODIFIER through bloc. The close icon reports REMOVE_VIEW so
 * the owner can drop the row. validValue and getData read the same map, so they reflect whatever
 * the fields last held.
 */
package com.mivitra.lib.ui.qup_component.quantity_check_list

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.mivitra.lib.R
import com.mivitra.lib.ui.ImageView
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class CheckListRow(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    /**
     * Set only at the end of getView; calling showRemoveIcon before that throws, because the
     * property is lateinit.
     */
    lateinit var container: View

    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.check_list_row, null, false)
        view.findViewById<EditText>(R.id.edt_1).hint = rules.placeholder1
        if (rules.characterLimit != null) {
            view.findViewById<EditText>(R.id.edt_1).filters = arrayOf(InputFilter.LengthFilter(rules.characterLimit!!))
        }
        // A fresh row starts with an empty map so the watchers below have somewhere to write. A
        // value that is not a HashMap is left as it is, and then nothing is pre-filled or stored.
        if (fieldValue == null) fieldValue = hashMapOf<String, Any?>()
        fieldValue.let {
            if (it is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val map = it as HashMap<String, Any?>
                val title = map["title"]
                val quantity = map["quantity"]
                view.findViewById<EditText>(R.id.edt_1).setText(title?.toString())
                view.findViewById<EditText>(R.id.edt_2).setText(quantity?.toString())
            }
        }
        view.findViewById<EditText>(R.id.edt_2).hint = rules.placeholder2
        if (rules.characterLimit2 != null) {
            view.findViewById<EditText>(R.id.edt_2).filters = arrayOf(InputFilter.LengthFilter(rules.characterLimit2!!))
        }
        // Watchers are attached after setText, so pre-filling does not write back into the map or
        // fire MODIFIER.
        view.findViewById<EditText>(R.id.edt_1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                (fieldValue as? HashMap<String, Any?>)?.set("title", p0?.toString())
                bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        view.findViewById<EditText>(R.id.edt_2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                (fieldValue as? HashMap<String, Any?>)?.set("quantity", p0?.toString())
                bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        view.findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            bloc?.invoke(Pair(QUpAction.REMOVE_VIEW, ""))
        }
        if (rules.showDivider == true) {
            view.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.view_divider).visibility = View.GONE

        }
        container = view
        return view
    }

    fun showRemoveIcon(isShow: Boolean) {
        container.findViewById<ImageView>(R.id.imv_close).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Valid only when both entries are non-empty as text. For example, title "Rice" with quantity
     * "" gives false, and a missing or non-HashMap value also gives false.
     */
    override fun validValue(): Boolean {
        val map = fieldValue as? HashMap<String, Any?>
        return map?.let {
            val title = map["title"]
            val quantity = map["quantity"]
            title?.toString().isNullOrEmpty().not() && quantity?.toString().isNullOrEmpty().not()
        } ?: false
    }

    /**
     * Returns the row's own map, so later edits show up in it; returns an empty map when
     * fieldValue is not a HashMap.
     */
    override fun getData(): HashMap<String, Any?> {
        return (fieldValue as? HashMap<String, Any?>) ?: hashMapOf()
    }
}
