/*
 * Lists package rates, one rate_hourly_item row per rate, showing each name with its rounded price
 * in the given currency. The row at index is marked selected, and tapping a row's info icon passes
 * that row's rate to the view callback. Rows are recycled through a ViewHolder kept in the view's
 * tag.
 */
package com.ralvalix.pegasus.ui.trip.vehicle

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.library.util.NumberUtils

class PackageRateAdapter(internal var context: Activity, val currencyISO: String, val view: (PackageRate) -> Unit): ArrayAdapter<PackageRate?>(context, 0) {
    /**
     * Position drawn as selected, starting at the first row. getView only reads it.
     */
    var index = 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            view = context.layoutInflater
                .inflate(R.layout.rate_hourly_item, parent, false)
            holder.name = view.findViewById(R.id.spinnerTextCab) as TextView
            holder.cbDefault = view.findViewById(R.id.cb_default)
            holder.imvInfo = view.findViewById(R.id.imv_info)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val flatRate: PackageRate = getItem(position)!!
        val price = flatRate.value
        // A rate of zero or less shows only its name. Otherwise, a rate named Airport with value
        // 50 shows the name followed by the rounded price in parentheses.
        if (price > 0) holder.name.text = String.format("%s (%s)", flatRate.name, NumberUtils.roundNumber(currencyISO, price)) else holder.name.text = flatRate.name
        // When the first row has a price, its text is rewritten to put the best-price label before
        // the amount.
        if (position == 0 && price > 0) {
            holder.name.text = String.format("%s (%s %s)", flatRate.name,
                context.getString(R.string.best_price),
                NumberUtils.roundNumber(currencyISO, price))
        }
        holder.cbDefault.isSelected = index == position
        holder.imvInfo.addOnClick {
            // Qualified because the local view variable shadows the constructor's callback of the
            // same name.
            this@PackageRateAdapter.view(flatRate)
        }
        return view
    }

    internal inner class ViewHolder {
        lateinit var name: TextView
        lateinit var cbDefault: ImageView
        lateinit var imvInfo: ImageView
    }

}
