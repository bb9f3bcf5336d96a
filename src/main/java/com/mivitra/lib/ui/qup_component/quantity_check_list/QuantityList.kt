/*
 * Manages a growing list of CheckListRow inputs under one labelled header with an add button.
 * getView creates one row per stored value, or selectionMin empty rows when nothing is stored, and
 * the add button appends more. itemNumber counts the rows, and checkLimit uses it to hide the add
 * button at selectionMax and to show remove icons only above selectionMin. Rows report edits and
 * removals through their bloc, which this class forwards or handles.
 */
package com.mivitra.lib.ui.qup_component.quantity_check_list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.models.icon
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class QuantityList(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    /**
     * Row count, kept in step with views by the callers of addItemView and by the remove handler.
     */
    private var itemNumber: Int = 0

    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.quantity_list, null, false)
        rules.icon().let {
            if (it != 0) {
                view.findViewById<ImageView>(R.id.imv_start).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.imv_start).setImageResource(it)
            }
        }

        view.findViewById<TextView>(R.id.tv_add_more).text = rules.buttonLabel
        view.findViewById<TextView>(R.id.tv_label).text = if (item.isRequired == true)
            HtmlCompat.fromHtml(context.getString(R.string.format_required, rules.titleLabel), HtmlCompat.FROM_HTML_MODE_LEGACY)
        else rules.titleLabel
        view.findViewById<TextView>(R.id.tv_label).maxLines = 1
        view.findViewById<TextView>(R.id.tv_label).ellipsize = TextUtils.TruncateAt.END
        // For example, selectionMin 2 with no stored list gives two empty rows, while a stored
        // list of three maps gives three filled rows.
        var numberOfItems = rules.selectionMin ?: 0
        val values = fieldValue as? ArrayList<*>
        values?.let {
            numberOfItems = it.size
        }
        for (i in 0 until numberOfItems) {
            addItemView(view, values?.get(i))
        }
        itemNumber = numberOfItems
        checkLimit(view)

        view.findViewById<TextView>(R.id.tv_add_more).setOnClickListener {
            addItemView(view, null)
            itemNumber += 1
            checkLimit(view)
        }
        return view
    }

    /**
     * Stores each row's value, in order, under "fieldValue" in the base data.
     */
    override fun getData(): HashMap<String, Any?> {
        val data = super.getData()
        val values = ArrayList<Any?>()
        views.forEach {
            values.add(it.fieldValue)
        }
        data["fieldValue"] = values
        return data
    }

    override fun validValue(): Boolean {
        // True when no row is invalid, including when there are no rows.
        return views.any { it.validValue().not() }.not()
    }

    private fun checkLimit(view: View) {
        // Only an exact match hides the button; with selectionMax 3, it vanishes once the third
        // row is added.
        if (rules.selectionMax == null || itemNumber != rules.selectionMax) {
            view.findViewById<TextView>(R.id.tv_add_more).visibility = View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.tv_add_more).visibility = View.GONE
        }

        views.showIconRemove(itemNumber > rules.selectionMin ?: 0)
    }

    private fun addItemView(view: View, value: Any?) {
        val row = CheckListRow(context, rules, item)
        row.fieldValue = value
        views.add(row)
        val v = row.getView()
        row.bloc = {
            when (it.first) {
                QUpAction.REMOVE_VIEW -> {
                    // Removal is ignored if it would drop below selectionMin: with min 2 and two
                    // rows, 1 >= 2 fails.
                    if (itemNumber - 1 >= rules.selectionMin ?: 0) {
                        views.remove(row)
                        view.findViewById<LinearLayout>(R.id.list_items).removeView(v)
                        itemNumber -= 1
                        checkLimit(view)
                    }
                }
                QUpAction.MODIFIER -> {
                    bloc?.invoke(Pair(QUpAction.MODIFIER, ""))
                }
                else -> {}
            }
            true
        }
        view.findViewById<LinearLayout>(R.id.list_items).addView(v)
    }
}
