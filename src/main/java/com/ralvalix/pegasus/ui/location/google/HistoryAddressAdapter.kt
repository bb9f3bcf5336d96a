/*
 * Shows a list of BookingLocation items as rows that hold only the address text, reusing recycled
 * row views through a holder kept in each view's tag.
 */
package com.ralvalix.pegasus.ui.location.google

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.mivitra.mapprovider.model.BookingLocation

class HistoryAddressAdapter(var mContext: Context) : ArrayAdapter<BookingLocation?>(mContext, 0) {
    inner class ViewHolder {
        var mTextViewName: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            holder = ViewHolder()
            // The context given to the constructor must be an Activity, because the layout
            // inflater is taken through this cast.
            val inflater = (mContext as Activity).layoutInflater
            view = inflater.inflate(R.layout.location_item, parent, false)
            holder.mTextViewName = view!!.findViewById<View>(com.mivitra.autoaide.R.id.tvNameLocation) as TextView
            view.setTag(holder)
        } else {
            holder = view.tag as ViewHolder
        }
        val location = getItem(position)
        // Items must be non-null even though the adapter's type allows null, since a null item
        // fails here.
        holder.mTextViewName!!.setText(location!!.address)
        return view
    }

}
