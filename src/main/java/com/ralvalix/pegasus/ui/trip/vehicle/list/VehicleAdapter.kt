/*
 * Binds each VehicleNear in a shared list to a VehicleViewHolder inflated from one item layout.
 * The owner of the adapter fills vehicleNears directly and calls notifyDataSetChanged itself.
 */
package com.ralvalix.pegasus.ui.trip.vehicle.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.BaseViewHolder
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.trip.TripViewModel

class VehicleAdapter(
    val context: Context,
    val imageUrl: String,
    val tripViewModel: TripViewModel
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Callers change this list in place and must notify the adapter afterwards.
     */
    var vehicleNears = ArrayList<VehicleNear>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vehicle_list_item, parent, false)
        // Every holder gets the same image base URL and trip view model.
        return VehicleViewHolder(view, imageUrl, tripViewModel)
    }

    override fun getItemCount(): Int {
        return vehicleNears.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(vehicleNears[position])
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of vehicleType, so an entry keeps its id when the list is rebuilt
        // with new objects of the same type. A null vehicleType throws here.
        return vehicleNears[position].vehicleType!!.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A single constant view type is used for every row.
        return 1
    }
}
