/*
 * Shows a fixed list of groups as buttons in a RecyclerView and passes the tapped group to the
 * listener given at construction.
 */
package com.ralvalix.pegasus.ui.fleet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.util.addOnClick

class ListGroupAdapter(
    private val items: List<AvisFleetModel>,
    val listener: (AvisFleetModel) -> Unit
) : RecyclerView.Adapter<ListGroupAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.group_name_item, parent, false)
        // The click handler is attached once per holder and looks up the item when the click
        // happens, so a recycled holder reports the row it currently shows.
        return ViewHolder(view).apply {
            itemView.addOnClick {
                // -1 is RecyclerView's NO_POSITION, reported while a holder is being removed or is
                // not yet laid out; such clicks are ignored.
                if (adapterPosition != -1) {
                    listener.invoke(items[adapterPosition])
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(group: AvisFleetModel) {
            itemView.findViewById<Button>(R.id.btnGroupName).text =
                group.name
        }
    }
}
