package com.ralvalix.pegasus.ui.trip

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.network.response.filterPromo
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.option.OptionFragment
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import java.util.Locale

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    private var stripe: Stripe? = null

    private lateinit var bottomSheetFragment: BottomSheetFragment

    private var typeRate: Int? = -1
    private var actualFare = false
    private var bookETA: BookETA? = null
    internal var listPromo: List<Promo>? = null

    companion object

    /**
     * show list car
     */
    private fun viewAllCarType() {
        // The guard keeps a sheet already on screen from having its fragment swapped and being
        // shown again.
        if (!bottomSheetFragment.isVisible) {
            val fragment = VehicleFragment()
            bottomSheetFragment.fragment = fragment
            fragment.let {
                bottomSheetFragment.show(childFragmentManager, fragment.tag)
            }
        }
    }

    /**
     * auto apply promo
     */
    internal fun autoCheckPromo() {
        //check promo
        val listPromoAuto = listPromo!!.filter { promo ->
            promo.promoCustomerType?.lowercase(Locale.getDefault()) == "referral"
        }
        // Only promos whose customer type is "referral", in any letter case, reach filterPromo.
        // The first result is applied, and mPromoCustomerType is kept in step with that same
        // promo. listPromo must be set before this is called.
        val listPromo = listPromoAuto.filterPromo()
        if (listPromo.isNotEmpty()) {
            setPromo(listPromo[0])
            presenter!!.mPromoCustomerType = listPromo[0].promoCustomerType
        }
    }

    //flightInfo
    private fun showMessageFlightInfo() {
        activity?.showMessageConfirm(R.string.confirm_open_flightinfo, R.string.no_thanks, R.string.ok, {
            //open dialog flightInfo
            if (!bottomSheetFragment.isVisible) {
                val fragment = OptionFragment()
                // The flag makes OptionFragment open on its flight info section.
                fragment.showFlightInfo = true
                bottomSheetFragment.fragment = fragment
                fragment.let {
                    bottomSheetFragment.show(childFragmentManager, fragment.tag)
                }
            }
        })
    }

    private fun handStripePreAuth(data: HomeViewModel.BookPreAuthorize) {
        val addCard = presenter!!.tripViewModel.addCard
        if (addCard != null) {
            var public: String?
            public = if (presenter!!.isAffiliate) {
                addCard.publicKeyQUp
            } else {
                addCard.publicKey
            }
            // A null or empty key stops here with error_415, so confirmPayment never runs without
            // a key.
            if (public.isNullOrEmpty()) {
                showError(R.string.error_415)
                return
            } else {
                // The configuration must be initialised before getInstance is read on the next
                // line, because that line takes the key set here.
                PaymentConfiguration.init(activity!!, public!!)
                stripe =
                    Stripe(activity!!, PaymentConfiguration.getInstance(activity!!).publishableKey)
                ActivityUtils.confirmPayment(this, stripe!!, data.clientSecret)
            }
        }
    }

    private fun showBookError(it: Int) {
        // Maps a booking error code to its message or follow-up screen. Codes with no branch, such
        // as 20, 21 and 23, go to showError unchanged, and anything it throws is swallowed so an
        // unmapped code never crashes the screen.
        when (it.toInt()) {
            1 -> errorPickAndDestination()
            2 -> {
                val tripViewModel = presenter?.tripViewModel
                val vehicleType = tripViewModel?.vehicleTypeRequest
                if (tripViewModel != null && vehicleType != null) {
                    val vehicleNearByType = tripViewModel.vehicleDriverNear.value?.getVehicleNearByType(vehicleType)
                    // If no nearby vehicle matches the requested type, no message is shown.
                    if (vehicleNearByType != null) {
                        errorDestinationRequired(vehicleNearByType.displayName!!)
                    }
                }
            }
            3 -> showMsgRideSharingAvis()
            4 -> {
                val dest = presenter!!.tripViewModel.destination
                // The destination label is refreshed before the pickup-time error. Code 26 passes
                // true for the not-time-to-book case.
                if (dest != null) {
                    val tvDestination = requireView().findViewById<com.mivitra.lib.ui.TextView>(R.id.tvDestination)
                    tvDestination.text = dest.shortAddress(presenter!!.formatAddress)
                }
                errorTimePickUp()
            }
            5 -> {
                showErrorOneDemand(presenter!!.firstBooking);
            }
            6 -> showBaseFareNA()
            7 -> {
                showError(R.string.error_required_credit_card)
                onPaymentMethodClick(presenter!!.tripViewModel)
            }
            8 -> showError(R.string.error_no_payment_method)
            9 -> confirmOneDemandBook()
            10 -> showMsgRideSharing()
            11 -> showMsgWalletBalance()
            12 -> {
                presenter!!.getListOutStandingReceipt()
            }
            13 -> activity?.showToastRed(R.string.route_not_supported, false)
            14 -> activity?.showToastRed(R.string.destination_must_diffirent_country, false)
            15 -> activity?.showToastRed(R.string.destination_out_of_service, false)
            16 -> activity?.showToastRed(R.string.extra_different_pickup, false)
            17 -> activity?.showToastRed(R.string.extra_destination_are_same, false)
            18 -> activity?.showToastRed(R.string.extra_destination_out_of_service, false)
            19 -> activity?.showToastRed(R.string.extra_not_suitable_for_route, false)
            22 -> viewAllCarType()
            24 -> activity?.showToastRed(R.string.car_no_support_personal, false)
            25 -> activity?.showToastRed(R.string.car_no_support_business, false)
            //show error not time to book
            26 -> {
                val dest = presenter!!.tripViewModel.destination
                if (dest != null) {
                    val tvDestination = requireView().findViewById<com.mivitra.lib.ui.TextView>(R.id.tvDestination)
                    tvDestination.text = dest.shortAddress(presenter!!.formatAddress)
                }
                errorTimePickUp(true)
            }
            else -> try {
                showError(it)
            } catch (e: Throwable) {
            }
        }

    }

    private fun showMsgWalletBalance() {
        val dialog = context!!.createDialog()
        val dialogView = layoutInflater.inflate(R.layout.wallet_warning_dialog, null)
        //Dialog: options
        val btnTopupNow = dialogView.findViewById<View>(R.id.btnTopupNow)
        val btnChangeMethod = dialogView.findViewById<View>(R.id.btnChangeMethod)
        val btnLater = dialogView.findViewById<View>(com.mivitra.autoaide.R.id.btnCancel)

        // The top-up button's listener is attached only when top-up is allowed. Otherwise the
        // button keeps the visibility from the layout.
        if (presenter!!.isTopupShowable) {
            visibility(btnTopupNow)
            btnTopupNow.addOnClick {
                dialog.cancel()
                presenter!!.addCurrencyTopup()
                startActivity(TopupActivity.getIntent(activity!!, null, 1))
            }
        }
        btnChangeMethod.addOnClick {
            dialog.cancel()
            onPaymentMethodClick(presenter!!.tripViewModel)
        }
        btnLater.addOnClick {
            hideKeyboard()
            dialog.cancel()
        }
        // After showing, a BottomSheetBehavior on the parent is forced to expanded. If the parent
        // has no such behavior, the cast chain yields null and nothing changes.
        dialog.setContentView(dialogView)
        dialog.show()
        ((dialogView?.parent as View?)?.layoutParams as CoordinatorLayout.LayoutParams?)?.let {
            (it.behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * show dialog trip estimate
     */
    private fun showDialogTripEstimate() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_info_request_cartype, null)
        val tvTitle = dialogView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvTitle)
        val tvTypeRate = dialogView.findViewById<android.widget.TextView>(R.id.tvTypeRate)
        val tvDistance = dialogView.findViewById<android.widget.TextView>(com.mivitra.autoaide.R.id.tvDistance)
        val tvPrice = dialogView.findViewById<android.widget.TextView>(R.id.tvPrice)
        val tvDuration = dialogView.findViewById<android.widget.TextView>(R.id.tvDuration)
        val btnOk = dialogView.findViewById<android.widget.Button>(R.id.btnOk)

        var dialog: androidx.appcompat.app.AlertDialog? =
            activity?.getBuilder().let {
                it?.create()
            }

        dialog?.setView(dialogView)
        // Outside taps do not close this dialog; btnOk dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        // When actualFare is true the title says estimate, otherwise price.
        if(actualFare){
            tvTitle.text = getString(R.string.trip_estimate)
        }
        else{
            tvTitle.text = getString(R.string.trip_price)
        }
        val tripViewModel = presenter!!.tripViewModel
        // The rate type is hidden when an extra destination is set.
        if (tripViewModel.extraDestination == null) {
            // The type from bookETA wins, and the field typeRate is used only while no ETA has
            // arrived. A null or unmatched type leaves the label empty.
            val rate = if (bookETA == null) {
                typeRate
            } else {
                bookETA?.typeRate
            }
            val type = rate?.let { Book.TypeRate.get(it) }
            tvTypeRate.text = when (type) {
                Book.TypeRate.REGULAR -> {
                    getString(R.string.regular)
                }

                Book.TypeRate.FLAT_RATE -> {
                    getString(R.string.flat_rate)
                }

                Book.TypeRate.HOURLY -> {
                    getString(R.string.duration)
                }

                Book.TypeRate.ROUND_TRIP -> {
                    getString(R.string.round_trip)
                }

                else -> ""
            }
        } else {
            gone(tvTypeRate)
        }

        // Without an ETA, the price reads "not available" instead of a fare.
        if(bookETA == null){
            tvPrice.setText(R.string.not_available)
        }
        else{
            tvPrice.text = NumberUtils.roundNumber(bookETA!!.currencyISO, bookETA!!.etaFare)
        }
        tvDistance.text = tripViewModel.distance
        tvDuration.text = DateUtils.getMin(tripViewModel.estimateValue, 0, context!!)
        btnOk.addOnClick {
            dialog?.dismiss()
        }
        dialog?.show()
    }
}
