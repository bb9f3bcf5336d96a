/*
 * Shows one item as a title with an optional price and an optional subtitle taken from the item's
 * value. A price is formatted with NumberUtils.roundNumber and its currency code; without one the
 * price view is gone. For the "PriceCurrency" field type the value is parsed as JSON into a
 * CurrencyPrice and formatted the same way; any other value is shown as its text.
 */
package com.mivitra.lib.ui.qup_component.item_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.mivitra.lib.R
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.CurrencyPrice
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Rules
import com.mivitra.lib.ui.qup_component.QUpViewImpl

@Suppress("unused")
class ItemDisplay(val context: Context, val rules: Rules, item: Item) : QUpViewImpl(item) {

    override fun getView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_display, null, false)

        view.findViewById<TextView>(R.id.tv_title).text = item.title

        item.price?.let {
            view.findViewById<TextView>(R.id.tv_price).apply {
                visibility = View.VISIBLE
                text = NumberUtils.roundNumber(it.iso, it.value)
            }
        } ?: run {
            view.findViewById<TextView>(R.id.tv_price).apply {
                visibility = View.GONE
            }
        }

        item.value?.let { value ->
            view.findViewById<TextView>(R.id.tv_sub_title).apply {
                // Made visible before parsing, so a failed parse leaves the subtitle shown with
                // whatever text the layout gives it.
                visibility = View.VISIBLE
            }

            when (item.fieldType) {
                "PriceCurrency" -> {
                    try {
                        // The value is turned back into a string first, so a value already held as
                        // a map or object must print as valid JSON.
                        Gson().fromJson(value.toString(), CurrencyPrice::class.java)?.apply {
                            view.findViewById<TextView>(R.id.tv_sub_title).text = NumberUtils.roundNumber(iso, this.value)
                        }
                    } catch (e: Exception) {}

                }
                else -> {
                    view.findViewById<TextView>(R.id.tv_sub_title).text = if (value is String) { value } else { value.toString() }

                }
            }
        }

        return view
    }
}
