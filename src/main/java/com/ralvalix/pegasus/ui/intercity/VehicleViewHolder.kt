/*
 * Binds one vehicle type to a list row. It loads the vehicle's icon as a bitmap with Glide, fills
 * in the name and seat count, and on tap marks the row selected and pushes the chosen type into
 * the IntercityViewModel. The Glide target is kept between binds, so a recycled row can cancel the
 * load started for its previous item before starting a new one.
 */
package com.ralvalix.pegasus.ui.intercity

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.ralvalix.pegasus.BaseViewHolder
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.loadVehicle
import com.mivitra.lib.ui.TextView

class VehicleViewHolder(itemView : View, val imageUrl : String, val viewModel : IntercityViewModel) : BaseViewHolder(itemView) {

    private val imvVehicle: ImageView = itemView.findViewById(R.id.imvVehicle)
    private val tvVehicle: TextView = itemView.findViewById(R.id.tv_vehicle)
    private val tvSeat: TextView = itemView.findViewById(R.id.tv_seat)
    
    /**
     * This Glide request manager is bound to the row's context and reused for every bind.
     */
    private val glide = Glide.with(itemView.context)
    /**
     * Holds the target of the last icon load and stays null until the first bind.
     */
    private var iconTarget: SimpleTarget<Bitmap>? = null
    
    /**
     * The argument must be a RouteDetailModel.VehicleType, otherwise the cast throws.
     */
    override fun bind(any: Any) {
        val type = any as RouteDetailModel.VehicleType

        itemView.run {
            
            // Clearing the old target first stops a slower, earlier request from drawing another
            // vehicle's icon into this recycled row.
            iconTarget?.let { Glide.clear(it) }
            // The icon URL is imageUrl with iconSlider appended directly, with no separator added.
            iconTarget = glide.load(imageUrl + type.iconSlider)
                .asBitmap().into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?
                    ) {
                        // The bitmap is assumed non-null. Inside run, context is itemView's, and
                        // the ImageView's minimumWidth is passed along with the view to
                        // loadVehicle.
                        loadVehicle(context.resources, resource!!, imvVehicle.minimumWidth, imvVehicle)
                    }
                })
           
            tvVehicle.text = type.appDisplayName
            tvSeat.text = type.maxPassengersStr
            tvVehicle.typeface = Typeface.DEFAULT_BOLD
    
            // Inside run, the click listener and isSelected both belong to itemView. resetValue is
            // set before vehicleTypeRequest, so anything that reads both sees the reset first. A
            // null vehicleType throws when the row is tapped, not when it is bound.
            addOnClick {
                isSelected = true
                viewModel.resetValue.value = true
                viewModel.vehicleTypeRequest.value = type.vehicleType!!
            }
        }
    }
}
