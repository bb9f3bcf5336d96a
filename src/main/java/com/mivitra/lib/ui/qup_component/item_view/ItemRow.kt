/*
 * Shows one item as a title and a value on a single row. The value is the price formatted by
 * NumberUtils.roundNumber when a price exists, otherwise the item's raw value as text, so a null
 * value leaves the view with no text.
 */
package com.mivitra.lib.ui.qup_component.item_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

@Suppress("unused")
class ItemRow(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    override fun getView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_row, null, false)

        view.findViewById<TextView>(R.id.tv_title).text = item.title

        item.price?.let {
            view.findViewById<TextView>(R.id.tv_value).apply {
                text = NumberUtils.roundNumber(it.iso, it.value)
            }
        } ?: run {
            view.findViewById<TextView>(R.id.tv_value).apply {
                text = item.value?.toString()
            }
        }

        return view
    }
}
