/*
 * Backs the trip booking screen. It shows the chosen vehicle and payment method, and keeps the
 * destination, extra-destination and plus map pins in step with the presenter's tripViewModel.
 * Tapping the payment method either opens PaymentFragment in a bottom sheet or starts
 * AddCardActivity with request code 1176. onResume forwards to the map and runs deferred work
 * gated by mIsActivityForResults and mIsMapLoaded. Views are looked up through requireView on
 * every use, so these methods throw if they run while the fragment has no view.
 */
package com.ralvalix.pegasus.ui.trip

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment
import com.ralvalix.pegasus.util.addExtraMarker
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    /**
     * Must be assigned before onPaymentMethodClick runs, because reading a lateinit property
     * before assignment throws.
     */
    private lateinit var bottomSheetFragment: BottomSheetFragment

    /**
     * Copied from the vehicle in initVehicle; typeRate stays -1 until a vehicle has been applied.
     */
    private var actualFare = false
    private var typeRate: Int? = -1

    /**
     * Read and reset to false in onResume's scheduled block; while it is true, that resume skips
     * re-centring through onLocationClick.
     */
    private var mIsActivityForResults = false

    /**
     * With no cards, this opens the payment picker. Otherwise it needs editTrip.addCard, checks
     * the public key when the gateway is Stripe, and then opens AddCardActivity only for affiliate
     * or card-required bookings.
     */
    private fun onPaymentMethodClick(editTrip: TripViewModel) {
        if (presenter!!.isCardEmpty) {
            // Skips the show call while the sheet is already visible, so a second tap does not
            // show it again.
            if (!bottomSheetFragment.isVisible) {
                val paymentFragment = PaymentFragment()
                paymentFragment.addCardModel = editTrip.addCard
                paymentFragment.isAffiliate = presenter!!.isAffiliate
                bottomSheetFragment.setFragment(paymentFragment)
                bottomSheetFragment.show(childFragmentManager, paymentFragment.tag)
            }
        } else {
            val addCard = editTrip.addCard
            if (addCard == null) {
                return
            } else {
                val paymentGateway = presenter!!.getPaymentMethods("credit")
                // A null credit payment method counts as Stripe, so the key check still runs. For
                // example, a null paymentGateway makes the comparison "Stripe" == "Stripe", which
                // is true.
                if ("Stripe" == (if (paymentGateway != null) paymentGateway.gateway else "Stripe")) {
                    // Affiliates are checked against publicKeyQUp and everyone else against
                    // publicKey. A null or empty key stops here with an error toast.
                    val publicKey = if (presenter!!.isAffiliate) addCard.publicKeyQUp else addCard.publicKey
                    if (publicKey.isNullOrEmpty()) {
                        showToastRed(activity!!, R.string.error_415, false)
                        return
                    }
                }
            }
            // Reached for non-Stripe gateways without any key check. If the user is neither an
            // affiliate nor in a card-required booking, the method does nothing more.
            if (presenter!!.isAffiliate || presenter!!.isRequiredCardBooking) {
                val addCardIntent = IntentAddCardModel(addCard, presenter!!.isAffiliate)
                startActivityForResult(AddCardActivity.getIntent(context!!, addCardIntent), 1176)
            }
        }
    }

    /**
     * Maps card.type to the payment label and its leading icon. A null card gives a null type and
     * falls to the generic label with the cash icon. For example, type 6 with isWalletBrandOn true
     * shows the wallet label with ic_wallet_brand.
     */
    private fun setSelectedCard(card: CreditCard?) {
        var typeResId = R.drawable.ic_cash
        val type: Int? = card?.type
        val brandId = presenter!!.isWalletBrandOn
        when (type) {
            2 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.cash)
            }
            // A non-null type means card is non-null here, so card!! holds. The icon comes from
            // the card brand, passed together with the wallet-brand flag.
            1, 0 -> {
                //Display MASK + image
                setCardMask(card!!)
                typeResId = getCardImageFromCardType(card.cardType, brandId)
            }
            5 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.corp_prepaid)
                typeResId = R.drawable.ic_pre_paid
            }
            6 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.wallet)
                typeResId = when {
                    brandId -> R.drawable.ic_wallet_brand
                    else -> R.drawable.ic_wallet
                }
            }
            7 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.tng_ewallet)
                typeResId = R.drawable.ic_tng_wallet
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.direct_invoicing)
                typeResId = R.drawable.ic_direct
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.fleet_card)
                typeResId = R.drawable.ic_extenal
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.payment)
            }
        }
        // Generated resource ids are non-zero, so only getCardImageFromCardType can make this
        // check fail.
        if (typeResId != 0) {
            requireView().findViewById<TextView>(R.id.tvPayment)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(typeResId), null, null, null)
        }
    }

    /**
     * Set Card Mask
     */
    private fun setCardMask(card: CreditCard) {
        // Longer masks keep only their last four characters after one asterisk, so
        // "4242424242424242" becomes "*4242". A null mask, or one of four characters or fewer, is
        // shown unchanged.
        val cardMask = card.cardMask
        val cardMaskStr = if (cardMask != null && cardMask.length > 4) {
            "*" + cardMask.takeLast(4)
        } else {
            cardMask
        }
        requireView().findViewById<TextView>(R.id.tvPayment).text = cardMaskStr
    }

    /**
     * Lifecycle method
     */
    override fun onResume() {
        super.onResume()
        // The map view needs the lifecycle calls forwarded; onPause mirrors this call.
        requireView().findViewById<QUpMap>(R.id.map).onResume()
        schedule {
            // Re-centring waits until the map has loaded. It is skipped when this resume follows
            // an activity result.
            if (!mIsActivityForResults && mIsMapLoaded) {
                onLocationClick()
            }
            // On the confirm step, the ETA is redrawn from the latest value held by
            // bookETAObserver.
            if (presenter!!.tripViewModel.isConfirm) updateETA(presenter!!.bookETAObserver.value)
            mIsActivityForResults = false
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<QUpMap>(R.id.map).onPause()
        // Stops the driver loading while the screen is not in the foreground.
        presenter!!.stopLoadDriver()
    }

    override fun onDestroyView() {
        // Unregisters this fragment before the view goes away, so cst_main no longer calls back
        // into it.
        requireView().findViewById<View>(R.id.cst_main).removeOnLayoutChangeListener(this)
        super.onDestroyView()
    }

    override fun back(): Boolean {
        // Lets the presenter consume back presses; returns false when there is no presenter.
        return presenter?.back() ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("state", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * Gates the re-centring in onResume.
     */
    private var mIsMapLoaded = false

    /**
     * For SUPER_HELP, the resolved address fills the destination field; every other service type
     * fills the pickup field. The ETA spinner is then hidden and the closet display refreshed with
     * the current value.
     */
    private fun addressSuccess(pickupLocation: BookingLocation) {
        val addName = pickupLocation.shortAddress(presenter!!.formatAddress)
        when (presenter!!.tripViewModel.serviceType) {
            VehicleDriverNear.ServiceType.SUPER_HELP -> {
                requireView().findViewById<TextView>(R.id.tvDestination).text = addName
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvPickUp).text = addName
            }
        }
        requireView().findViewById<View>(R.id.progressETA).gone()
        updateCloset(presenter!!.tripViewModel.closet.value)
    }

    internal fun animateToPickUp(pickup: BookingLocation) {
        // Moves the camera to the pickup point before calling the visibility helper.
        requireView().findViewById<QUpMap>(R.id.map).newLatLngZoom(pickup.latLng, false)
        visibility()
    }

    private fun getLocation() {
        onLocationClick()
    }

    /**
     * A null vehicle is ignored. The labels and icon always refresh, but the time, destination and
     * pin rules apply only on the confirm step.
     */
    private fun initVehicle(vehicle: VehicleNear?) {
        if (vehicle == null) return
        val tripViewModel = presenter!!.tripViewModel
        this.actualFare = vehicle.actualFare
        this.typeRate = vehicle.typeRate
        (requireView().findViewById<View>(R.id.btnRequest) as Button).text =
                getString(R.string.request_car_type, vehicle.displayName)

        (requireView().findViewById<View>(R.id.tv_vehicle) as TextView).text =
                vehicle.displayName

        (requireView().findViewById<View>(R.id.tv_seat) as TextView).text =
                vehicle.maxPassengersStr

        Glide.with(activity).load(presenter!!.imageUrl + vehicle.iconVehicle).asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        // The bitmap is fitted to the ImageView's minimumWidth and drawn into the
                        // same view.
                        loadVehicle(resources, resource!!, (requireView().findViewById<View>(R.id.imvVehicle) as ImageView).minimumWidth,
                                requireView().findViewById<View>(R.id.imvVehicle) as ImageView)
                    }
                })

        if (tripViewModel.isConfirm) {
            if (tripViewModel.serviceType == VehicleDriverNear.ServiceType.SUPER_HELP) {
                requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).visibility()
            } else requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).gone()
            when {
                vehicle.bLb || vehicle.bNb -> {
                    when {
                        // With only bNb set, any chosen pickup time is dropped (with a warning
                        // toast if one was set) and the time reads "now".
                        vehicle.bNb && !vehicle.bLb -> {
                            if (tripViewModel.timePickUp != null) {
                                activity?.run {
                                    showToastRed(this, getString(R.string.warning_cartype_support_only_on_demand, vehicle.displayName), false)
                                }
                            }
                            tripViewModel.timePickUp = null
                            requireView().findViewById<TextView>(R.id.tv_time).text =
                                    getString(R.string.now)
                            (requireView().findViewById<View>(R.id.imvTime) as TextView).gone()
                        }
                        // With only bLb set and no time chosen yet, the time text is cleared,
                        // imvTime is shown and a warning toast appears. When both flags are set,
                        // nothing here changes.
                        !vehicle.bNb && vehicle.bLb -> {
                            when {
                                tripViewModel.timePickUp == null -> {
                                    requireView().findViewById<TextView>(R.id.tv_time).text =
                                            null
                                    (requireView().findViewById<View>(R.id.imvTime) as TextView).visibility()
                                    activity?.run {
                                        showToastRed(this, getString(R.string.warning_cartype_support_only_reservation, vehicle.displayName), false)
                                    }
                                }
                            }
                        }
                    }

                }
                else -> {
                    // With neither flag set, the time resets to "now" and cst_confirm is hidden.
                    tripViewModel.timePickUp = null
                    requireView().findViewById<TextView>(R.id.tv_time).text =
                            getString(R.string.now)
                    (requireView().findViewById<View>(R.id.imvTime) as TextView).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).gone()
                }
            }

            // Without destination support, the destination pin and the trip's destination are
            // cleared and the map is re-centred.
            if (!vehicle.isShowDestination) {
                if (pinDes != null) {
                    pinDes!!.remove()
                    pinDes = null
                }
                onLocationClick()
                tripViewModel.destination = null
            }

            /**
             * With extra destinations (and not hourly) the plus pin is shown;
             * otherwise the extra destination and its pins are cleared.
             */
            if (vehicle.exDes && presenter!!.tripViewModel.serviceType != VehicleDriverNear.ServiceType.HOURLY) {
                // The plus pin is added only while no extra destination exists; setMakerByMoveMap
                // then repositions the three markers.
                if (tripViewModel.extraDestination == null) {
                    addPlusPin()
                    setMakerByMoveMap(pinDesNeo, pinDes, pinPlus)
                }
            } else {
                // Rebuilds the destination marker from tripViewModel.destination without the extra
                // destination, then removes the plus and extra-destination pins and nulls them, so
                // later calls see them as absent.
                tripViewModel.extraDestination = null
                pinDesNeo?.remove()
                pinDes?.remove()
                tripViewModel.destination?.run {
                    addDestinationMarker(this)
                    setMakerByMoveMap(pinDesNeo, pinDes, pinPlus)
                }
                pinPlus?.remove()
                pinExDes?.remove()
                pinPlus = null
                pinExDes = null
            }

            /**show field luggage, passenger*/
            initLuggageAndPaxNumber(vehicle)
        }
    }

    /**
     * Places the plus marker at the right edge of the destination pin. The pin's position is
     * converted to a screen point, shifted right by half the pin width, and converted back to a
     * LatLng. For example, screen point (300, 500) with a width of 60 gives (330, 500). Nothing
     * happens if pinDes is null or the screen conversion returns null.
     */
    private fun addPlusPin() {
        pinDes?.run pin@{
            // position holds latitude at index 0 and longitude at index 1.
            val pinPosition = this.position!!
            val mapPt = requireView().findViewById<QUpMap>(R.id.map).toScreenLocation(LatLng(pinPosition[0], pinPosition[1]))
            mapPt?.run {
                val point = Point(this.x + this@pin.width / 2, this.y)
                val latlng = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(point)
                // Removes any previous plus marker, so at most one is kept.
                pinPlus?.remove()
                pinPlus = activity!!.addExtraMarker(latlng!!, 6,
                        requireView().findViewById<QUpMap>(R.id.map), R.drawable.ic_add)
            }
        }
    }

    /**
     * MAP
     */
    private var pinPlus: QUpMarker<Any>? = null

    /**
     * Cleared together with pinPlus when the vehicle has no extra destinations or the service is
     * hourly.
     */
    private var pinExDes: QUpMarker<Any>? = null

    private var point: Point? = null

    /**
     * Both pins are passed to setMakerByMoveMap along with pinPlus. pinDes also anchors the plus
     * marker's position.
     */
    internal var pinDesNeo: QUpMarker<Any>? = null
    internal var pinDes: QUpMarker<Any>? = null
}
