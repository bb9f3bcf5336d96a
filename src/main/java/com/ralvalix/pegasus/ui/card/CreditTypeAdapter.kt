/*
 * Shows each string of items as a button label in a list and passes the tapped string to listener.
 */
package com.ralvalix.pegasus.ui.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick

class CreditTypeAdapter(val items: Array<String>, val listener: (String) -> Unit) :
    RecyclerView.Adapter<CreditTypeAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(text: String) {
            itemView.findViewById<Button>(R.id.btnCall).text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.emergency_item_call, parent, false)
        val holder =
            ViewHolder(itemView)
        // The position is read at click time rather than captured here, because the holder is
        // created before any item is bound to it and is later reused for other items.
        itemView.addOnClick {
            // A holder that has no position, such as one being removed, ignores the tap instead of
            // indexing items with -1.
            if (holder.adapterPosition != RecyclerView.NO_POSITION)
                listener(items[holder.adapterPosition])
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }
}
