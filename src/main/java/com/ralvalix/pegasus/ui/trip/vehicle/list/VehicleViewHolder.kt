/*
 * Renders one nearby vehicle offer as a list row and reports taps back to the shared
 * TripViewModel. A bind first cancels any icon load still pending for the row, starts a new one,
 * and then fills the text views from the item. Several rows read the same view model: serviceType
 * and extraDestination can hide or blank the fare and rate label, vehicleTypeRequest decides which
 * row is highlighted, and a click writes into selectedVehicle. Rows are recycled, so every bind
 * sets each view's text and visibility again instead of relying on the previous state.
 */
package com.ralvalix.pegasus.ui.trip.vehicle.list

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.ralvalix.pegasus.BaseViewHolder
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.ui.TextView

class VehicleViewHolder constructor(
    itemView: View, val imageUrl: String, val tripViewModel: TripViewModel
) : BaseViewHolder(itemView) {
    private val imvVehicle: ImageView = itemView.findViewById(R.id.imvVehicle)
    private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    private val tvVehicle: TextView = itemView.findViewById(R.id.tv_vehicle)
    private val tvSeat: TextView = itemView.findViewById(R.id.tv_seat)
    private val tvMoney: TextView = itemView.findViewById(R.id.tv_money)
    private val tvTypeRate: TextView = itemView.findViewById(R.id.tv_type_rate)
    private val glide: RequestManager = Glide.with(itemView.context)
    /**
     * Holds the target of the latest icon load so the next bind can cancel it.
     */
    private var iconTarget: SimpleTarget<Bitmap>? = null

    override fun bind(any: Any) {
        val item = any as VehicleNear
        val context = itemView.context
        // Clearing the old target stops a slow load meant for the row's previous item from drawing
        // into this row after it has been recycled.
        iconTarget?.let { Glide.clear(it) }
        // The URL is built by plain string concatenation, so imageUrl must end with whatever
        // separator iconVehicle needs.
        iconTarget = glide.load(imageUrl + item.iconVehicle).asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    // The image view's minimumWidth is passed as the target size for the drawn
                    // icon.
                    loadVehicle(context.resources, resource!!, imvVehicle.minimumWidth, imvVehicle)
                }
            })
        with(item) {
            tvVehicle.text = displayName
            tvMoney.text = etaFare ?: ""
            // Both views are made visible first because the serviceType rule below may hide them,
            // and a recycled row could still be hidden from an earlier item.
            tvMoney.visibility()
            tvTypeRate.visibility()

            tvSeat.text = maxPassengersStr
            if (superHelper) {
                tvSeat.gone()
            } else {
                tvSeat.visibility()
            }
            // A null typeRate, or a code that Book.TypeRate.get does not map to one of these four,
            // leaves the label empty.
            tvTypeRate.text = when (typeRate?.let { Book.TypeRate.get(it) }) {
                Book.TypeRate.FLAT_RATE -> {
                    context.getString(R.string.flat_rate)
                }
                Book.TypeRate.ROUND_TRIP -> {
                    context.getString(R.string.round_trip)
                }
                Book.TypeRate.HOURLY -> {
                    context.getString(R.string.duration)
                }
                Book.TypeRate.REGULAR -> {
                    context.getString(R.string.regular)
                }
                else -> ""
            }
            // Only for LATER and NOW requests does a raw typeRate of 2 hide both the fare and the
            // rate label; for other service types both stay visible.
            if (tripViewModel.serviceType in arrayListOf(
                    VehicleDriverNear.ServiceType.LATER, VehicleDriverNear.ServiceType.NOW
                )
            ) {
                when (typeRate) {
                    2 -> {
                        tvMoney.gone()
                        tvTypeRate.gone()
                    }
                }
            }
            // Any extra destination blanks the rate label and overrides the text chosen above.
            if (tripViewModel.extraDestination != null){
                tvTypeRate.text = ""
            }
            // Selection is recomputed from the view model on every bind rather than kept in the
            // holder, so a recycled row cannot keep a stale highlight.
            itemView.isSelected =
                tripViewModel.vehicleTypeRequest == vehicleType
            tvVehicle.typeface =
                if (itemView.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            itemView.addOnClick {
                itemView.isSelected = true
                // vehicleType must be non-null here, and the true in the pair travels with the
                // choice to whoever observes selectedVehicle.
                tripViewModel.selectedVehicle.value = Pair(vehicleType!!, true)
            }
        }

        item.apply {
            // A zero duration clears tvTime.
            if (duration != 0L) {
                tvTime.text = DateUtils.getOnlyMin(duration, 0, context)
            } else {
                tvTime.text = ""
            }
        }
    }
}
