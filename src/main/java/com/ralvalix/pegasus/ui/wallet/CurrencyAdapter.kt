/*
 * Shows a list of Currency items in a RecyclerView, each as a row whose button carries the item's
 * iso, and passes the tapped Currency to the listener. The click handler is attached once per
 * holder when it is created and reads the holder's current position only at tap time, so recycled
 * rows still report the item they show now.
 */
package com.ralvalix.pegasus.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.util.addOnClick

class CurrencyAdapter(private val items: List<Currency>, val listener: (Currency) -> Unit) :
    RecyclerView.Adapter<CurrencyAdapter.ViewHolder>()
{
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(model: Currency) {
            with(itemView) {
                findViewById<Button>(R.id.btnCall).text = model.iso
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.emergency_item_call,
                parent,
                false
            )
        )

        vh.itemView.addOnClick {
            // adapterPosition is -1 while a row is being removed or is not yet laid out, and
            // indexing items with it would throw.
            if (vh.adapterPosition != -1) {
                listener(items[vh.adapterPosition])
            }
        }

        return vh
    }

    override fun onBindViewHolder(holder: CurrencyAdapter.ViewHolder, position: Int) {
        holder.onBind(items[position])
    }
}
