/*
 * Fills one list row per additional service with its name and a fee formatted in the adapter's
 * currency, reusing inflated rows through a ViewHolder kept in each row's tag. Rows come only from
 * items added to the underlying ArrayAdapter, and mContext must be an Activity because its layout
 * inflater is used.
 */
package com.ralvalix.pegasus.ui.receipt

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.AddiServicesModel
import com.mivitra.lib.library.util.NumberUtils

class AdditionalServicesCompletedAdapter(internal var mContext: Context, var currency: String) : ArrayAdapter<AddiServicesModel>(mContext, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val viewHolder: ViewHolder
        if (view == null) {
            viewHolder = ViewHolder()
            view = (mContext as Activity).layoutInflater.inflate(R.layout.additional_services_completed_item, parent, false)
            viewHolder.tvServiceName = view
                .findViewById<View>(R.id.tvAddlServiceName) as TextView
            viewHolder.tvServiceFee = view
                .findViewById<View>(R.id.tvAddlServiceValue) as TextView
            // Keeping the holder in the tag lets recycled rows skip both findViewById lookups on
            // the else branch.
            view.tag = viewHolder
        } else
            viewHolder = view.tag as ViewHolder

        val item = getItem(position)
        // A null item leaves a recycled row showing the name and fee it held before.
        if (item != null) {
            // Compulsory services are marked with an asterisk
            if (item.type == "Compulsory")
                viewHolder.tvServiceName!!.text =
                    item.name + "*"
            else
                viewHolder.tvServiceName!!.text =
                    item.name
            viewHolder.tvServiceFee!!.text =
                NumberUtils.roundNumber(currency, item.fee)
        }
        return view
    }

    inner class ViewHolder {
        var tvServiceName: TextView? = null
        var tvServiceFee: TextView? = null
    }
}
