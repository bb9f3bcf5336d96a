/*
 * Shows a titled list with one ItemRow per child item, each built with the same rules and stacked
 * in order. When the item has no child list, only the title is shown.
 */
package com.mivitra.lib.ui.qup_component.item_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.mivitra.lib.R
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

@Suppress("unused")
class ItemizeDisplay(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    override fun getView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.itemize_display, null, false)

        view.findViewById<TextView>(R.id.tv_title).text = item.title

        item.items?.forEach {
            // Each child view is built on the spot and never kept, so later changes to a child are
            // not reflected.
            val itemView = ItemRow(context, rules, it).getView()
            view.findViewById<LinearLayout>(R.id.ll_items).addView(itemView)
        }

        return view
    }
}
