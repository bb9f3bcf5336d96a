/*
 * RecyclerView adapter that lists emergency contacts by name and passes a tapped contact to the
 * listener. Each holder's click handler is set once in onCreateViewHolder. It looks up the contact
 * by the holder's adapter position at click time, so it stays correct after the holder is rebound
 * to another row.
 */
package com.ralvalix.pegasus.ui.emergency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.ui.TextView

class EmergencyAdapter(
    private var emergencyContacts: List<EmergencyContact>, val listener: (item: EmergencyContact) -> Unit) : RecyclerView.Adapter<EmergencyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.emergency_item, parent, false)
        val viewHolder = ViewHolder(view)

        viewHolder.apply {
            itemView.addOnClick {
                // A holder that is being removed or is not yet laid out reports NO_POSITION. Such
                // clicks are dropped instead of indexing the list with -1.
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION)
                    listener(emergencyContacts[viewHolder.adapterPosition])
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return emergencyContacts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(emergencyContacts[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun onBind(emergencyContact: EmergencyContact) {
            itemView.findViewById<TextView>(R.id.tvName).text = emergencyContact.name
        }
    }

}
