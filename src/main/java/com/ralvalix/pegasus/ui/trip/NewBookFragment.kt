/*
 * Runs the main ride-booking screen: a map with pickup, destination, extra-destination and plus
 * markers, above a home panel, a confirm panel, bottom sheets and dialogs for vehicles, payment,
 * promo codes, pickup time and passenger or luggage counts. The fragment keeps little state of its
 * own. It observes LiveData on the HomeViewModel presenter and its tripViewModel, renders what
 * they emit, and sends user choices back as presenter calls or view-model writes. Otto bus events
 * and activity results (location search, card adding, package options, Stripe confirmation) feed
 * into the same presenter. showViewObserver switches between the home and confirm panels; the
 * confirm panel builds the map bounds that later location clicks reuse, and the marker fields are
 * removed before each redraw so a pin is not drawn twice.
 */
package com.ralvalix.pegasus.ui.trip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Pair
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.PersonalInfo
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.MenuType
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear.ServiceType
import com.ralvalix.pegasus.data.model.vehicle.VehicleMarker
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.model.vehicle.maxSize
import com.ralvalix.pegasus.data.network.event.UpdateWalletBalanceEvent
import com.ralvalix.pegasus.data.network.response.RequestBookResponse
import com.ralvalix.pegasus.data.network.response.filterPromo
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.intercity.IntercityActivity
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.location2.Location2Activity
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.ui.payment_pending.PayOutStandingEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.ui.trip.event.UpdateLocationEvent
import com.ralvalix.pegasus.ui.trip.option.OptionFragment
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment
import com.ralvalix.pegasus.ui.trip.promo.PromoSelectionAdapter
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addExtraMarker
import com.ralvalix.pegasus.util.addMarkerWithNeo
import com.ralvalix.pegasus.util.addNeo
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.getStatusBarHeight
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.slideFromLeft
import com.ralvalix.pegasus.util.slideFromRight
import com.ralvalix.pegasus.util.visibility
import com.ralvalix.pegasus.util.visible
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Injected in the activity scope. It implements OnLayoutChangeListener so onLayoutChange can
 * re-pad the map whenever cst_main changes size; the listener is registered in onViewCreated and
 * removed in onDestroyView.
 */
