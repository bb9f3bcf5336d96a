/*
 * Lists promo codes, showing each code with its value in the currency given at construction and
 * marking one row as selected. index holds the selected position, which the caller sets, and item
 * reads the promo at that position. ViewHolder caches each row's views so that recycled rows skip
 * the lookups.
 */
package com.ralvalix.pegasus.ui.trip.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo

class PromoSelectionAdapter constructor(
        context: Context,
        val currencyISO: String
) : ArrayAdapter<Promo?>(context, 0) {
    /**
     * -1 means nothing is selected, and item then returns null.
     */
    var index = -1


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view : View
        val holder : ViewHolder

        // Inflates a row only when no recycled one is offered, and otherwise reuses the holder
        // stored in its tag.
        if (convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.promo_selection_item,parent,false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // Items are treated as non-null despite the nullable element type.
        val promo = getItem(position)!!

        // Only the row at index shows the selected state, so a change to index shows only after
        // the rows are redrawn.
        holder.cbDefault.isSelected = index == position
        holder.tvPromo.text = promo.promotionCode
        holder.tvPromoValue.text = promo.getValue(currencyISO)

        return view
    }

    val item : Promo?
        get() = if (index != -1) {
            super.getItem(index)
        } else null

    inner class ViewHolder(view : View){
        var cbDefault : ImageView = view.findViewById(com.mivitra.autoaide.R.id.cbDefault)
        var tvPromo : TextView = view.findViewById(com.mivitra.autoaide.R.id.tv_promo)
        var tvPromoValue : TextView = view.findViewById(com.mivitra.autoaide.R.id.tv_promo_value)
    }
}
