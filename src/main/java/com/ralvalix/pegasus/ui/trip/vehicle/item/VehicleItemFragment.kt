/*
 * Fills one carousel card with a vehicle's name, seats, luggage, icon and fare breakdown in the
 * presenter's currency. VehicleDetailFragment's adapter sets vehicleNear and carPrice before the
 * view exists, and initView runs from onViewCreated. Nothing is filled unless the vehicle, its
 * type and carPrice are all present. The type is then the key into the carPrice JSON object, and
 * each fee that is zero is hidden along with its label and one accompanying view, so no zero is
 * shown.
 */
package com.ralvalix.pegasus.ui.trip.vehicle.item

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.gson.JsonElement
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.network.response.CarPriceResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import javax.inject.Inject

class VehicleItemFragment @Inject constructor() : AppFragment2<HomeViewModel>() {
    var vehicleNear: VehicleNear? = null
    var carPrice: JsonElement? = null

    override fun getDefaultLayout() = R.layout.vehicle_detail_item_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        vehicleNear?.let { v ->
            carPrice?.let {
                val vehicleType = v.vehicleType
                if (vehicleType != null) {
                    requireView().findViewById<TextView>(R.id.tv_vehicle).text = v.displayName
                    requireView().findViewById<TextView>(R.id.tv_seat).text = v.maxPassengersStr
                    // For superHelper vehicles, the seat and luggage text and v1 are hidden;
                    // otherwise all three are made visible again.
                    if (v.superHelper) {
                        requireView().findViewById<TextView>(R.id.tv_seat).gone()
                        requireView().findViewById<TextView>(R.id.tv_luggage).gone()
                        requireView().findViewById<View>(R.id.v1).gone()
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_seat).visibility()
                        requireView().findViewById<TextView>(R.id.tv_luggage).visibility()
                        requireView().findViewById<View>(R.id.v1).visibility()
                    }
                    // Looks up this type's entry in carPrice, which asJsonObject requires to be a
                    // JSON object; if CarPriceResponse.get gives null, the icon, luggage count and
                    // fares keep their layout defaults.
                    val vehicle = CarPriceResponse.get(it.asJsonObject[vehicleType])
                    vehicle?.run {
                        requireView().findViewById<TextView>(R.id.tv_luggage).text = vehicle.maxLuggages?.toString()
                        // The icon URL is presenter.imageUrl with iconVehicle appended, and the
                        // loaded bitmap goes to loadVehicle together with the image view's minimum
                        // width.
                        Glide.with(activity)
                            .load(presenter!!.imageUrl + v.iconVehicle)
                            .asBitmap()
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                                    // the fragment view may already be gone when the image arrives
                                    val imvCancelDetail = this@VehicleItemFragment.view?.findViewById<ImageView>(R.id.imvVehicle)
                                    imvCancelDetail?.let {
                                        loadVehicle(resources, resource!!, it.minimumWidth, it)
                                    }
                                }
                            })
                        val currencyISO = presenter!!.currencyISO
                        val unit = presenter!!.unit
                        // findLast takes the last fee entry whose currency equals
                        // presenter.currencyISO, so duplicate entries resolve to the later one; if
                        // nothing matches, the whole fare block is hidden.
                        val feesByCurrency = vehicle.fare?.feesByCurrencies?.findLast { currencyISO == it.currencyISO }
                        feesByCurrency?.let { fees ->
                            if (fees.minNow != 0.0) {
                                requireView().findViewById<TextView>(R.id.tv_min_fare).text = NumberUtils.roundNumber(currencyISO, fees.minNow!!)
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_min_fare).gone()
                                requireView().findViewById<TextView>(R.id.tvMinFare).gone()
                                requireView().findViewById<View>(R.id.v2).gone()
                            }
                            if (fees.startingNow != 0.0) {
                                requireView().findViewById<TextView>(R.id.tv_base_fare).text = NumberUtils.roundNumber(currencyISO, fees.startingNow!!)
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_base_fare).gone()
                                requireView().findViewById<TextView>(R.id.tvBaseFare).gone()
                                requireView().findViewById<View>(R.id.v3).gone()
                            }
                            // Only the exact string "km" selects the per-kilometre label; any
                            // other unit, including null, shows per mile.
                            requireView().findViewById<TextView>(R.id.tvPerKm).setText(
                                if (unit == "km") R.string.per_kilometre
                                else R.string.per_mile
                            )
                            // The distance fare prefers feeAfterSecondDistance and falls back to
                            // feeSecondDistance: with 0.0 and 1.5 the row shows 1.5, and when both
                            // are zero the label, the value and v4 are hidden.
                            if (fees.feeAfterSecondDistance != 0.0) {
                                requireView().findViewById<TextView>(R.id.tv_per_km).text = NumberUtils.roundNumber(currencyISO, fees.feeAfterSecondDistance!!)
                            } else if (fees.feeSecondDistance != 0.0) {
                                requireView().findViewById<TextView>(R.id.tv_per_km).text = NumberUtils.roundNumber(currencyISO, fees.feeSecondDistance!!)
                            } else {
                                requireView().findViewById<TextView>(R.id.tvPerKm).gone()
                                requireView().findViewById<TextView>(R.id.tv_per_km).gone()
                                requireView().findViewById<View>(R.id.v4).gone()
                            }
                            // The per-minute row follows the same rule: a zero fee hides its
                            // label, its value and v5.
                            if (fees.feePerMinute != 0.0) {
                                requireView().findViewById<TextView>(R.id.tv_per_min).text = NumberUtils.roundNumber(currencyISO, fees.feePerMinute!!)
                            } else {
                                requireView().findViewById<TextView>(R.id.tvPerMin).gone()
                                requireView().findViewById<TextView>(R.id.tv_per_min).gone()
                                requireView().findViewById<View>(R.id.v5).gone()
                            }
                        } ?: kotlin.run {
                            // When no fee entry matches the currency, the whole fare block is
                            // hidden with invisible() rather than gone().
                            requireView().findViewById<ConstraintLayout>(R.id.cst_fare_info).invisible()
                        }
                    }

                }
            }
        }
    }
}
