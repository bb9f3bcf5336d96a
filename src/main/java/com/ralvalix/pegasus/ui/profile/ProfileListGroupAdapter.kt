/*
 * Shows fleet groups in a RecyclerView, one inflated group_name_item_in_profile row per item. Each
 * row's btnGroupName button shows the fleet name and is checked for the current fleet.
 */
package com.ralvalix.pegasus.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AvisFleetModel
import kotlinx.android.synthetic.main.group_name_item_in_profile.view.*

class ProfileListGroupAdapter(
    private val items: List<AvisFleetModel>,
    val fleetId: String
) : RecyclerView.Adapter<ProfileListGroupAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.group_name_item_in_profile, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(model: AvisFleetModel) {
            itemView.btnGroupName.text = model.name
            // The checked state comes only from the model's isCurrentFleet flag. It is set on
            // every bind, so a recycled row never keeps the previous item's check.
            itemView.btnGroupName.isChecked = model.isCurrentFleet

        }

    }
}
