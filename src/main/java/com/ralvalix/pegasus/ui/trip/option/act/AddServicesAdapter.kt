/*
 * Binds AddServiceModel items to rows that each show a price in the given currency and a checkbox.
 * Ticking a checkbox writes straight back into the model, so the backing list itself records the
 * choices.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.mivitra.lib.library.util.NumberUtils

class AddServicesAdapter(val mContext: Context, val currencyISO: String) :
        ArrayAdapter<AddServiceModel?>(mContext, 0) {
    /**
     * When true, every checkbox is made unclickable, not only the compulsory ones.
     */
    var forceDisable = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Rows are recycled, so a new view and holder are built only when no view is offered for
        // reuse.
        if (convertView == null) {
            // This cast means the adapter must be built with an Activity context.
            convertView = (mContext as Activity).layoutInflater.inflate(R.layout.add_services_item, parent, false)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val model = getItem(position)!!
        // The price is picked from the model's own data using the adapter's currency code.
        val price = model.filterModelByCurrencyISO(currencyISO)
        holder.tvServiceFee.setText(NumberUtils.roundNumber(currencyISO, price.value))
        holder.cbAddService.setText(model.serviceName)
        // Compulsory services cannot be toggled
        holder.cbAddService.isClickable = "Compulsory" != model.serviceType && !forceDisable
        // The old listener is removed first, because otherwise setting isChecked on a recycled row
        // would write this state into the model the row showed before.
        holder.cbAddService.setOnCheckedChangeListener(null)
        // The box shows as checked if either flag is set. For example, enable = false with active
        // = true still shows it checked.
        holder.cbAddService.isChecked = model.enable || model.active
        // A toggle sets both flags to the same value, so unchecking clears active as well as
        // enable.
        holder.cbAddService.setOnCheckedChangeListener { buttonView, isChecked ->
            model.enable = isChecked
            model.active = isChecked
        }


        return convertView!!
    }

    inner class ViewHolder(view: View) {
        var tvServiceFee: TextView = view.findViewById(R.id.tvPrice)

        var cbAddService: CheckBox = view.findViewById(R.id.cbService)
    }


}
