/*
 * Renders each intercity trip receipt as one list row with its completion time, fare, a coloured
 * status label, route name and a zone image. getView reuses recycled rows through a ViewHolder
 * kept in the row's tag, so the findViewById lookups run only when a row is first inflated. The
 * presenter supplies the image host and fleet id used to build each row's zone image URL.
 */
package com.ralvalix.pegasus.ui.book.history.intercity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.invisible
import com.mivitra.lib.library.util.NumberUtils
import java.util.Locale

/**
 * The context is cast to Activity to get its layout inflater, so it must be an Activity instance.
 */
class HistoryIntercityAdapter(internal var mContext: Context, val presenter : HistoryActivityViewModel) :
    ArrayAdapter<Receipt>(mContext, 0) {

    inner class ViewHolder {
        var tvStatus: TextView? = null
        var tvFare: TextView? = null
        var tvTime: TextView? = null
        var tvRouteName: TextView? = null

        var imvRoundMaps : ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        val _convertView: View
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // views are looked up once; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = ViewHolder()
            _convertView = (mContext as Activity).layoutInflater.inflate(R.layout.intercity_history_item, parent, false)!!

            holder.tvStatus = _convertView.findViewById<View>(R.id.tvStatus) as TextView
            holder.tvFare = _convertView.findViewById<View>(R.id.tvFare) as TextView
            holder.tvTime = _convertView.findViewById<View>(R.id.tvTime) as TextView

            holder.tvRouteName = _convertView.findViewById<View>(R.id.tvRouteName) as TextView

            holder.imvRoundMaps = _convertView.findViewById<View>(R.id.imvRoundMaps) as ImageView

            _convertView.tag = holder
        } else {
            _convertView = convertView
            holder = convertView.tag as ViewHolder

        }

        val record = getItem(position)!!
        // completedTime must be non-null, since the non-null assertion throws otherwise.
        holder.tvTime!!.text = DateUtils.formatDateSection(record.completedTime!!)

        // A recycled row may still have its fare hidden, so the visible branch restores visibility
        // as well as setting the text.
        if (record.hideFare) {
            holder.tvFare!!.invisible()
        } else {
            holder.tvFare!!.visibility = View.VISIBLE
            holder.tvFare!!.text = NumberUtils.roundNumber(
                record.currencyISOCharged, record.total)
        }

        // Payment status is checked first, so a pending or partial payment label wins over any
        // transaction status. Otherwise the transaction status is lowercased with Locale.US, so
        // "NoShow" matches "noshow", and a null or unrecognised value shows as completed.
        when (record.paymentStatus) {
            "pending" -> {
                holder.tvStatus!!.setTextColor(Color.parseColor("#de6c59"))
                holder.tvStatus!!.setText(R.string.pending_payment)
            }
            "partial" -> {
                holder.tvStatus!!.setTextColor(Color.parseColor("#de6c59"))
                holder.tvStatus!!.setText(R.string.partial_payment)
            }
            else -> when (record.transactionStatus?.toLowerCase(Locale.US)) {
                "noshow" -> {
                    holder.tvStatus!!.setTextColor(Color.parseColor("#EE6352"))
                    holder.tvStatus!!.setText(R.string.noshow)
                }
                "canceled" -> {
                    holder.tvStatus!!.setTextColor(Color.parseColor("#EE6352"))
                    holder.tvStatus!!.setText(R.string.canceled)
                }
                "incident" -> {
                    holder.tvStatus!!.setTextColor(Color.parseColor("#EE6352"))
                    holder.tvStatus!!.setText(R.string.incident)
                }
                else -> {
                    holder.tvStatus!!.setTextColor(Color.parseColor("#4FAF4F"))
                    holder.tvStatus!!.setText(R.string.status_completed)
                }
            }
        }

        // With fleetId "f1" and routeToZoneId "z9", the path after imageUrl is
        // "images/f1/zone/z9.png"; the same default drawable shows while loading and when loading
        // fails.
        val url = presenter.imageUrl+"images/"+presenter.fleetId+"/zone/"+record.routeToZoneId+".png"
        Glide.with(context).load(url)
            .placeholder(R.drawable.bg_city_default)
            .error(R.drawable.bg_city_default)
            .into(holder.imvRoundMaps)

        // Shows origin and destination zone names, for example "A - B".
        holder.tvRouteName!!.text = "%s - %s".format(record.routeFromZone,record.routeToZone)
        return _convertView
    }
}
