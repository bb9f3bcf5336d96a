/*
 * Shows vehicle types in a RecyclerView, one row per entry of vehicleNears. Every row is a
 * VehicleViewHolder that shares the adapter's image base URL and IntercityViewModel, and the view
 * model receives the row taps.
 */
package com.ralvalix.pegasus.ui.intercity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.BaseViewHolder
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteDetailModel

class VehicleAdapter(val context: Context, val imageUrl : String, val viewModel : IntercityViewModel)
    : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Rows read this list directly by position and size, so a caller that changes it must notify
     * the adapter before the rows update.
     */
    var vehicleNears = ArrayList<RouteDetailModel.VehicleType>()
    
    override fun getItemId(position: Int): Long {
        // The id comes from the hash of vehicleType, so a null vehicleType throws here.
        return vehicleNears[position].vehicleType!!.hashCode().toLong()
    }
    
    override fun getItemViewType(position: Int): Int {
        // There is only one kind of row, so onCreateViewHolder ignores viewType.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return VehicleViewHolder(LayoutInflater.from(context).inflate(R.layout.vehicle_list_item, parent, false), imageUrl, viewModel)
    }

    override fun getItemCount(): Int {
        return vehicleNears.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val vehicle = vehicleNears[position]
        holder.bind(vehicle)
    }
}
