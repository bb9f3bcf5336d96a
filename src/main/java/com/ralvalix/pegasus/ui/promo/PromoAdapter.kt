/*
 * Binds Promo items to promo_item rows. Inflated rows are reused through a ViewHolder kept in each
 * view's tag. Each row shows the code, the value and optional notes. dateRemaining turns validTo
 * into a day count, and that count picks one of four validity texts. The expired state from that
 * choice then picks between the normal and expired icons for percent and amount promos. is24h only
 * changes the time format of the last-day text.
 */
package com.ralvalix.pegasus.ui.promo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import java.util.concurrent.TimeUnit
import kotlin.text.equals

class PromoAdapter(val mContext: Context, val is24h: Boolean) : ArrayAdapter<Promo>(mContext, 0) {
    /**
     * This is shared across getView calls, but every branch of the when sets it before it is read,
     * so no value carries over from an earlier row.
     */
    private var isExpired = false

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cvConvertView = convertView
        val holder: ViewHolder
        val promo = getItem(position)
        if (cvConvertView == null) {
            cvConvertView = LayoutInflater.from(context).inflate(R.layout.promo_item, parent, false)
            holder = ViewHolder(cvConvertView)
            cvConvertView.tag = holder
        } else {
            holder = cvConvertView.tag as ViewHolder
        }

        holder.tvPromoName.text = promo!!.promotionCode
        holder.tvPromoValue.text = promo.getAllValue()
        // Notes get a bullet prefix. They are hidden when null or empty, so a reused row does not
        // keep another promo's notes.
        if (!promo.notes.isNullOrEmpty()) {
            holder.tvBookLeft.text = String.format("%s %s", "\u2022", promo.notes)
            visibility(holder.tvBookLeft)
        } else {
            gone(holder.tvBookLeft)
        }


        // Worked numbers: validTo 5 hours ahead gives 0+1=1, the valid-until text with a time. 30
        // hours ahead gives 1+1=2, the valid-in text. 10 days ahead gives 11, the from-to range.
        // dateRemaining never returns 0.
        when (val remainDays = dateRemaining(promo)) {
            -1L -> {
                isExpired = true
                visibility(holder.tvValid)
                gone(holder.tvRemain)
                holder.tvValid.text = String.format("%s %s", "\u2022", context.getString(R.string.expired))
            }
            1L -> {
                isExpired = false
                val date = DateUtils.formatDateGetTime(promo.validTo!!, is24h)
                visibility(holder.tvRemain)
                holder.tvRemain.text =
                    String.format(context.getString(R.string.valid_until), date)
                gone(holder.tvValid)
            }
            else -> if (remainDays < 6) {
                isExpired = false
                gone(holder.tvRemain)
                visibility(holder.tvValid)
                holder.tvValid.text = String.format(context.getString(R.string.valid_in), remainDays.toString())
            } else {
                isExpired = false
                gone(holder.tvRemain)
                visibility(holder.tvValid)
                holder.tvValid.text = String.format(
                    context.getString(R.string.valid_from_to),
                    DateUtils.formatDateYY(promo.validFrom!!),
                    DateUtils.formatDateYY(promo.validTo!!)
                )
            }
        }

        if (isExpired) {
            if (promo.type.equals("Percent", ignoreCase = true)) holder.imvType.setImageResource(R.drawable.ic_promo_percent_expired) else holder.imvType.setImageResource(R.drawable.ic_promo_amount_expired)
        } else {
            if (promo.type.equals("Percent", ignoreCase = true)) holder.imvType.setImageResource(R.drawable.ic_promo_percent) else holder.imvType.setImageResource(R.drawable.ic_promo_amount)
        }
        return cvConvertView!!
    }

    /**
     * Returns -1 once validTo has passed. Otherwise it returns the whole days left, truncated by
     * toDays, plus one, so anything under 24 hours maps to 1. A null validTo throws here.
     */
    private fun dateRemaining(promo: Promo): Long {
        val currentTime = System.currentTimeMillis() //time in GMT
        val expiryDate = DateUtils.parseDateGTM(promo.validTo!!)

        val diff = expiryDate.time - currentTime
        if (diff < 0L) {
            return -1
        }
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        return days + 1
    }

    /**
     * Looks up the row's views once, at inflation, so reused rows skip findViewById.
     */
    inner class ViewHolder(view: View) {
        var tvPromoName: TextView = view.findViewById(R.id.tvPromoName)
        var tvPromoValue: TextView = view.findViewById(com.mivitra.autoaide.R.id.tvPromoValue)
        var tvValid: TextView = view.findViewById(R.id.tvValid)
        var tvBookLeft: TextView = view.findViewById(R.id.tvBookLeft)
        var tvRemain: TextView = view.findViewById(R.id.tvRemain)
        var imvType: ImageView = view.findViewById(R.id.imvType)
    }
}
