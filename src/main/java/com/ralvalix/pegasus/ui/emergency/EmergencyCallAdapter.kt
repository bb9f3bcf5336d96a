/*
 * RecyclerView adapter that shows each emergency contact as a call button labelled with the name
 * and passes the tapped contact to the listener. It works like EmergencyAdapter, but over a
 * read-only items list and the emergency_item_call layout.
 */
package com.ralvalix.pegasus.ui.emergency

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.util.addOnClick

class EmergencyCallAdapter(
  internal val items: List<EmergencyContact>,
  val listener: (item: EmergencyContact) -> Unit
) : RecyclerView.Adapter<EmergencyCallAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.emergency_item_call, parent, false)
    val viewHolder = ViewHolder(view)
    viewHolder.itemView.addOnClick {
      // The position is read at click time, and clicks at NO_POSITION are ignored, so a stale
      // holder reports no contact rather than the wrong one.
      if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) listener(items[viewHolder.adapterPosition])
    }
    return viewHolder
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.onBind(items[position])
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun onBind(emergencyContact: EmergencyContact) {
      itemView.findViewById<Button>(R.id.btnCall)
          .text = emergencyContact.name
    }
  }
}
