/*
 * Builds a read-only row for one priced item: it inflates a layout, fills a fee label from the
 * item's price and a title label, and shows or hides a divider from the rules.
 */
package com.mivitra.lib.ui.qup_component.price_range

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

class PriceRangeRow(
    val context: Context,
    val rules: Rules,
    item: Item
) : QUpViewImpl(item) {

    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.price_range_row, null, false)

        // With no price, the fee label keeps whatever text the layout gives it.
        item.price?.let {
            view.findViewById<TextView>(R.id.tv_fee).text =
                NumberUtils.roundNumber(it.iso, it.value)
        }
        // A null titleLabel falls back to the item's name.
        view.findViewById<TextView>(R.id.tv_value).text = rules.titleLabel ?: item.name
        if (rules.showDivider == true) {
            view.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.view_divider).visibility = View.GONE
        }
        return view
    }
}