@ActivityScoped
class NewBookFragment @Inject constructor() :
    AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    // region variable
    internal var mIsMapLoaded = false

    /**
     * Built fresh by getListPromoOk each time the promo list opens. While that list dialog is
     * showing, addPromoOK appends newly added codes to it and moves the selection to them.
     */
    private var promoSelectionAdapter: PromoSelectionAdapter? = null
    /**
     * Read with !! by autoCheckPromo, so it must be filled before that runs; only entries of the
     * referral customer type are auto-applied from it.
     */
    internal var listPromo: List<Promo>? = null

    /**
     * Dialog for typing a new promo code; addPromoOK cancels it once the code is accepted, and its
     * own cancel button closes it too.
     */
    private var addPromoDialog: AlertDialog? = null
    /**
     * Bottom-sheet list of promos. In addPromoOK, whether it is showing decides if a newly added
     * code joins the list or is checked and applied straight away.
     */
    private var promoDialog: BottomSheetDialog? = null
    /**
     * One sheet reused for the vehicle, option, payment and price fragments. Callers set its
     * fragment and show it only when it is not already visible, and several observers dismiss it.
     * Its listener re-centres the map when the sheet reports keyBoard.
     */
    private lateinit var bottomSheetFragment: BottomSheetFragment
    /**
     * May hold polylines of either map SDK; removeAllRoute removes each entry by its runtime type
     * and ignores anything else.
     */
    private var polyRoutes: java.util.ArrayList<Any>? = null
    // fields
    var latLng: LatLng? = null
    /**
     * Set together with latLng in onLocationClick; visibility() hides the location button while
     * the two are equal and shows it once the map has moved elsewhere.
     */
    var currentLocation: LatLng? = null
    /**
     * Created by showConfirmView from the pickup, destination and extra destination. In confirm
     * mode onLocationClick does nothing until it exists.
     */
    private var latLngBounds: LatLngBounds.Builder? = null

    /**
     * Raised when the user taps the promo field and lowered once a promo list answer has been
     * handled, so the promo observers react only to lists the user asked for.
     */
    @JvmField
    var isShowDialog = false
    /**
     * Set in onActivityResult, which runs before onResume, so coming back from a launched screen
     * skips re-centring the map on the device; the deferred block in onResume clears it again.
     */
    private var mIsActivityForResults = false
    /**
     * Created in handStripePreAuth and kept so onActivityResult can hand the payment result back
     * through the same instance.
     */
    private var stripe: Stripe? = null

    /**
     * True while an auto-offered promo is in play: errors from showErrorObserver are then not
     * shown, and addPromoOK shows a thank-you message after a successful check.
     */
    internal var callPromoAuto = false

    /**
     * Marker handles. Each add method removes the old marker before storing the new one, and
     * removeAllRoute removes and nulls all six together.
     */
    internal var pinPickUp: QUpMarker<Any>? = null
    internal var pinDes: QUpMarker<Any>? = null
    /**
     * Plus marker placed beside the destination pin. With an extra destination it is redrawn with
     * the switch icon at the same spot, and tapping it then swaps the two destinations.
     */
    internal var pinPlus: QUpMarker<Any>? = null
    internal var pinExDes: QUpMarker<Any>? = null
    internal var pinPickUpNeo: QUpMarker<Any>? = null
    internal var pinDesNeo: QUpMarker<Any>? = null
    /**
     * Rate type of the current vehicle, set in initVehicle; the trip estimate dialog falls back to
     * it when no ETA has arrived yet. Starts at -1.
     */
    private var typeRate: Int? = -1
    /**
     * Last ETA passed to updateETA, possibly null; the estimate dialog reads the fare, currency
     * and rate type from it.
     */
    private var bookETA: BookETA? = null

    internal var point: Point? = null
    /**
     * Copied from the vehicle in initVehicle; picks the estimate title or the price title in the
     * trip estimate dialog.
     */
    private var actualFare = false
    // endregion

    // region base struct
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The map is set up right after the base class has inflated the layout; initMap asks for
        // the last device location through InitMapCallback.
        val views = super.onCreateView(inflater, container, savedInstanceState)
        initMap()
        return views
    }

    // endregion

    override fun getDefaultLayout(): Int = R.layout.book_frag

    // Wires the view model's observers to the screen and attaches the click handlers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is recreated from saved state, the requested vehicle type is cleared,
        // so vehicle selection starts over.
        if (savedInstanceState != null) {
            presenter?.tripViewModel?.vehicleTypeRequest = null
        }
        requireView().findViewById<View>(R.id.cst_main).addOnLayoutChangeListener(this)
        // The sheet's listener checks keyBoard on the sheet itself and re-centres the map only
        // when it is set.
        bottomSheetFragment = BottomSheetFragment().apply {
            listener = {
                if (bottomSheetFragment.keyBoard) {
                    onLocationClick()
                }
            }
        }
        // A null nearby-vehicle result marks the zone as unsupported; any other value rebuilds the
        // menu tabs and service types from it.
        presenter!!.tripViewModel.vehicleDriverNear.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                zoneNotSupport()
            } else {
                zoneSupported(it)
            }
        })
        // The pair carries a vehicle and a flag. The presenter always gets both; a true flag also
        // closes the vehicle sheet if it is open.
        presenter!!.tripViewModel.selectedVehicle.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                presenter!!.onVehicleNearHorizontalChanged(it.first, it.second)
                if (it.second) {
                    if (bottomSheetFragment.isVisible) {
                        bottomSheetFragment.dismiss()
                    }
                }
            }
        })
        // Each card emission, null included, refreshes the payment label and closes the sheet, but
        // only a non-null card is made the default. When hideFareCorpoBooking is set, the fare and
        // surcharge views are hidden again after each change.
        presenter!!.tripViewModel.card.observe(viewLifecycleOwner, Observer {
            it?.let {
                presenter?.updateDefault(it)
            }
            setSelectedCard(it)
            if (bottomSheetFragment.isVisible) {
                bottomSheetFragment.dismiss()
            }
            if (presenter!!.hideFareCorpoBooking) {
                gone(requireView().findViewById<TextView>(R.id.tvMoney))
                gone(requireView().findViewById<TextView>(R.id.tvDynamicDescription))
            }
        })
        presenter!!.tripViewModel.cancel.observe(viewLifecycleOwner, Observer { _ ->
            if (bottomSheetFragment.isVisible) {
                bottomSheetFragment.dismiss()
            }
        })
        presenter!!.tripViewModel.closet.observe(viewLifecycleOwner, Observer { pair ->
            updateCloset(pair)
        })
        presenter!!.tripViewModel.destinationPlace.observe(viewLifecycleOwner, Observer { it ->
            if (it != null)
                addDestinationPlace(it)
        })

        // The remaining observers live on the presenter. Inside this with block,
        // this@NewBookFragment is needed to reach fragment members that share names with presenter
        // ones, such as showHomeView and showConfirmView.
        with(presenter!!) {
            carTypeObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                initVehicle(it)
            })

            // 1 shows the home panel and 2 the confirm panel; any other value is ignored.
            showViewObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                when (it) {
                    1 -> {
                        this@NewBookFragment.showHomeView()
                    }
                    2 -> {
                        this@NewBookFragment.showConfirmView()
                    }
                }
            })

            enableObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it != null)
                    enableButton(it)
            })

            // A resolved pickup fills the address field; a null one falls back to locating the
            // device again through onLocationClick.
            pickUpObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer { location ->
                location?.let { addressSuccess(it) } ?: run { getLocation() }
            })

            // A true value hides view_pick_up and a false one shows it.
            showPickUpObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer { isShowPickup: Boolean ->
                if (isShowPickup) {
                    with(requireView()) {
                        gone(findViewById<View>(R.id.view_pick_up))
                    }
                } else {
                    with(requireView()) {
                        visible(findViewById<View>(R.id.view_pick_up))
                    }
                }
            })

            // Every error clears the applied promo, but the message is shown only while no
            // auto-offered promo is in play.
            showErrorObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                setPromo(null)
                if (!callPromoAuto)
                    it?.let { it1 -> showError(it1) }
            })

            bookETAObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                updateETA(it)
            })

            // The vehicle and rate lists take the fares from the bus.
            etaResponseObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer { it?.let { response -> bus.post(response) } })

            // Two observers share carPriceObserver: CarPriceObserver first, then one that opens
            // AddNoteVehicleActivity with the zone, vehicle type, menu name, luggage and passenger
            // counts and the current note, with includeTax and isShowPrice both false.
            carPriceObserver.observe(this@NewBookFragment.viewLifecycleOwner, CarPriceObserver(this, this@NewBookFragment))
            carPriceObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.run {
                    val intent = Intent(activity, AddNoteVehicleActivity::class.java).apply {
                        putExtra("zoneID", this@with.data.zoneID)
                        putExtra("vehicleType", this@with.data.vehicleTypeID)
                        putExtra("luggage", bag)
                        putExtra("passenger", passenger)
                        putExtra("menuName", this@with.data.menuName)
                        putExtra("note", canvasViewModel.note)
                        putExtra("includeTax", false)
                        putExtra("isShowPrice", false)
                    }
                    startActivity(intent)
                }
            })

            // Registered first: it takes the list (and clears isShowDialog) before the claim dialog.
            promoObserver.observe(this@NewBookFragment.viewLifecycleOwner, PromoListObserver(this@NewBookFragment))
            // With a list and isShowDialog still raised, a ClaimPromoDialog is offered unless the
            // activity is finishing, and opening it turns callPromoAuto on.
            promoObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.apply {
                    if (isShowDialog) {
                        isShowDialog = true
                        val mClaimPromoDialog = ClaimPromoDialog(requireContext())
                        if (activity?.isFinishing == false) {
                            callPromoAuto = true
                            mClaimPromoDialog.setData(it, callPromoAuto)
                            mClaimPromoDialog.setListener {
                            }
                            // Closing the dialog without applying turns callPromoAuto off, unless
                            // the user backed out with isBack, which keeps it on; an applied promo
                            // leaves it on.
                            mClaimPromoDialog.setOnDismissListener {
                                if (!mClaimPromoDialog.isApply) {
                                    callPromoAuto = false
                                    if (mClaimPromoDialog.isBack) {
                                        callPromoAuto = true
                                    }
                                }
                            }
                            mClaimPromoDialog.show()
                        }
                    }
                } ?: run {
                    // A null list while the user is waiting means no codes are available: the
                    // field shows the not-found text in red, the apply button is re-enabled and
                    // the request flag drops.
                    if (isShowDialog) {
                        requireView().findViewById<TextView>(R.id.tvPromo).apply {
                            text = getString(R.string.dialog_promo_code_not_found)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }
                        enableApplyClicked()
                        isShowDialog = false
                    }
                }
            })

            // Search errors arrive either as a string resource id or as a raw message; both
            // overloads hide the address spinner.
            errorGoogle.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                when (it) {
                    is Int -> {
                        errorGoogleSearch(it)
                    }
                    is String -> {
                        errorGoogleSearch(it)
                    }
                }
            })

            // Driver markers are drawn only once the map has loaded; values that arrive earlier
            // are dropped, not queued.
            driverMarker.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it != null && mIsMapLoaded) {
                    presenter?.addMarker(it, with(requireView()) {
                        findViewById<QUpMap>(R.id.map)
                    })
                }
            })

            // On the home panel, a new driver-marker value also re-resolves the address of the
            // customer's position once the map is loaded.
            driverMarkerHome.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it != null && mIsMapLoaded) {
                    this@with.getAddressFromLatLng(this@NewBookFragment,
                            this@with.getCustomerLatLng())
                }
            })

            // The pair's first value names the presenter call that produced it and its second is
            // the promo; addPromoOK takes them in the opposite order.
            promoResponse.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.let { promo ->
                    addPromoOK(promo.second, promo.first)
                }
            })

            // Booking errors come as text, as a numeric code handled by showBookError, or as a
            // pre-authorisation that needs Stripe confirmation.
            errorBookObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                when (it) {
                    is String -> {
                        showError(it)
                    }
                    is Int -> showBookError(it)
                    is HomeViewModel.BookPreAuthorize -> {
                        handStripePreAuth(it)
                    }
                }
            })

            isETAChanged().observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it == true) {
                    activity?.run {
                        showToastBlue(this, R.string.eta_change, true)
                    }
                }
            })

            bookSuccessObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.run {
                    showMessageRequestSuccess(this.resId, this.dispatchImmediate, this.reservation, this.bookId)
                }
            })

            showFlightInfo.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it == true) {
                    showMessageFlightInfo()
                }
            })

            // A non-empty list of outstanding tickets opens OutStandingTicketDialog bound to the
            // presenter; an empty or null list shows nothing.
            listOutStandingTicket.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.let {
                    if (it.isNotEmpty()) {
                        val dialog = OutStandingTicketDialog(requireContext())
                        dialog.setJsonObject(presenter, it)
                        dialog.setListener {
                        }
                        initDialog(dialog)
                    }
                }
            })
        }

        with(requireView()) {
            // Requesting a ride first reads the device location through onRequestClick, then
            // validates the booking.
            findViewById<Button>(R.id.btnRequest).addOnClick { onRequestClick() }

            findViewById<android.widget.TextView>(R.id.tvSkip).addOnClick {
                presenter!!.showConfirmView()
            }

            findViewById<FloatingActionButton>(R.id.imvLocation).addOnClick { onLocationClick() }

            // The back button hides itself before the presenter returns to the home panel.
            findViewById<FloatingActionButton>(R.id.imvBack).addOnClick {
                gone(it)
                presenter?.showHomeView()
            }

            // Tapping the vehicle image asks for its price; the answer comes back on
            // carPriceObserver.
            findViewById<ImageView>(R.id.imvVehicle).addOnClick { presenter?.getCarPrice() }

            findViewById<TextView>(R.id.imvTime).addOnClick { onTimePickUpClick() }

            findViewById<TextView>(R.id.tvSetTime).addOnClick { onTimePickUpClick() }

            findViewById<TextView>(R.id.view_all).addOnClick { viewAllCarType() }

            findViewById<TextView>(R.id.tvDestination).addOnClick { onEditDestination() }

            findViewById<TextView>(R.id.tvPickUp).addOnClick { onEditPickUp() }

            findViewById<Button>(R.id.btnChangePickUp).addOnClick { onEditPickUp() }

            findViewById<TextView>(R.id.tv_time).addOnClick { onTimePickUpClick() }

            findViewById<TextView>(R.id.tvPayment).addOnClick {
                onPaymentMethodClick(presenter!!.tripViewModel)
            }

            // isShowDialog marks the coming promo list answer as requested by the user, which the
            // promo observers check before showing anything.
            findViewById<TextView>(R.id.tvPromo).addOnClick {
                presenter!!.getListPromoCode()
                isShowDialog = true
            }

            // Opens the note screen in edit mode with the current instructions; the edited text
            // returns as an InstructionsEvent on the bus.
            findViewById<ConstraintLayout>(R.id.viewInstruction).addOnClick {
                startActivity(NoteActivity.getIntent(this@NewBookFragment.context!!,
                        presenter!!.tripViewModel.instructions, "edit"))
            }

            findViewById<ImageView>(R.id.tv_option).addOnClick {
                if (!bottomSheetFragment.isVisible) {
                    val fragment = OptionFragment()
                    bottomSheetFragment.fragment = fragment
                    bottomSheetFragment.show(childFragmentManager, fragment.tag)
                }
            }

            findViewById<TextView>(R.id.tvMoney).addOnClick { showDialogTripEstimate() }

            // The passenger and luggage rows and their labels all open the same count dialog.
            findViewById<View>(R.id.v13).addOnClick { onIncreaseDecreaseClick() }

            findViewById<TextView>(R.id.tv_passenger).addOnClick { onIncreaseDecreaseClick() }

            findViewById<View>(R.id.v14).addOnClick { onIncreaseDecreaseClick() }

            findViewById<TextView>(R.id.tv_luggage).addOnClick { onIncreaseDecreaseClick() }

            // The package option screen reports back under REQUEST_OPTION, and a RESULT_OK there
            // triggers a fresh ETA.
            findViewById<TextView>(R.id.tv_change_package).addOnClick {
                this@NewBookFragment.startActivityForResult(Intent(activity!!, OptionActivity::class.java).putExtra("type", 3),
                        REQUEST_OPTION)
            }
        }
    }

    /**
     * show list car
     */
    private fun viewAllCarType() {
        // Opens the vehicle list sheet unless the shared sheet is already visible; also used for
        // booking error 22.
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
        // Example: promos typed "Referral" and "public" leave only the first after the
        // case-insensitive match; filterPromo then filters further, and the first survivor is
        // applied and its type recorded on the presenter. With no survivor the promo stays as it
        // was.
        val listPromo = listPromoAuto.filterPromo()
        if (listPromo.isNotEmpty()) {
            setPromo(listPromo[0])
            presenter!!.mPromoCustomerType = listPromo[0].promoCustomerType
        }
    }

    //flightInfo
    private fun showMessageFlightInfo() {
        // Only the confirming button opens the option sheet, with flight info switched on;
        // declining does nothing here.
        activity?.showMessageConfirm(R.string.confirm_open_flightinfo, R.string.no_thanks, R.string.ok, {
            //open dialog flightInfo
            if (!bottomSheetFragment.isVisible) {
                val fragment = OptionFragment()
                fragment.showFlightInfo = true
                bottomSheetFragment.fragment = fragment
                fragment.let {
                    bottomSheetFragment.show(childFragmentManager, fragment.tag)
                }
            }
        })
    }

    private fun handStripePreAuth(data: HomeViewModel.BookPreAuthorize) {
        // Nothing happens without addCard. Affiliate bookings take publicKeyQUp and others
        // publicKey; an empty key shows error 415 instead of starting payment.
        val addCard = presenter!!.tripViewModel.addCard
        if (addCard != null) {
            var public: String?
            public = if (presenter!!.isAffiliate) {
                addCard.publicKeyQUp
            } else {
                addCard.publicKey
            }
            if (public.isNullOrEmpty()) {
                showError(R.string.error_415)
                return
            } else {
                // The key initialises PaymentConfiguration, the Stripe instance is built from the
                // configured publishable key, and the client secret is confirmed; the outcome
                // arrives in onActivityResult.
                PaymentConfiguration.init(activity!!, public!!)
                stripe =
                    Stripe(activity!!, PaymentConfiguration.getInstance(activity!!).publishableKey)
                ActivityUtils.confirmPayment(this, stripe!!, data.clientSecret)
            }
        }
    }

    private fun showBookError(code: Int) {
        // Maps booking error codes from the presenter to messages, dialogs or search screens;
        // codes missing from the list fall to the last branch.
        when (code) {
            1 -> errorPickAndDestination()
            2 -> {
                // Code 2 names the requested vehicle in the warning and opens the destination
                // search; nothing happens if the vehicle type or its nearby entry is missing.
                val tripViewModel = presenter?.tripViewModel
                val vehicleType = tripViewModel?.vehicleTypeRequest
                if (tripViewModel != null && vehicleType != null) {
                    val vehicleNearByType = tripViewModel.vehicleDriverNear.value?.getVehicleNearByType(vehicleType)
                    if (vehicleNearByType != null) {
                        errorDestinationRequired(vehicleNearByType.displayName!!)
                    }
                }
            }
            3 -> showMsgRideSharingAvis()
            // Code 4 refreshes the destination text first, then opens the time picker in its
            // default mode.
            4 -> {
                val dest = presenter!!.tripViewModel.destination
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
            // Code 7 shows the card-required message and then opens payment selection through
            // onPaymentMethodClick.
            7 -> {
                showError(R.string.error_required_credit_card)
                onPaymentMethodClick(presenter!!.tripViewModel)
            }
            8 -> showError(R.string.error_no_payment_method)
            9 -> confirmOneDemandBook()
            10 -> showMsgRideSharing()
            11 -> showMsgWalletBalance()
            // Code 12 fetches the outstanding receipts; a non-empty answer opens the ticket dialog
            // through listOutStandingTicket.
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
                // Code 26 matches code 4 except that the time picker runs with fromHourly set, so
                // choosing a time opens the confirm panel even without a destination.
                val dest = presenter!!.tripViewModel.destination
                if (dest != null) {
                    val tvDestination = requireView().findViewById<com.mivitra.lib.ui.TextView>(R.id.tvDestination)
                    tvDestination.text = dest.shortAddress(presenter!!.formatAddress)
                }
                errorTimePickUp(true)
            }
            else -> try {
                showError(code)
            } catch (e: Throwable) {
            }
        }

    }

    private fun showMsgWalletBalance() {
        // Wallet warning sheet offering top-up, a change of payment method or later.
        val dialog = context!!.createDialog()
        val dialogView = layoutInflater.inflate(R.layout.wallet_warning_dialog, null)
        //Dialog: options
        val btnTopupNow = dialogView.findViewById<View>(R.id.btnTopupNow)
        val btnChangeMethod = dialogView.findViewById<View>(R.id.btnChangeMethod)
        val btnLater = dialogView.findViewById<View>(com.mivitra.autoaide.R.id.btnCancel)

        // The top-up button is made visible and wired only when isTopupShowable; the currency is
        // prepared on the presenter before TopupActivity starts.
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
        dialog.setContentView(dialogView)
        // The sheet's parent behaviour is set to expanded after show so the whole warning is
        // visible at once.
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

        // getBuilder is reached through activity?, so the dialog may be null and every call on it
        // below tolerates that.
        var dialog: androidx.appcompat.app.AlertDialog? =
            activity?.getBuilder().let {
                it?.create()
            }

        dialog?.setView(dialogView)
        dialog?.setCanceledOnTouchOutside(false)
        if(actualFare){
            tvTitle.text = getString(R.string.trip_estimate)
        }
        else{
            tvTitle.text = getString(R.string.trip_price)
        }
        val tripViewModel = presenter!!.tripViewModel
        // The rate type label applies only without an extra destination. It comes from the latest
        // ETA when one exists, otherwise from the vehicle's typeRate; a rate type outside the four
        // handled ones gives an empty label.
        if (tripViewModel.extraDestination == null) {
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

        // With no ETA the price reads not available; otherwise the fare is rounded for the ETA's
        // currency.
        if(bookETA == null){
            tvPrice.setText(R.string.not_available)
        }
        else{
            tvPrice.text = NumberUtils.roundNumber(bookETA!!.currencyISO, bookETA!!.etaFare)
        }
        tvDistance.text = tripViewModel.distance
        // The duration comes from the view model's estimate value, and the distance text is shown
        // as stored.
        tvDuration.text = DateUtils.getMin(tripViewModel.estimateValue, 0, context!!)
        btnOk.addOnClick {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    private fun onPaymentMethodClick(editTrip: TripViewModel) {
        // With no saved cards the payment sheet opens, unless the shared sheet is already showing.
        if (presenter!!.isCardEmpty) {
            if (!bottomSheetFragment.isVisible) {
                val paymentFragment = PaymentFragment()
                paymentFragment.addCardModel = editTrip.addCard
                paymentFragment.isAffiliate = presenter!!.isAffiliate
                bottomSheetFragment.fragment = paymentFragment
                bottomSheetFragment.show(childFragmentManager, paymentFragment.tag)
            }
        } else {
            val addCard = editTrip.addCard
            if (addCard == null) {
                return
            } else {
                // A missing credit gateway counts as Stripe. For Stripe, the public key is chosen
                // as in handStripePreAuth, and an empty key stops here with error 415.
                val paymentGateway = presenter!!.getPaymentMethods("credit")
                if ("Stripe" == (if (paymentGateway != null) paymentGateway.gateway else "Stripe")) {
                    val publicKey = if (presenter!!.isAffiliate) addCard.publicKeyQUp else addCard.publicKey
                    if (publicKey.isNullOrEmpty()) {
                        showToastRed(activity!!, R.string.error_415, false)
                        return
                    }
                }
            }
            // The add-card screen opens only for affiliate bookings or when a card is required;
            // its answer returns under ACTION_ADD_CARD.
            if (presenter!!.isAffiliate || presenter!!.isRequiredCardBooking) {
                val addCardIntent = IntentAddCardModel(addCard, presenter!!.isAffiliate)
                startActivityForResult(AddCardActivity.getIntent(context!!, addCardIntent), ACTION_ADD_CARD)
            }
        }
    }

    private fun setSelectedCard(card: CreditCard?) {
        // The icon starts as cash and is set by each card type. CASH keeps it; any other type, a
        // null card included, shows the generic payment label with the cash icon, since typeResId
        // keeps its default.
        var typeResId = R.drawable.ic_cash
        val type: Int? = card?.type
        val brandId = presenter!!.isWalletBrandOn
        when (type) {
            CreditCard.CASH -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.cash)
            }
            CreditCard.CORPORATE, CreditCard.PERSONAL -> {
                //Display MASK + image
                setCardMask(card!!)
                typeResId = getCardImageFromCardType(card.cardType, brandId)
            }
            CreditCard.PRE_PAID -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.corp_prepaid)
                typeResId = R.drawable.ic_pre_paid
            }
            CreditCard.WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.wallet)
                typeResId = when {
                    brandId -> R.drawable.ic_wallet_brand
                    else -> R.drawable.ic_wallet
                }
            }
            CreditCard.TNG_WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.tng_ewallet)
                typeResId = R.drawable.ic_tng_wallet
            }
            CreditCard.DIRECT_BILLING -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.direct_invoicing)
                typeResId = R.drawable.ic_direct
            }
            CreditCard.FLEET_CARD -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.fleet_card)
                typeResId = R.drawable.ic_extenal
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvPayment).setText(R.string.payment)
            }
        }
        // A zero id from getCardImageFromCardType leaves the current icon in place.
        if (typeResId != 0) {
            requireView().findViewById<TextView>(R.id.tvPayment)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(typeResId), null, null, null)
        }
    }

    /**
     * Set Card Mask
     */
    private fun setCardMask(card: CreditCard) {
        val cardMask = card.cardMask
        // Masks longer than four characters keep a star and the last four: "1234567890" becomes
        // "*7890". A mask of four characters or fewer, or null, is shown as it is.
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
        // The map view needs the fragment's resume and pause forwarded to it.
        requireView().findViewById<QUpMap>(R.id.map).onResume()
        schedule {
            // Skipped right after an activity result; otherwise the map re-centres once loaded. In
            // confirm mode the last ETA is rendered again so the fare reappears.
            if (!mIsActivityForResults && mIsMapLoaded) {
                onLocationClick()
            }
            if (presenter!!.tripViewModel.isConfirm) updateETA(presenter!!.bookETAObserver.value)
            mIsActivityForResults = false
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<QUpMap>(R.id.map).onPause()
        // Driver polling stops while the screen is paused.
        presenter!!.stopLoadDriver()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so requireView() still returns the view.
        requireView().findViewById<View>(R.id.cst_main).removeOnLayoutChangeListener(this)
        super.onDestroyView()
    }

    override fun back(): Boolean {
        // Returns false when there is no presenter to handle back.
        return presenter?.back() ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes an entry on every save; onViewCreated only tests whether a saved bundle came
        // back.
        outState.putBoolean("state", true)
        super.onSaveInstanceState(outState)
    }

    private fun addressSuccess(pickupLocation: BookingLocation) {
        // In SUPER_HELP the two address fields swap roles, so the resolved place goes into the
        // destination field. The spinner shown by onLocating is hidden and the pickup marker
        // redrawn with the closest-driver time.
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
        // Moves the camera to the location, then shows the location button if the map is away from
        // the device position.
        requireView().findViewById<QUpMap>(R.id.map).newLatLngZoom(pickup.latLng, false)
        visibility()
    }

    private fun getLocation() {
        onLocationClick()
    }

    private fun initVehicle(vehicle: VehicleNear?) {
        // A null vehicle changes nothing. The request button, name, seat count and icon update in
        // every mode; the rest runs only on the confirm panel.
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

        // The icon is fetched as a bitmap from the presenter's image base URL plus the vehicle
        // icon path, and drawn into imvVehicle scaled by its minimum width.
        Glide.with(activity).load(presenter!!.imageUrl + vehicle.iconVehicle).asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        loadVehicle(resources, resource!!, (requireView().findViewById<View>(R.id.imvVehicle) as ImageView).minimumWidth,
                                requireView().findViewById<View>(R.id.imvVehicle) as ImageView)
                    }
                })

        if (tripViewModel.isConfirm) {
            // The instruction row is shown only for SUPER_HELP.
            if (tripViewModel.serviceType == VehicleDriverNear.ServiceType.SUPER_HELP) {
                requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).visibility()
            } else requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).gone()
            when {
                // With neither bLb nor bNb the time resets to now and the cst_confirm panel is
                // hidden.
                vehicle.bLb || vehicle.bNb -> {
                    when {
                        // With bNb alone the chosen time is discarded and shown as now; the
                        // warning appears only if a time had been set.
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
                        // With bLb alone and no time chosen, the time field is blanked and its
                        // icon shown so the user picks one; an already chosen time is kept.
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
                    tripViewModel.timePickUp = null
                    requireView().findViewById<TextView>(R.id.tv_time).text =
                            getString(R.string.now)
                    (requireView().findViewById<View>(R.id.imvTime) as TextView).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).gone()
                }
            }

            // Vehicles that do not show a destination drop the destination pin and the destination
            // itself, and the map is re-centred.
            if (!vehicle.isShowDestination()) {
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
                if (tripViewModel.extraDestination == null) {
                    addPlusPin()
                    setMakerByMoveMap(pinDesNeo, pinDes, pinPlus)
                }
            } else {
                // Without extra destinations the extra destination is cleared and the destination
                // pin redrawn and aligned; the plus and extra pins are removed and nulled.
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

    private fun addPlusPin() {
        // Needs a destination pin. The plus marker goes half a pin width right of it on screen: a
        // pin at (300, 500) that is 60 px wide puts the plus at (330, 500), converted back to a
        // map position.
        pinDes?.run pin@{
            val pinPosition = this.position!!
            val mapPt = requireView().findViewById<QUpMap>(R.id.map).toScreenLocation(LatLng(pinPosition[0], pinPosition[1]))
            mapPt?.run {
                val point = Point(this.x + this@pin.width / 2, this.y)
                val latlng = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(point)
                pinPlus?.remove()
                pinPlus = activity!!.addExtraMarker(latlng!!, 6,
                        requireView().findViewById<QUpMap>(R.id.map), R.drawable.ic_add)
            }
        }
    }

    private fun addPickUpMarker(pickup: BookingLocation?, min: String? = null) {
        // A null pickup leaves the current markers as they are. Otherwise both old markers go, a
        // new pair is added with the optional closest-driver label, and the pin is aligned to its
        // companion marker.
        if (pickup == null) return

        if (pinPickUp != null) pinPickUp?.remove()
        if (pinPickUpNeo != null) pinPickUpNeo?.remove()

        val resultPair = addMarkerWithNeo(
            activity!!,
            R.drawable.ic_pick_up,
            pickup,
            2,
            4,
            requireView().findViewById<QUpMap>(R.id.map),
            min,
            presenter!!.formatAddress
        )

        pinPickUpNeo = resultPair.first
        pinPickUp = resultPair.second
        setMakerByMoveMap(pinPickUpNeo, pinPickUp)
    }

    private fun addDestinationMarker(destination: BookingLocation, isExtra: Boolean = false) {
        // The extra flag only picks the second destination drawable. Unlike the pickup version,
        // nothing is aligned here; callers run setMakerByMoveMap when they need it.
        if (pinDesNeo != null) pinDesNeo?.remove()
        if (pinDes != null) pinDes?.remove()
        val strDrawable =
            if (isExtra) R.drawable.ic_des_map_2 else R.drawable.ic_des_map
        val pair = addMarkerWithNeo(
            activity!!,
            strDrawable,
            destination,
            3,
            5,
            requireView().findViewById<QUpMap>(R.id.map),
            anchorLabel = presenter!!.formatAddress
        )
        pinDesNeo = pair.first
        pinDes = pair.second
    }

    private fun addExtraMarker(destination: BookingLocation) {
        // Replaces the single extra-destination marker; no companion marker is added for it.
        if (pinExDes != null) pinExDes?.remove()

        val marker = addNeo(
            activity!!,
            R.drawable.ic_des_map_1,
            destination,
            requireView().findViewById<QUpMap>(R.id.map),
            1
        )
        pinExDes = marker
    }

    private fun initLuggageAndPaxNumber(vehicleNear: VehicleNear) {
        // Each row is seeded from getNumber(-1, kind, true), where kind 1 is luggage and 0
        // passengers, and the value is written back so the booking carries what is shown.
        // superHelper vehicles hide both rows.
        if (vehicleNear.allowLuggageNumber && !vehicleNear.superHelper) {
            visibleLuggageNumber(true)
            val number = presenter!!.getNumber(-1, 1, true).first.toInt()
            val tvLuggage = requireView().findViewById<TextView>(R.id.tv_luggage)
            tvLuggage.text = HtmlCompat.fromHtml(
                getString(R.string.format_x_luggage, number.toString()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            presenter!!.setLuggageOrPaxNumber(number.toString(), 1)
        } else {
            visibleLuggageNumber(false)
        }

        if (vehicleNear.allowPaxNumber && !vehicleNear.superHelper) {
            visiblePassengerNumber(true)
            val number = presenter!!.getNumber(-1, 0, true).first.toInt()
            val tvPassenger = requireView().findViewById<TextView>(R.id.tv_passenger)
            tvPassenger.text = HtmlCompat.fromHtml(
                getString(R.string.format_x_luggage, number.toString()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            presenter!!.setLuggageOrPaxNumber(number.toString(), 0)
        } else {
            visiblePassengerNumber(false)
        }
    }

    private fun showHomeView() {
        // Returning home clears every route and marker, moves the camera to the pickup or else the
        // destination, and empties whichever address field is not the anchor for the current
        // service type.
        removeAllRoute()
        val tripViewModel = presenter!!.getTripViewModel()
        val target = tripViewModel.pickup ?: tripViewModel.destination
        if (target != null && mIsMapLoaded) animateToPickUp(target)

        if (tripViewModel.serviceType != VehicleDriverNear.ServiceType.SUPER_HELP) {
            requireView().findViewById<TextView>(R.id.tvDestination).text = null
        } else {
            requireView().findViewById<TextView>(R.id.tvPickUp).text = null
        }

        requireView().findViewById<FloatingActionButton>(R.id.imvBack).gone()

        // The home panel slides in before cst_confirm is hidden, and the count, package and
        // instruction rows are hidden for the home panel.
        requireView().findViewById<ConstraintLayout>(R.id.cst_home).slideFromLeft()

        requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).gone()
        requireView().findViewById<ConstraintLayout>(R.id.cst_home).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_pin).visibility()

        visiblePassengerNumber(false)
        visibleLuggageNumber(false)
        visiblePackageRate(false)

        requireView().findViewById<ConstraintLayout>(R.id.viewInstruction).gone()

        requireView().findViewById<TabLayout>(R.id.tab_menu).visibility()
        requireView().findViewById<View>(R.id.tab_bg).visibility()
        presenter!!.isIconHome(false)
        // Reapplies the hints and icons for the current service type, since SUPER_HELP swaps the
        // field roles.
        swapPickAndDestination(tripViewModel)
    }

    /**
     * Shows or hides the package name, the change link and their divider as one group.
     */
    private fun visiblePackageRate(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<TextView>(R.id.tv_package).visibility()
            requireView().findViewById<TextView>(R.id.tv_change_package).visibility()
            requireView().findViewById<View>(R.id.v15).visibility()
        } else {
            requireView().findViewById<TextView>(R.id.tv_package).gone()
            requireView().findViewById<TextView>(R.id.tv_change_package).gone()
            requireView().findViewById<View>(R.id.v15).gone()
        }
    }

    /**
     * Shows or hides the luggage row with its label and divider.
     */
    private fun visibleLuggageNumber(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<View>(R.id.v14).visibility()
            requireView().findViewById<TextView>(R.id.tv_luggage).visibility()
            requireView().findViewById<TextView>(R.id.lb_luggage).visibility()
        } else {
            requireView().findViewById<View>(R.id.v14).gone()
            requireView().findViewById<TextView>(R.id.tv_luggage).gone()
            requireView().findViewById<TextView>(R.id.lb_luggage).gone()
        }
    }

    /**
     * Shows or hides the passenger row with its label and divider.
     */
    private fun visiblePassengerNumber(visibility: Boolean) {
        if (visibility) {
            requireView().findViewById<View>(R.id.v13).visibility()
            requireView().findViewById<TextView>(R.id.tv_passenger).visibility()
            requireView().findViewById<TextView>(R.id.lb_passenger).visibility()
        } else {
            requireView().findViewById<View>(R.id.v13).gone()
            requireView().findViewById<TextView>(R.id.tv_passenger).gone()
            requireView().findViewById<TextView>(R.id.lb_passenger).gone()
        }
    }

    private fun showConfirmView() {
        // Runs only when a vehicle type is requested and the nearby data has an entry for it. It
        // fetches promos, switches the panels, rebuilds the destination markers and bounds, and
        // fits the camera.
        val tripViewModel = presenter!!.tripViewModel
        val vehicleType = tripViewModel.vehicleTypeRequest
        if (vehicleType != null) {
            tripViewModel.vehicleDriverNear.value?.let { vehicleDriverNear ->
                vehicleDriverNear.getVehicleNearByType(vehicleType)?.let { vehicleNear ->
                    presenter!!.getListPromoCode()
                    val pickup = tripViewModel.pickup
                    val destination = tripViewModel.destination
                    val exDestination = tripViewModel.extraDestination
                    val isHourlyServices = presenter!!.tripViewModel.serviceType == ServiceType.HOURLY
                    presenter!!.isIconHome(true)
                    tripViewModel.isRideSharing = vehicleNear.isRideSharing
                    // With no time chosen and a vehicle allowing bNb, the time reads now and its
                    // icon is hidden.
                    if (tripViewModel.timePickUp == null && vehicleNear.bNb ) {
                        requireView().findViewById<TextView>(R.id.imvTime).gone()
                        requireView().findViewById<TextView>(R.id.tv_time)
                            .setText(getString(R.string.now))
                    }
                    requireView().findViewById<FloatingActionButton>(R.id.imvLocation).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_pin).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_home).gone()
                    requireView().findViewById<android.widget.TextView>(R.id.tvSkip).gone()
                    requireView().findViewById<TabLayout>(R.id.tab_menu).gone()
                    requireView().findViewById<View>(R.id.tab_bg).gone()
                    requireView().findViewById<FloatingActionButton>(R.id.imvBack).visibility()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).slideFromRight()
                    requireView().findViewById<ConstraintLayout>(R.id.cst_confirm).visibility()
                    // The fare shows not available until the next ETA arrives through updateETA.
                    requireView().findViewById<TextView>(R.id.tvMoney).setText(R.string.not_available)

                    if (presenter!!.tripViewModel.promo == null)
                        requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
                    // Bounds are rebuilt from scratch on each call, starting with the pickup,
                    // which also redraws the pickup marker with the closest-driver time.
                    latLngBounds = LatLngBounds.Builder()
                    pickup?.let { pk ->
                        latLngBounds!!.include(pk.latLng)
                        updateCloset(presenter!!.tripViewModel.closet.value)
                    }
                    pinDes?.remove()
                    pinDesNeo?.remove()
                    pinPlus?.remove()
                    pinExDes?.remove()
                    // The destination pin uses the second drawable when an extra destination
                    // exists; the plus pin follows only for vehicles with extra destinations
                    // outside hourly service.
                    destination?.let { des->
                        latLngBounds!!.include(des.latLng)
                        addDestinationMarker(des, exDestination!=null)
                        if (vehicleNear.exDes && !isHourlyServices) {
                            addPlusPin()
                        }
                    }

                    // With an extra destination its marker is added, and the plus pin is removed
                    // and redrawn with the switch icon at the position it had.
                    exDestination?.let { exDes ->
                        latLngBounds!!.include(exDes.latLng)
                        addExtraMarker(exDes)
                        val latlng = pinPlus?.let {
                            it.remove()
                            pinPlus!!.position
                        }
                        latlng?.let { pos ->
                            val location = LatLng(pos[0], pos[1])
                            pinPlus = activity!!.addExtraMarker(
                                location,
                                6,
                                requireView().findViewById<QUpMap>(R.id.map),
                                R.drawable.ic_switch
                            )
                        }
                    }
                    // Deferred fit so the camera uses the bounds once the markers exist; without a
                    // destination pin the camera stays where it is.
                    schedule {
                        if (pinDes != null) {
                            requireView().findViewById<QUpMap>(R.id.map).newLatLngBounds(
                                latLngBounds!!.build(),
                            )
                        }
                    }

                    if (presenter!!.hideFareCorpoBooking) {
                        requireView().findViewById<TextView>(R.id.tvMoney).gone()
                        requireView().findViewById<TextView>(R.id.tvDynamicDescription).gone()
                    }
                    initLuggageAndPaxNumber(vehicleNear)

                    // superHelper vehicles show the instruction row and open the note screen
                    // straight away.
                    if (vehicleNear.superHelper) {
                        requireView().findViewById<ConstraintLayout>(R.id.viewInstruction)
                            .visibility()
                        startActivity(
                            NoteActivity.getIntent(
                                context!!,
                                presenter!!.tripViewModel.instructions,
                                "edit"
                            )
                        )
                    }
                }
            }
        }
    }

    private fun errorGoogleSearch(actionError: Int) {
        // Shows the error as a red toast when attached, and hides the address spinner.
        activity?.let {actNonNull ->
            actNonNull.showToastRed(actionError, true)
        }
        requireView().findViewById<View>(R.id.progressETA).gone()
    }

    private fun errorGoogleSearch(errorMsg: String) {
        requireView().findViewById<View>(R.id.progressETA).gone()
        // A message containing 2001 maps to the no-result text; any other is appended in brackets
        // to the generic location error, so "timeout" becomes the generic text followed by
        // "(timeout)".
        val errorMessage: String = if (errorMsg.contains("2001")) {
            getString(R.string.error_google_no_result)
        } else {
            "${getString(R.string.error_google_location)}($errorMsg)"
        }
        activity?.let { actNonNull ->
            actNonNull.showToastRed(errorMessage, true)
        }
    }

    private fun zoneNotSupport() {
        // In SUPER_HELP the pickup is cleared and error code 20 is posted. The home panel is shown
        // with the unsupported-region notice, and the tabs and open sheet are closed.
        if (presenter!!.tripViewModel.serviceType == ServiceType.SUPER_HELP) {
            presenter!!.tripViewModel.pickup = null
            presenter!!.errorBookObserver.value = 20
        }
        presenter!!.showHomeView()
        requireView().findViewById<View>(R.id.cst_main).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_not_support).visibility()
        requireView().findViewById<ConstraintLayout>(R.id.cst_support).gone()
        requireView().findViewById<TabLayout>(R.id.tab_menu).gone()
        requireView().findViewById<View>(R.id.tab_bg).gone()
        requireView().findViewById<TextView>(R.id.tv_not_support).text =
            getString(R.string.app_not_available_this_region, getString(R.string.app_name))
        if (bottomSheetFragment.isVisible) {
            bottomSheetFragment.dismiss()
        }
    }

    private fun zoneSupported(vehicleDriverNear: VehicleDriverNear) {
        // With exactly one vehicle-type group whose maxSize() is below 2, the view-all link and
        // the suggestion label are hidden.
        if (vehicleDriverNear.getVehicleType().size == 1 && vehicleDriverNear.getVehicleType()[0].maxSize() < 2) {
            requireView().findViewById<TextView>(R.id.view_all).gone()
            requireView().findViewById<android.widget.TextView>(R.id.suggest).gone()
        } else{
            requireView().findViewById<TextView>(R.id.view_all).visibility()
            requireView().findViewById<android.widget.TextView>(R.id.suggest).visibility()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cst_not_support).gone()
        val listTab: List<MenuType> = vehicleDriverNear.getMenuTypes()
        // The booking panel is shown only when transport is among the menus.
        if (listTab.contains(MenuType.TRANSPORT)) {
            requireView().findViewById<View>(R.id.cst_main).visibility()
            requireView().findViewById<ConstraintLayout>(R.id.cst_support).visibility()
        }
        // If the current menu type is in the list, it is reselected without rebuilding the tabs.
        val index = listTab.indexOf(vehicleDriverNear.menuType)
        if (index != -1) {
            setMenuTypeChange(listTab[index], false)
        }else {
            // Otherwise a lone intercity or delivery menu opens its own screen, the tabs are
            // rebuilt in list order, and the first entry is selected with auto-trigger. listTab
            // must not be empty here, since index 0 is read.
            if (listTab.size == 1) {
                when (listTab[0]) {
                    MenuType.INTERCITY -> {
                        toIntercity()
                    }
                    MenuType.DELIVERY -> {
                        toDelivery()
                    }
                    else -> {}
                }
            }
            // Listeners and tabs are cleared first so a rebuild does not stack duplicates.
            requireView().findViewById<TabLayout>(R.id.tab_menu).clearOnTabSelectedListeners()
            requireView().findViewById<TabLayout>(R.id.tab_menu).removeAllTabs()
            listTab.forEach { menu ->
                val title = when (menu) {
                    MenuType.TRANSPORT -> getText(R.string.book_city)
                    MenuType.DELIVERY -> getText(R.string.book_delivery)
                    MenuType.INTERCITY -> getText(R.string.book_intercity)
                }
                addMenuTab(menu, title)
            }
            setMenuTypeChange(listTab[0], true)
        }
        // The menu tabs stay hidden on the confirm panel.
        if(!presenter!!.tripViewModel.isConfirm){
            requireView().findViewById<TabLayout>(R.id.tab_menu).visibility()
            requireView().findViewById<View>(R.id.tab_bg).visibility()
        }
    }

    private fun addMenuTab(menu: MenuType, title: CharSequence) {
        // Each tab uses a custom view whose click handles selection: intercity and delivery open
        // their screens without selecting the tab, and transport selects it and changes the menu
        // type.
        val tab = requireView().findViewById<TabLayout>(R.id.tab_menu).newTab().setText(title)
        val tabView = layoutInflater
            .inflate(R.layout.tab_menu_type_item, requireView().findViewById(R.id.tab_menu), false)
        tabView.addOnClick {
            when (menu) {
                MenuType.INTERCITY -> {
                    toIntercity()
                }
                MenuType.DELIVERY -> {
                    toDelivery()
                }
                else -> {
                    tab.select()
                    setMenuTypeChange(menu, true)
                }
            }
        }
        tab.customView = tabView
        requireView().findViewById<TabLayout>(R.id.tab_menu).addTab(tab)
    }

    @SuppressLint("CheckResult")
    private fun toDelivery() {
        startActivity(
            DeliveryActivity.getIntent(
                requireActivity(),
                0
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun toIntercity() {
        // The pickup is preferred, with the destination as a fallback, both as "lng,lat" as the
        // zone lookup reads them. An empty string is passed when neither is set.
        var latlng: String? = presenter!!.tripViewModel.pickup?.lngLatString
        // An empty string is passed when neither point has a lngLatString.
        if (latlng == null) latlng = presenter!!.tripViewModel.destination?.lngLatString
        startActivity(
            IntercityActivity.getIntent(
                requireActivity(),
                latlng ?: ""
            )
        )
    }

    private fun setMenuTypeChange(menuType: MenuType, isAutoTrigger: Boolean) {
        // The menu type is written to both the nearby data and the view model. Only transport does
        // more: an auto-triggered change resets the service type to NOW before the service tabs
        // are rebuilt.
        val previousServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
        presenter!!.tripViewModel.vehicleDriverNear.value?.menuType = menuType
        presenter!!.tripViewModel.menuType = menuType
        when (menuType) {

            MenuType.TRANSPORT -> {
                if (isAutoTrigger) presenter!!.tripViewModel.serviceType = ServiceType.NOW
                setServiceTypeChange(
                    previousServiceType,
                    presenter!!.tripViewModel.serviceType,
                    isAutoTrigger
                )
                initTransportTab(presenter!!.tripViewModel.vehicleDriverNear.value)
            }
            else -> {
            }
        }
    }

    private fun initTransportTab(vehicleDriverNear: VehicleDriverNear?){
        // Rebuilds the service-type tabs from the nearby data, clearing old tabs and listeners
        // first. NOW, LATER and HOURLY get tabs; other types add none.
        if(vehicleDriverNear!=null){
            requireView().findViewById<TabLayout>(R.id.tabServiceType).visibility()
            requireView().findViewById<TabLayout>(R.id.tabServiceType).removeAllTabs()
            requireView().findViewById<TabLayout>(R.id.tabServiceType).clearOnTabSelectedListeners()
            val serviceTypes: List<ServiceType> = vehicleDriverNear.getServiceTypes()
            val previousServiceType: ServiceType? = vehicleDriverNear.serviceType
            // The stored service type is selected if present, else the first; this first selection
            // is applied directly with auto-trigger off, before the listener is attached, so it
            // does not fire the listener.
            val indexToSelect = serviceTypes.indexOf(vehicleDriverNear.serviceType)
            for (serviceType in serviceTypes) {
                when (serviceType) {
                    ServiceType.NOW -> {
                        val tabNeo = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_type_now))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabNeo)
                    }
                    ServiceType.LATER -> {
                        val tabLater = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_later))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabLater)
                    }
                    ServiceType.HOURLY -> {
                        val tabNeo = requireView().findViewById<TabLayout>(R.id.tabServiceType).newTab()
                            .setText(getText(R.string.book_hourly))
                        requireView().findViewById<TabLayout>(R.id.tabServiceType).addTab(tabNeo)
                    }
                    else -> {
                    }
                }
            }
            if (indexToSelect != -1) {
                requireView().findViewById<TabLayout>(R.id.tabServiceType).getTabAt(indexToSelect)?.select()
                setServiceTypeChange(
                    previousServiceType,
                    serviceTypes[indexToSelect],
                    false
                )

            } else {
                requireView().findViewById<TabLayout>(R.id.tabServiceType).getTabAt(0)?.select()
                setServiceTypeChange(previousServiceType, serviceTypes[0], false)
            }
            // User taps go through setServiceTypeChange with auto-trigger on, which clears the
            // chosen time and one of the points.
            requireView().findViewById<TabLayout>(R.id.tabServiceType).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val oldServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
                    setServiceTypeChange(
                        oldServiceType,
                        serviceTypes[tab.position],
                        true
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Reselecting a tab only applies when leaving the intercity service type
                    val oldServiceType: ServiceType? = presenter!!.tripViewModel.serviceType
                    if (oldServiceType == ServiceType.INTERCITY) {
                        setServiceTypeChange(
                            oldServiceType,
                            serviceTypes[tab.position],
                            true
                        )
                    }

                }
            })
        }
    }

    private fun setServiceTypeChange(
        oldServiceType: ServiceType?,
        newServiceType: ServiceType?,
        isAutoTrigger: Boolean
    ) {
        // The new type is stored on both the view model and the nearby data, and the time and skip
        // controls are reset before being shown again for LATER or HOURLY.
        presenter!!.tripViewModel.serviceType = newServiceType
        presenter!!.tripViewModel.vehicleDriverNear.value?.serviceType = newServiceType
        val vehicleTypes: ArrayList<VehicleNear>? =
            presenter!!.tripViewModel.vehicleDriverNear.value?.getVehicleType(newServiceType)
        requireView().findViewById<android.widget.TextView>(R.id.tvSkip).gone()

        requireView().findViewById<TextView>(R.id.tvSetTime).gone()
        requireView().findViewById<View>(R.id.vSetTime).gone()
        requireView().findViewById<TextView>(R.id.tvSetTime).setText(R.string.set_time)
        requireView().findViewById<HorizontalScrollView>(R.id.hsv_destination).visibility()
        // Moving into or out of SUPER_HELP swaps pickup and destination: NOW to SUPER_HELP swaps
        // them, SUPER_HELP to SUPER_HELP does not.
        if (oldServiceType !== newServiceType &&
            (oldServiceType == ServiceType.SUPER_HELP || newServiceType == ServiceType.SUPER_HELP)
        ) {
            val oldPick: BookingLocation? = presenter!!.tripViewModel.pickup
            presenter!!.tripViewModel.pickup = presenter!!.tripViewModel.destination
            presenter!!.tripViewModel.destination = oldPick
        }
        // A user change clears the chosen time and the point that is not the anchor: the
        // destination normally, the pickup for SUPER_HELP.
        if (isAutoTrigger) {
            presenter!!.tripViewModel.timePickUp = null

            //clear old point
            if (newServiceType != ServiceType.SUPER_HELP) {
                presenter!!.tripViewModel.destination = null
            } else {
                presenter!!.tripViewModel.pickup = null
            }
            swapPickAndDestination(presenter!!.tripViewModel)
        }
        // Both fields are refreshed from the view model after any swap or clear.
        requireView().findViewById<TextView>(R.id.tvPickUp).text = presenter!!.tripViewModel.pickup?.shortAddress(presenter!!.formatAddress)
        requireView().findViewById<TextView>(R.id.tvDestination).text = presenter!!.tripViewModel.destination?.shortAddress(presenter!!.formatAddress)
        newServiceType?.let {
            when (newServiceType) {
                ServiceType.LATER  ->{
                    requireView().findViewById<TextView>(R.id.tvSetTime).visibility()
                    requireView().findViewById<View>(R.id.vSetTime).visibility()
                }
                // In hourly service, set-time appears when any hourly vehicle allows bLb, and skip
                // is always offered.
                ServiceType.HOURLY -> {
                    vehicleTypes?.let {
                        for (i in vehicleTypes.indices) {
                            if (vehicleTypes[i].bLb) {
                                requireView().findViewById<TextView>(R.id.tvSetTime).visibility()
                                requireView().findViewById<View>(R.id.vSetTime).visibility()
                                break
                            }
                        }
                    }
                    requireView().findViewById<android.widget.TextView>(R.id.tvSkip).visibility()
                }
                else ->{

                }
            }

        }
    }

    private fun swapPickAndDestination(tripViewModel: TripViewModel) {
        // SUPER_HELP puts the destination icon on the centre pin and repurposes the pickup field
        // as the order-from field; other types restore the pickup look.
        if (tripViewModel.serviceType == ServiceType.SUPER_HELP) {
            requireView().findViewById<ImageView>(R.id.pinView).setImageResource(R.drawable.ic_des_map)
            requireView().findViewById<TextView>(R.id.tvPickUp).setHint(R.string.pickup_order_from)
            requireView().findViewById<TextView>(R.id.tvPickUp).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_super_helper,
                0,
                0,
                0
            )
            requireView().findViewById<TextView>(R.id.tvDestination).setHint(R.string.enter_address)
        } else {
            requireView().findViewById<TextView>(R.id.tvPickUp).setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_pick,
                0,
                0,
                0
            )
            requireView().findViewById<ImageView>(R.id.pinView).setImageResource(R.drawable.ic_pick_up)
            requireView().findViewById<TextView>(R.id.tvPickUp).setHint(R.string.enter_pick_up)
            requireView().findViewById<TextView>(R.id.tvDestination).setHint(R.string.enter_destination)
        }
    }

    private fun removeAllRoute() {
        //remove all
        polyRoutes?.let {
            for (o in polyRoutes!!) {
                when (o) {
                    is Polyline -> {
                        o.remove()
                    }
                    is com.tencent.tencentmap.mapsdk.maps.model.Polyline -> {
                        o.remove()
                    }
                }
            }
        }
        pinPickUp?.remove()
        pinPickUpNeo?.remove()
        pinDes?.remove()
        pinDesNeo?.remove()
        pinPlus?.remove()
        pinExDes?.remove()
        pinPickUp = null
        pinPickUpNeo = null
        pinDes = null
        pinDesNeo = null
        pinPlus = null
        pinExDes = null
    }

    internal fun showCarPrice(carPrice: JsonElement, vehicleDriverNear: VehicleDriverNear) {
        // Opens the price sheet with the vehicles of the current service type, unless the shared
        // sheet is already showing.
        if (!bottomSheetFragment.isVisible) {
            val newBook = VehicleDetailFragment()
            newBook.vehicleNears = (
                vehicleDriverNear.getVehicleType(presenter!!.tripViewModel.serviceType)
            )
            newBook.carPrice = carPrice
            bottomSheetFragment.fragment = newBook
            bottomSheetFragment.show(childFragmentManager, newBook.tag)
        }
    }

    fun getListPromoOk(promos: List<Promo>?) {
        // Clears the request flag first. An empty or null list goes straight to typing a new code.
        isShowDialog = false
        if (promos == null || promos.isEmpty()) {
            //add promotion code
            addPromo()
            return
        }

        val filterPromos = promos.filterPromo()

        val promo = presenter!!.tripViewModel.promo
        // The applied promo is preselected by its index in the filtered list; -1 means nothing is
        // applied, which also hides the cancel button.
        val index: Int = if (promo == null) {
            -1
        } else {
            filterPromos.indexOf(promo)
        }
        promoSelectionAdapter = PromoSelectionAdapter(context!!, presenter!!.currencyISO)
        promoSelectionAdapter?.index = index
        promoSelectionAdapter?.addAll(filterPromos)
        promoDialog = context!!.createDialog()

        val view = layoutInflater.inflate(R.layout.promo_dialog, null)

        val lvPromo: ListView = view.findViewById<View?>(R.id.lvPromo) as ListView
        val tvAddPromo: View = view.findViewById<View?>(R.id.add_promo) as View
        val btnApply: View = view.findViewById(com.mivitra.autoaide.R.id.btnApply) as View
        val btnCancel: View = view.findViewById(com.mivitra.autoaide.R.id.btnCancel) as View

        // Tapping a row only moves the selection; apply sends the selected item to checkPromo,
        // whose result returns through promoResponse.
        lvPromo.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            promoSelectionAdapter?.index = position
            promoSelectionAdapter?.notifyDataSetChanged()
        }
        lvPromo.adapter = promoSelectionAdapter

        addOnClick(tvAddPromo) {
            addPromo()
        }
        addOnClick(btnApply) {
            val selected = promoSelectionAdapter?.item
            checkPromo(selected)
        }
        // Cancel removes the applied promo as well as closing the list.
        addOnClick(btnCancel) {
            hideKeyboard()
            setPromo(null)
            promoDialog?.cancel()
        }
        if (index == -1) {
            btnCancel.gone()
        } else {
            btnCancel.visibility()
        }

        promoDialog?.setContentView(view)
        promoDialog?.show()

        // Open the bottom sheet fully expanded
        val parent = view?.parent as View?
        val params = parent?.layoutParams as CoordinatorLayout.LayoutParams?
        val behavior = params?.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun addPromoOK(promo: Promo, function: String) {
        // checkPromotionCode means an existing code was validated: both dialogs close and the
        // promo is applied, with a thank-you message when it was auto-offered.
        hideKeyboard()
        if ("checkPromotionCode" == function) {
            addPromoDialog?.cancel()
            promoDialog?.cancel()
            setPromo(promo)
            if (callPromoAuto) {
                activity?.let { a ->
                    val msg = getString(R.string.thanks_using_promo_malay, getString(R.string.app_name), promo.getAllValue())
                    showMessage(a, msg)
                }
            }
        } else {
            //add new promotion successfully
            if (promoDialog == null || promoDialog?.isShowing != true) {
                activity?.showToastBlue(R.string.add_promo_success, false)
                checkPromo(promo)
                return
            }
            //cancel add promo dialog
            addPromoDialog?.cancel()
            //update list promo
            promoSelectionAdapter!!.add(promo)
            //get new promo position
            val newPromoPosition = promoSelectionAdapter!!.getPosition(promo)
            if (newPromoPosition != -1) {
                promoSelectionAdapter!!.index = newPromoPosition
            }
            activity?.showToastBlue(R.string.add_promo_success, false)
            return
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Any failure is swallowed so a layout pass cannot crash the screen; animate() then
        // re-aims the map focus at the pin.
        try {
            val mMapOptions = requireView().findViewById<View>(R.id.cst_main)
            val mViewHeight = mMapOptions.height
            val res = this.resources
            val statusHeight = getStatusBarHeight(res)
            // Top padding is the status bar plus pad_50; the bottom padding equals the height of
            // cst_main, applied to both the map and the pin overlay.
            val topPad = statusHeight + res.getDimension(R.dimen.pad_50).toInt()
            val map = requireView().findViewById<View>(R.id.map) as QUpMap
            map.setMapPadding(8, topPad, 8, mViewHeight)
            requireView().findViewById<ConstraintLayout>(R.id.cst_pin).setPadding(8, topPad, 8, mViewHeight)
            // When the bottom edge moves, the home panel re-centres on the last location or,
            // failing that, the map target; with neither, the method returns before animate(). The
            // confirm panel re-fits when a destination pin exists.
            if (bottom != oldBottom) {
                if (!presenter!!.tripViewModel.isConfirm) {
                    var lastLocation: LatLng? = presenter?.tripViewModel?.lastLocation
                    if (lastLocation == null) {
                        lastLocation = map.target() ?: return
                    }
                    map.newLatLngZoom(lastLocation, false)
                } else {
                    if (pinDes != null) {
                        onLocationClick()
                    }
                }
            }
        } catch (ignored: Throwable) {
        }
        this.animate()
    }

    private fun enableButton(enable: Boolean) {
        // Disabling shows the fare spinner and makes the fare invisible, keeping its space;
        // enabling hides the spinner and shows the fare on a 10 ms delayed post.
        requireView().findViewById<View>(R.id.tvSkip).isEnabled = enable
        requireView().findViewById<Button>(R.id.btnRequest).isEnabled = enable
        val pgrFareETA: View = requireView().findViewById(R.id.pgrFareETA) as View
        if (enable) {
            pgrFareETA.gone()
            requireView().findViewById<TextView>(R.id.tvMoney).postDelayed({
                val tvMoney: View = requireView().findViewById(R.id.tvMoney) as View
                tvMoney.visibility()
            }, 10)
        } else {
            pgrFareETA.visibility()
            val tvMoney: View = requireView().findViewById(R.id.tvMoney) as View
            tvMoney.invisible()
            val tvDynamicDescription: View = requireView().findViewById(R.id.tvDynamicDescription) as View
            tvDynamicDescription.gone()
        }
    }

    private fun updateETA(eta: BookETA?) {
        // Stored for the estimate dialog before rendering. A null ETA hides the package row and
        // shows the fare as not available.
        bookETA = eta
        if (eta == null) {
            visiblePackageRate(false)
            requireView().findViewById<TextView>(R.id.tvMoney).setText(R.string.not_available)
            val tvDynamicDescription = requireView().findViewById<TextView>(R.id.tvDynamicDescription)
            tvDynamicDescription.gone()
            tvDynamicDescription.setText("")
        } else {
            val packageRate: PackageRate? = presenter!!.tripViewModel.packageRate
            if (packageRate != null) {
                visiblePackageRate(true)
                requireView().findViewById<TextView>(R.id.tv_package).text = packageRate.name
            }
            val tvMoney = requireView().findViewById<TextView>(R.id.tvMoney)
            tvMoney.setText(NumberUtils.roundNumber(eta.currencyISO, eta.etaFare))
            tvMoney.visibility()
            // From API 26 the surcharge text auto-sizes; older versions use a fixed 12sp.
            if (Build.VERSION.SDK_INT >= 26) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(requireView().findViewById<TextView>(R.id.tvDynamicDescription), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(requireView().findViewById<TextView>(R.id.tvDynamicDescription), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                requireView().findViewById<TextView>(R.id.tvDynamicDescription).textSize = 12F
            }
            val tvDynamicDescription = requireView().findViewById<TextView>(R.id.tvDynamicDescription)
            // A dynamic surcharge takes precedence over a rush-hour fee: dynamicSurcharge 0 and
            // rushHourFee 2.5 shows the higher-this-time text, and neither above 0 hides the line.
            if (eta.dynamicSurcharge > 0.0) {
                tvDynamicDescription.visibility()
                tvDynamicDescription.text = getString(R.string.surcharge_increase_demand)
            } else if (eta.rushHourFee > 0.0) {
                tvDynamicDescription.visibility()
                tvDynamicDescription.text = getString(R.string.surcharge_higher_this_time)
            } else {
                tvDynamicDescription.gone()
                tvDynamicDescription.setText("")
            }
        }
    }

    private fun errorDestinationRequired(vehicleName: String?) {
        // Warns, then opens the destination search; 1175 equals REQUEST_SEARCH, so its result is
        // handled there.
        activity?.showToastRed(getString(R.string.warning_cartype_required_destination, vehicleName), true)
        activity?.let {
            startActivityForResult(getSearchIntent(it, LocationActivity.SearchType.TO, false, true, presenter!!.isShowExtra), 1175)
        }
    }

    private fun errorPickAndDestination() {
        activity?.showToastRed(R.string.error_pickup_same_destination, true)
    }

    /**
     * Confirming re-runs booking validation with true, after the ride-sharing notice was accepted.
     */
    private fun showMsgRideSharingAvis() {
        activity?.let { a ->
            val msg = getString(R.string.confirm_ride_sharing)
            showMessageConfirm(a, msg) {
                presenter?.validBook(true)
            }
        }
    }

    private fun showMsgRideSharing() {
        activity?.let { a ->
            val msg = getString(R.string.confirm_dispatch_ride_sharing)
            showMessageConfirm(a, msg) {
                presenter?.validBook(true)
            }
        }
    }

    /**
     * Confirming books directly through makeBook without validating again.
     */
    private fun confirmOneDemandBook() {
        activity?.let { a ->
            val msg = getString(R.string.confirm_book_one_demand)
            showMessageConfirm(a, msg) {
                presenter?.makeBook()
            }
        }
    }

    private fun showError(error_message: String?) {
        // A null message throws because of !!.
        activity?.showToastRed(error_message!!, false)
    }

    private fun showError(error_message: Int) {
        activity?.showToastRed(error_message, false)
    }

    private fun showBaseFareNA() {
        activity?.let { showMessage(it, R.string.error_book_with_no_rate) { } }
    }

    private fun showErrorOneDemand(firstBooking: String?) {
        // The dialog's action opens the booking detail for the presenter's firstBooking.
        activity?.let {
            showMessage(it, R.string.error_limit_on_demand, {
                activity?.let {
                    val intent = Intent(it, MyBookDetailActivity::class.java)
                    intent.putExtra("bookId", firstBooking)
                    startActivity(intent)
                }
            })
        }
    }

    private fun showMessageRequestSuccess(messageID: Int, isImmediate: Boolean, isReservation: Boolean, bookId: String?) {
        // The analytics event is best effort; its failures are ignored.
        try {
            AppEventsLogger.newLogger(activity).logEvent("Android - Request")
        } catch (e: Throwable) {
            // ignored
        }
        activity?.let {
            showMessage(it, messageID, {
                activity?.let { activity ->
                    var isFinish = presenter!!.isOneBookDemand() && !isReservation
                    if (isImmediate || !isReservation) {
                        val intent = Intent(activity, MyBookDetailActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra("bookId", bookId)
                        if (isFinish) {
                            // Clear-task needs new-task; without finishing, the home screen stays for the result.
                            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } else {
                            // Without finishing, the detail screen is started for a result so this
                            // screen stays underneath.
                            activity.startActivityForResult(intent, 102)
                        }
                    } else {
                        startActivity(Intent(activity, MyBookingActivity::class.java))
                    }
                    if (isFinish) activity.finish()
                }

            })
        }

    }

    private fun errorTimePickUp(isBookLater: Boolean = false) {
        // The flag is passed on as fromHourly, so code 26 opens the confirm panel after a time is
        // chosen.
        onTimePickUpClick(isBookLater)
    }

    /**
     * Otto bus handlers forward events to the presenter; onUpdateETA is also called directly after
     * any change to time, promo or options.
     */
    @Subscribe
    fun onUpdateETA(updateETA: UpdateETA) {
        presenter!!.updateETA(updateETA.updateType, updateETA.mode, updateETA.vehicleNear)
    }

    @Subscribe
    fun onUpdateLocationEvent(locEvent: UpdateLocationEvent) {
        presenter!!.updateLocation(locEvent)
    }

    @Subscribe
    fun onRequestResponse(onRequestBookResponse: RequestBookResponse) {
        presenter!!.onRequestBookResponse(onRequestBookResponse)
    }

    private fun updateCloset(closestValue: kotlin.Pair<Boolean, Long>?) {
        val pickup = presenter!!.tripViewModel.pickup

        // A pair whose first value is false carries a time: its second value and 60 go to
        // DateUtils.getOnlyMin, and the result labels the pickup marker. A null or true pair draws
        // an unlabelled marker. Markers are drawn only on the confirm panel.
        if (closestValue != null && !closestValue.first) {
            val times = DateUtils.getOnlyMin(closestValue.second, 60L, context!!)
            if (presenter!!.tripViewModel.isConfirm) {
                addPickUpMarker(pickup, times)
            }
            return
        }

        if (presenter!!.tripViewModel.isConfirm) {
            addPickUpMarker(pickup)
        }
    }

    private fun initMap() {
        getLastLocation(InitMapCallback(this))
    }

    fun setMarkerClick() {
        // With an extra destination, the plus pin swaps the destinations, the extra pin does
        // nothing and any other marker opens the two-destination search. Otherwise each pin opens
        // the matching search type.
        val map = requireView().findViewById<QUpMap>(R.id.map) ?: return
        map.setOnMarkerClick { marker ->
            activity?.let { it ->
                if (presenter!!.tripViewModel.extraDestination != null) {
                    when (marker) {
                        pinPlus?.marker -> switchDesToExtra()
                        pinExDes?.marker -> {
                            // tapping the extra destination pin does nothing
                        }
                        else -> startSearchLocationHasExtraDestination()
                    }
                    return@let
                }
                when (marker) {
                    pinPickUp?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.FROM, showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                    pinDes?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.TO, showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                    pinPlus?.marker -> {
                        val intent = getSearchIntent(it, LocationActivity.SearchType.EXTRA, showPick = false, showDes = true, showExtra = false)
                        startActivityForResult(intent, REQUEST_SEARCH)
                    }
                }
            }
        }
    }

    private fun switchDesToExtra() {
        // Needs both destinations. The view model swaps them first; the destination marker then
        // animates to the extra position before both markers are redrawn, while the extra marker
        // animates to the old destination. The airport check runs again.
        val tripViewModel = presenter!!.tripViewModel
        val destination = tripViewModel.destination ?: return
        val extraDestination = tripViewModel.extraDestination ?: return
        tripViewModel.destination = extraDestination
        tripViewModel.extraDestination = destination
        pinDesNeo?.let {
            VehicleMarker(it.marker!!).animateTo(extraDestination.latLng) {
                addDestinationMarker(extraDestination, true)
                setMakerByMoveMap(pinDesNeo, pinDes, pinPlus)
                addExtraMarker(destination)
            }
        }
        pinExDes?.let {
            VehicleMarker(it.marker!!).animateTo(destination.latLng)
        }
        presenter!!.checkFromAirport()
    }

    private fun startSearchLocationHasExtraDestination() {
        // Search screen taking all three points and the vehicle type, answered under
        // REQUEST_SEARCH.
        val tripViewModel = presenter!!.tripViewModel
        startActivityForResult(Location2Activity.getSearchIntent(requireContext(),
                tripViewModel.pickup,
                tripViewModel.destination,
                tripViewModel.extraDestination,
                tripViewModel.vehicleTypeRequest), REQUEST_SEARCH)
    }

    fun setMakerByMoveMap(pinNeo: QUpMarker<Any>?, pin: QUpMarker<Any>?, extra: QUpMarker<Any>? = null) {
        // Aligns a pin to its companion marker: the companion's screen point is shifted half the
        // pin width as shiftDirection decides and raised by the companion's height, then mapped
        // back to a position.
        pinNeo?.let { neo ->
            val point = requireView().findViewById<QUpMap>(R.id.map)
                    .toScreenLocation(LatLng(neo.position!![0], neo.position!![1]))

            point?.let { p ->
                var w = 0
                var we = 0
                if (pin != null) w = pin.width
                if (extra != null) we = extra.width
                val pX = when (shiftDirection(p.x, w, we)) {
                    -1 -> p.x - w / 2
                    1 -> p.x + w / 2
                    else /* 0 */ -> p.x
                }
                val t = Point(pX, p.y - neo.height)
                val latLng = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(t)

                if (latLng != null) {
                    pin?.setPosition(latLng.latitude, latLng.longitude)
                }

            }
        }
        // The extra marker then sits half a pin width plus pad_16 right of the pin: a pin at x 200
        // and 60 px wide with pad_16 of 16 puts it at x 246.
        if (pin != null && extra != null) {
            val point1 = requireView().findViewById<QUpMap>(R.id.map)
                    .toScreenLocation(LatLng(pin.position!![0], pin.position!![1]))

            point1?.let {
                val pad16 = resources.getDimension(R.dimen.pad_16).toInt()
                val point2 = Point((it.x + pin.width / 2 + pad16), it.y)
                val latLng2 = requireView().findViewById<QUpMap>(R.id.map).fromScreenLocation(point2)

                if (latLng2 != null) {
                    extra.setPosition(latLng2.latitude, latLng2.longitude)
                }
            }

        }
    }

    private fun shiftDirection(x: Int, w: Int, we: Int): Int {
        // Example with w 40 and we 20: x above 40 gives -1, x below 20 gives 1, anything between
        // gives 0; so x 100 moves left to 80 and x 10 right to 30.
        return when {
            x > (w / 2) - we + w -> -1
            x < w - (w / 2) -> 1
            else -> 0
        }
    }

    private fun onRequestClick() {
        // detect device location
        getLastLocation {_location ->
            if (isAdded) {
                presenter!!.setMyLocation(_location)
                presenter!!.validBook(false)
            }
        }
    }

    fun onLocationClick() {
        // On the confirm panel no device location is used: the camera fits the bounds when a
        // destination pin exists, else zooms to the pickup pin. Otherwise the map moves to the
        // device, both location fields are set equal and the address is resolved.
        getLastLocation {_location ->
            if (!isAdded) return@getLastLocation
            val tripViewModel = presenter?.tripViewModel
            if (tripViewModel != null && tripViewModel.isConfirm) {
                if (latLngBounds == null) return@getLastLocation
                val button = requireView().findViewById<FloatingActionButton>(R.id.imvLocation)
                button.gone()
                if (pinDes != null) {
                    requireView().findViewById<QUpMap>(R.id.map)
                            .newLatLngBounds(latLngBounds!!.build())
                } else if (pinPickUp != null) {
                    requireView().findViewById<QUpMap>(R.id.map)
                            .newLatLngZoom(LatLng(pinPickUp!!.lat, pinPickUp!!.lon), false)
                }
                return@getLastLocation
            }
            if (_location != null) {
                val button = requireView().findViewById<FloatingActionButton>(R.id.imvLocation)
                button.gone()
                latLng = LatLng(_location.latitude, _location.longitude)
                currentLocation = latLng
                requireView().findViewById<QUpMap>(R.id.map)
                        .newLatLngZoom(latLng!!, false)
                animate()
                onLocating(latLng)
            }
        }

    }

    private fun animate() {
        // Focus is the pin image's bottom centre on screen: location (500, 800), width 40 and
        // height 60 give (520, 860). Failures, such as a detached view, are ignored.
        try {
            val location = IntArray(2)
            requireView().findViewById<ImageView>(R.id.pinView)
                    .getLocationOnScreen(location)
            val point = Point(
                    location[0] + requireView().findViewById<ImageView>(R.id.pinView).width / 2,
                    location[1] + requireView().findViewById<ImageView>(R.id.pinView).height
            )
            requireView().findViewById<QUpMap>(R.id.map).setFocus(point)
        } catch (e: Throwable) {
        }
    }

    private fun onEditPickUp() {
        // The pickup field is the shared element of the transition to the search screen, and 1175
        // routes the result to REQUEST_SEARCH.
        activity!!.let {

            val pair = Pair<View, String> (
                view?.findViewById(R.id.tvPickUp),
                getString(R.string.enter_pick_up)
            )
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, pair)
            startActivityForResult(
                getSearchIntent(
                    it, LocationActivity.SearchType.FROM,
                    showDes = presenter!!.isShowDes, showExtra = presenter!!.isShowExtra
                ), 1175, options.toBundle()
            )
        }

    }

    private fun getSearchIntent(
        activity: FragmentActivity,
        type: LocationActivity.SearchType,
        showPick : Boolean = true,
        showDes : Boolean = false,
        showExtra : Boolean = false
    ) : Intent {
        return with(presenter!!.tripViewModel) {
            LocationActivity.getSearchIntent(
                activity,
                type,
                pickup,
                destination,
                extraDestination,
                vehicleTypeRequest,
                showPick,
                showDes,
                showExtra
            )
        }
    }

    private fun onEditDestination() {
        // Nothing opens until pickup or destination is set. In SUPER_HELP the search uses FROM,
        // since the field roles are swapped.
        with(presenter!!.tripViewModel) {

            val isSuperHelpOnly = if (serviceType == ServiceType.SUPER_HELP) true else false
            if ((pickup ?: destination) != null) {
                activity!!.let {
                    val pair = Pair<View, String> (
                        view?.findViewById(R.id.tvDestination),
                        getString(R.string.enter_destination)
                    )
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it, pair)
                    startActivityForResult(
                        getSearchIntent(
                            it,
                            if (isSuperHelpOnly) LocationActivity.SearchType.FROM else LocationActivity.SearchType.TO,
                            showDes = presenter!!.isShowDes,
                            showExtra = presenter!!.isShowExtra
                        ),
                        1175,
                        options.toBundle()
                    )
                }
            }
        }
    }

    fun onLocating(latLng: LatLng?) {
        // A null location does nothing. Otherwise both fields are cleared and the spinner shown
        // until the address arrives through pickUpObserver or an error observer.
        latLng?.let {
            view!!.findViewById<TextView>(R.id.tvPickUp).setText(null)
            view!!.findViewById<TextView>(R.id.tvDestination).setText(null)
            visibility(view!!.findViewById<View>(R.id.progressETA))

            presenter!!.getLocationAddress(it, context!!)
        }
    }

    private fun visibility() {
        // The button appears only while the map is centred away from the last device location.
        if (latLng != currentLocation)
            visibility(view!!.findViewById<FloatingActionButton>(R.id.imvLocation))
        else
            gone(view!!.findViewById<FloatingActionButton>(R.id.imvLocation))

    }

    private fun onTimePickUpClick(fromHourly: Boolean = false) {
        // The picker opens only when nearby data exists, the requested vehicle is unknown or
        // allows bLb, and the service type is not NOW.
        val tripViewModel = presenter!!.tripViewModel
        with(tripViewModel) {
            vehicleDriverNear.value?.let {

                val vehicleNear = vehicleTypeRequest?.let {
                    vehicleNear -> it.getVehicleNearByType(vehicleNear)
                }
                if ((vehicleNear == null || vehicleNear.bLb) &&
                    serviceType != ServiceType.NOW
                ) {
                    val dialog = context!!.createDialog()
                    val view = layoutInflater.inflate(R.layout.dialog_date_time_picker, null)

                    val datePicker: DatePicker =
                        view.findViewById(R.id.datePicker)
                    val timePicker: TimePicker =
                        view.findViewById(R.id.timePicker)
                    timePicker.setIs24HourView( presenter!!.is24h)

                    val now = Calendar.getInstance()

                    var year = now.get(Calendar.YEAR)
                    var month = now.get(Calendar.MONTH)
                    var date = now.get(Calendar.DAY_OF_MONTH)
                    var hour = now.get(Calendar.HOUR_OF_DAY)
                    var minutes = now.get(Calendar.MINUTE)

                    // An already chosen time seeds the pickers; otherwise they start at the
                    // current time.
                    tripViewModel.timePickUp?.let {
                        now.time = it
                        year = now.get(Calendar.YEAR)
                        month = now.get(Calendar.MONTH)
                        date = now.get(Calendar.DAY_OF_MONTH)
                        hour = now.get(Calendar.HOUR_OF_DAY)
                        minutes = now.get(Calendar.MINUTE)
                    }

                    timePicker.currentHour = hour
                    timePicker.currentMinute = minutes
                    datePicker.init(year, month, date, DatePicker.OnDateChangedListener { _, _, _, _ -> })

                    // The book-ahead limit comes from the presenter, or from the nearby data for
                    // cross-zone trips. For 7 days, 7 × 86,400,000 = 604,800,000 ms is added to
                    // now as the latest date; 0 sets no limit.
                    val maximumBookAhead = if (!it.crossZone) {
                        presenter!!.maximumBookAhead
                    } else it.maximumBookAhead

                    val time = (maximumBookAhead * 24 * 60 * 60 * 1000).toLong()
                    if (time != 0L) {
                        datePicker.maxDate = time + Date().time
                    }

                    // Saving stores the time on the view model and nearby data, updates both
                    // labels and refreshes the ETA.
                    view.findViewById<Button>(com.mivitra.lib.R.id.btnYes).addOnClick {

                        now.set(
                            datePicker.year,
                            datePicker.month,
                            datePicker.dayOfMonth,
                            timePicker.currentHour,
                            timePicker.currentMinute,
                            0

                        )
                        tripViewModel.selectedTime = true
                        vehicleDriverNear.value?.pickTime = now.time
                        tripViewModel.timePickUp = now.time
                        val sDate = DateUtils.formatDate(now.time, presenter!!.is24h)
                        this@NewBookFragment.view!!.findViewById<TextView>(R.id.tv_time).text = sDate
                        this@NewBookFragment.view!!.findViewById<TextView>(R.id.tvSetTime).text = sDate
                        gone(this@NewBookFragment.view!!.findViewById<TextView>(R.id.imvTime))

                        dialog.cancel()
                        onUpdateETA(UpdateETA(-1))

                        // && binds tighter than ||, so the confirm panel opens when fromHourly is
                        // set, or when a destination exists and the panel is not yet shown.
                        if (fromHourly || tripViewModel.destination != null && !tripViewModel.isConfirm) {
                            presenter!!.showConfirmView(true)
                        }
                    }
                    // The same rule decides visibility: hidden for LATER, hidden for HOURLY when
                    // no hourly vehicle allows bNb, shown otherwise. Choosing it clears the time
                    // and shows now.
                    view.findViewById<Button>(com.mivitra.lib.R.id.btnNo).run {
                        // "Now" is hidden for later bookings, and for hourly ones when no hourly vehicle type allows it
                        visibility = if ( serviceType != ServiceType.LATER) {
                            val list = it.getVehicleTypeHourly(serviceType).any { item -> item.bNb }
                            if (!list && serviceType == ServiceType.HOURLY) View.GONE
                            else View.VISIBLE
                        } else View.GONE

                        addOnClick {
                            vehicleDriverNear.value?.pickTime = null
                            tripViewModel.selectedTime = true
                            tripViewModel.timePickUp = null
                            presenter!!.tripViewModel.timePickUp = null

                            this@NewBookFragment.view!!.findViewById<TextView>(R.id.tv_time).text = getString(R.string.now)
                            this@NewBookFragment.view!!.findViewById<TextView>(R.id.tvSetTime).text = getString(R.string.now)
                            gone(this@NewBookFragment.view!!.findViewById<TextView>(R.id.imvTime))

                            dialog.cancel()
                            onUpdateETA(UpdateETA(-1))
                            if (fromHourly || tripViewModel.destination != null && !tripViewModel.isConfirm) {
                                presenter!!.showConfirmView(true)
                            }
                        }
                    }

                    dialog.setContentView(view)
                    dialog.show()

                    (view.parent as View?)?.let { parent ->
                        (parent.layoutParams as CoordinatorLayout.LayoutParams?)?.let { layout ->
                            (layout.behavior as? BottomSheetBehavior<*>)?.let { behavior ->
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                }
            }
        }
    }

    private fun addPromo() {
        // Apply and the clear button track the field: empty text disables apply and hides clear.
        // Apply sends the code to the presenter, whose answer arrives through promoResponse.
        activity?.let { act ->
            val builder = act.getBuilder()
            val view = layoutInflater.inflate(R.layout.promo_add_dialog, null)
            val edtPromoCode = view.findViewById<EditText>(com.mivitra.autoaide.R.id.edtPromoCode)
            val imvClear = view.findViewById<ImageButton>(R.id.imv_clear)
            val btnApply = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnApply)
            val btnCancel = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
            builder.setView(view)
            addPromoDialog = builder.create()
            edtPromoCode.addTextChange {
                btnApply.isEnabled = it.toString().isNotEmpty()
                imvClear.visibility = if (it.toString().isEmpty()) View.GONE else View.VISIBLE
            }
            btnApply.addOnClick {
                presenter!!.addPromoCode(edtPromoCode.text.toString())
            }
            btnCancel.addOnClick {
                hideKeyboard()
                addPromoDialog?.cancel()
                // Cancelling also re-centres the map through onLocationClick.
                onLocationClick()
            }
            imvClear.addOnClick {
                edtPromoCode.setText("")
            }
            showKeyboard(edtPromoCode)

            addPromoDialog?.show()
        }
    }

    internal fun checkPromo(promo: Promo?) {
        // A promo is validated against the chosen pickup time. A null one is removed at once, with
        // the ETA refreshed and the label reset.
        if (promo != null) {
            presenter!!.checkPromoCode(
                promo,
                presenter!!.tripViewModel.timePickUp
            )
        } else {
            presenter!!.tripViewModel.promo = promo
            onUpdateETA(UpdateETA(-1))
            requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
        }
    }

    private fun setPromo(promo: Promo?) {
        // Stores the promo, refreshes the ETA, and shows its value prefixed with a minus, so a
        // value of "10" reads "-10"; null resets the label.
        presenter!!.tripViewModel.promo = promo
        onUpdateETA(UpdateETA(-1))
        if (promo != null) {
            val promoMsg = String.format("-%s", promo.getValue(presenter!!.currencyISO))
            requireView().findViewById<TextView>(R.id.tvPromo).setText(promoMsg)
        } else {
            requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Stripe results are passed on first, whatever the result code: a first value of 0
        // rechecks the booking status, any other with a message shows it.
        if (stripe != null) {
            ActivityUtils.onPaymentResult(stripe!!, requestCode, data) {
                if (it.first == 0) {
                    presenter?.checkBookStatus()
                } else if (!it.second.isNullOrEmpty()) {
                    activity?.showToastRed(it.second!!, true)
                }
            }
        }
        // Set before the result branches so onResume skips the device re-centre.
        mIsActivityForResults = true
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ACTION_ADD_CARD -> {
                    val cardAdded = data?.getSerializableExtra("cardAdded") as CreditCard
                    settingCreditCard(cardAdded)
                }
                // SEARCH_LOCATION and REQUEST_SEARCH share 1175, so every search started with
                // either lands here.
                REQUEST_SEARCH -> {
                    presenter!!.onSearchLocationResults(data)
                }
                REQUEST_OPTION -> {
                    onUpdateETA(UpdateETA(UpdateETA.DEFAULT))
                }
            }
        }
    }

    private fun settingCreditCard(cardAdded: CreditCard) {
        // Cancel or add reopens the payment sheet if it is closed; default posts the card to the
        // LiveData, whose observer updates the label and the default.
        when (cardAdded.action) {
            CreditCard.ACTION_CANCEL, CreditCard.ACTION_ADD -> {
                if (!bottomSheetFragment.isVisible) {
                    val paymentFragment = PaymentFragment()
                    paymentFragment.addCardModel = presenter!!.tripViewModel.addCard
                    paymentFragment.affiliate = presenter!!.isAffiliate
                    bottomSheetFragment.fragment = paymentFragment
                    bottomSheetFragment.show(childFragmentManager, paymentFragment.tag)
                }
            }
            CreditCard.ACTION_DEFAULT -> {
                presenter!!.tripViewModel.card.value = cardAdded
            }
        }
    }

    private fun addDestinationPlace(listPlaceDestination: ArrayList<BookingLocation>) {
        // Rebuilt on each emission. The childCount check stops after four entries; home and work
        // types show their own labels, others their name or else the short address. A tap only
        // sets the destination in the view model.
        requireView().findViewById<LinearLayout>(R.id.list_place_destination).removeAllViews()
        for (location in listPlaceDestination) {
            if (requireView().findViewById<LinearLayout>(R.id.list_place_destination).childCount > 3) continue
            val view = layoutInflater.inflate(R.layout.place_destination_item, requireView().findViewById<LinearLayout>(R.id.list_place_destination), false)
            val tvAddress = view.findViewById<android.widget.TextView>(R.id.address)
            var typeAddress: String? = location.shortAddress(presenter!!.formatAddress)
            when (BookingLocation.TypeAddress.get(location.type)) {
                BookingLocation.TypeAddress.HOME -> typeAddress = getString(R.string.home_address)
                BookingLocation.TypeAddress.WORK -> typeAddress = getString(R.string.work)
                else -> {
                    if (!location.name.isNullOrEmpty()) {
                        typeAddress = location.name
                    }
                }
            }
            tvAddress.text = typeAddress
            view.addOnClick {
                presenter!!.tripViewModel.destination = location
            }
            val container = requireView().findViewById<LinearLayout>(R.id.list_place_destination)
            container.addView(view)
        }
    }

    @Subscribe
    fun updateWalletBalance(event: UpdateWalletBalanceEvent) {
        // Only an update flag reloads the cards; other wallet events are ignored.
        if (event.isUpdate) {
            presenter!!.getListCard()
        }
    }

    @Subscribe
    fun payOutStandingOK(event: PayOutStandingEvent) {
        // A payment still required reloads the outstanding receipts; otherwise success is shown.
        if (event.requirePay) {
            presenter!!.getListOutStandingReceipt()
        } else {
            activity?.showToastBlue(R.string.pay_outstanding_success, true)
        }
    }

    @Subscribe
    fun updateInstruction(event: InstructionsEvent) {
        presenter!!.tripViewModel.instructions = event
    }

    // 0 greys out decrease, 1 greys out increase, 2 enables both; other values leave colours unchanged
    private fun processReachLimit(pLimit: Int?, tvIncrease: android.widget.TextView, tvDecrease: android.widget.TextView) {
        when (pLimit) {
            0 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_time))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_disable))
            }
            1 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_disable))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_time))
            }
            2 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_time))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_time))
            }
        }
    }

    private fun onIncreaseDecreaseClick() {
        // Both counters start from getNumber(-1, kind, true). Each tap passes the shown number and
        // direction to getNumber, shows the first value and colours the buttons by the second.
        val dialogView = layoutInflater.inflate(R.layout.increase_decrease_view, null)
        val dialog = createDialog(context!!)
        val btnYes = dialogView.findViewById<View>(R.id.btnYes) as Button
        val btnNo = dialogView.findViewById<View>(R.id.btnNo) as Button
        val tv_content_mess = dialogView.findViewById<View>(R.id.tv_content_mess) as TextView
        tv_content_mess.text = presenter!!.getNumber(-1, 0, true).first.toString()
        val tvIncrease = dialogView.findViewById<View>(R.id.tv_increase) as android.widget.TextView
        val tvDecrease = dialogView.findViewById<View>(R.id.tv_decrease) as android.widget.TextView
        val tvIncreaseLuggage = dialogView.findViewById<View>(R.id.tv_increase_luggage) as android.widget.TextView
        val tvDecreaseLuggage = dialogView.findViewById<View>(R.id.tv_decrease_luggage) as android.widget.TextView
        tvIncrease.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 0, true)
            (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncrease, tvDecrease)
        }
        tvDecrease.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 0, false)
            (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncrease, tvDecrease)
        }
        val tv_content_mess_luggage =
            dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView
        tv_content_mess_luggage.text =
            presenter!!.getNumber(-1, 1, true).first.toString()
        tvIncreaseLuggage.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 1, true)
            (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncreaseLuggage, tvDecreaseLuggage)
        }
        tvDecreaseLuggage.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 1, false)
            (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncreaseLuggage, tvDecreaseLuggage)
        }
        // Confirming writes both counts to the presenter and updates both rows; the dialog cannot
        // be cancelled, so it closes only through its buttons.
        btnYes.addOnClick {
            val number =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
            presenter!!.setLuggageOrPaxNumber(number, 0)
            (view!!.findViewById<View>(R.id.tv_passenger) as TextView).text =
                Html.fromHtml(getString(R.string.format_x_luggage, number))
            val luggage =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
            presenter!!.setLuggageOrPaxNumber(luggage, 1)
            (view!!.findViewById<View>(R.id.tv_luggage) as TextView).text =
                Html.fromHtml(getString(R.string.format_x_luggage, luggage))
            dialog.cancel()
        }
        btnNo.addOnClick { dialog.cancel() }
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()

        // Initial colours come from the view model counts, not from the numbers first shown.
        validateLimit(tvIncrease, tvDecrease, tvIncreaseLuggage, tvDecreaseLuggage)
    }

    private fun validateLimit(
        tvIncrease: android.widget.TextView,
        tvDecrease: android.widget.TextView,
        tvIncreaseLuggage: android.widget.TextView,
        tvDecreaseLuggage: android.widget.TextView
    ) {
        // Missing counts default to 1 passenger and 0 luggage. A null or zero maximum counts as
        // unlimited, and passengers allow at least 1.
        val paxNumber: Int = presenter?.tripViewModel?.paxNumber ?: 1
        val luggage: Int = presenter?.tripViewModel?.luggageNumber ?: 0
        var maxPax: Int
        var maxLuggage: Int
        presenter?.tripViewModel?.vehicleDriverNear?.value?.let { vehicleDriverNear ->
            presenter?.tripViewModel?.vehicleTypeRequest?.let { vehicleTypeRequest ->
                vehicleDriverNear.getVehicleNearByType(vehicleTypeRequest)?.let { vehicleNear ->
                    // A limit of 0 means unlimited
                    maxPax = Math.max((vehicleNear.maxPassengers?.takeIf { it != 0 } ?: Int.MAX_VALUE), 1)
                    maxLuggage = vehicleNear.maxLuggages?.takeIf { it != 0 } ?: Int.MAX_VALUE
                    maxLuggage = Math.max(maxLuggage, 0)

                    // The maximum check runs first: maxPassengers 4 with 4 passengers gives 1 and
                    // greys increase, 1 passenger gives 0 and greys decrease, 2 gives 2. With a
                    // maximum of 1, 1 passenger gives 1.
                    val paxInfo = when {
                        paxNumber >= maxPax -> 1
                        paxNumber <= 1 -> 0
                        else -> 2
                    }
                    processReachLimit(paxInfo, tvIncrease, tvDecrease)

                    val luggageInfo = when {
                        luggage >= maxLuggage -> 1
                        luggage <= 0 -> 0
                        else -> 2
                    }
                    processReachLimit(luggageInfo, tvIncreaseLuggage, tvDecreaseLuggage)
                }
            }
        }
    }

    @Subscribe
    fun editProfileOk(model: PersonalInfo) {
        back()
    }

    private fun initDialog(dialog: OutStandingTicketDialog) {
        dialog.show()
    }

    companion object {
        /**
         * Request codes. SEARCH_LOCATION and REQUEST_SEARCH share 1175, and ACTION_HOURLY and
         * REQUEST_OPTION share 1177, so results under either name take the same branch in
         * onActivityResult.
         */
        private const val SEARCH_LOCATION = 1175
        private const val ACTION_ADD_CARD = 1176
        private const val ACTION_HOURLY = 1177

        const val REQUEST_OPTION = 1177

        private const val REQUEST_SEARCH = 1175
    }
}
