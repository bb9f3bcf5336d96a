/*
 * Shows a list of routes whose rows are labeled with location names, and passes the route of a
 * tapped row to the listener given at construction. The adapter reads and clears the list it was
 * handed.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.ui.TextView

class IntercityAdapter(private val items: ArrayList<RouteModel>,
                       val listener: (RouteModel) -> Unit)
    : RecyclerView.Adapter<IntercityAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.route_item, parent, false)
        return ViewHolder(view).apply {
            itemView.addOnClick {
                // A holder being removed has no position, and indexing with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) listener(items[adapterPosition])
            }
        }
    }

    override fun getItemCount() = items.size

    fun clear() {
        // Taken before clearing because itemCount reads items.size, which then becomes 0.
        val count = itemCount
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(items[position])

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(model: RouteModel) {
            // With first "A" and second "B" this gives "A - B"; only a second gives " - B";
            // neither gives empty text.
            var name = ""
            model.firstLocation?.run {
                name = "$name${model.firstLocation!!.name}"
            }

            model.secondLocation?.run {
                name = "$name - ${model.secondLocation!!.name}"
            }

            itemView.findViewById<TextView>(R.id.tvName).text = name
        }

    }
}
