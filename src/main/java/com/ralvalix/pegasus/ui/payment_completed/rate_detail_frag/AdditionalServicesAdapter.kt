/*
 * Binds additional service models to rows that show each service's name and fee, and keeps each
 * row's looked-up views in a view holder stored in the row's tag so recycled rows skip the
 * lookups. The base ArrayAdapter starts with no items and resource id 0, and getView inflates its
 * own row layout, so rows come only from items added to the base adapter.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.AddiServicesModel
import com.mivitra.lib.library.util.NumberUtils

internal class AdditionalServicesAdapter(mContext: Context, var currency: String) :
    ArrayAdapter<AddiServicesModel?>(mContext, 0) {
    internal var mContext: Context = mContext

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            // The cast means the context must be an Activity; any other Context throws a
            // ClassCastException the first time a new row is inflated.
            view = (mContext as Activity).layoutInflater
                .inflate(R.layout.additional_services_completed_item, parent, false)
            holder.tvServiceName = view.findViewById<View>(R.id.tvAddlServiceName) as TextView
            holder.tvServiceFee = view.findViewById<View>(R.id.tvAddlServiceValue) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val model = getItem(position)
        // A null item leaves a recycled row showing the text it held for its earlier position.
        if (model != null) {
            // Compulsory services are marked with an asterisk
            if (model.type.equals("Compulsory", ignoreCase = false)) {
                holder.tvServiceName!!.text = model.name + "*"
            } else {
                holder.tvServiceName!!.text = model.name
            }
            holder.tvServiceFee!!.text = NumberUtils.roundNumber(currency, model.fee)
        }
        return view
    }

    inner class ViewHolder {
        var tvServiceName: TextView? = null
        var tvServiceFee: TextView? = null
    }
}
