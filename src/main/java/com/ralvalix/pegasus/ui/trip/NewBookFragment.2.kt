/*
 * Drives a trip-booking screen by observing LiveData from the presenter (a HomeViewModel) and its
 * tripViewModel, then toggling views, showing dialogs and starting activities. Click handlers
 * mostly call back into the presenter, whose observers then update this fragment. A few flags link
 * those paths: isShowDialog marks a promo lookup the user asked for, callPromoAuto hides error
 * messages while a claimed promo is active, and mIsMapLoaded keeps driver markers off the map
 * until it is ready. The bottom sheet must be built before any observer or handler is attached,
 * because they all read it.
 */
package com.ralvalix.pegasus.ui.trip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.ui.trip.option.OptionFragment
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.visible
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap

/**
 * Activity-scoped fragment that registers itself as a layout-change listener on the cst_main view
 * during onViewCreated.
 */
@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    /**
     * Assigned in onViewCreated before any observer or click handler can use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetFragment: BottomSheetFragment
    /**
     * Set to true only by a tap on tvPromo; promoObserver resets it to false when it handles the
     * result, so promo results that arrive without a tap open no dialog and show no "not found"
     * text.
     */
    private var isShowDialog: Boolean = false
    /**
     * While false, driverMarker and driverMarkerHome updates are ignored, so no marker or address
     * lookup touches a map that is not ready.
     */
    var mIsMapLoaded: Boolean = false
    /**
     * Hides showErrorObserver messages while true. The claim dialog sets it on opening, and its
     * dismiss listener keeps it true only if the promo was applied or the dialog was left via
     * back, otherwise it returns to false.
     */
    private var callPromoAuto: Boolean = false

    companion object {
        /**
         * Request code passed to startActivityForResult when OptionActivity is opened from
         * tv_change_package, so that result can be matched to this request.
         */
        const val REQUEST_OPTION = 1177
    }

    // Wires the view model's observers to the screen and attaches the click handlers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment is being recreated, so the vehicle type request is
        // reset to null before any observer is attached.
        if (savedInstanceState != null) {
            presenter?.tripViewModel?.setVehicleTypeRequest(null)
        }
        requireView().findViewById<View>(R.id.cst_main).addOnLayoutChangeListener(this)
        // The listener calls onLocationClick only while the sheet's keyBoard flag is true;
        // otherwise the callback does nothing.
        bottomSheetFragment = BottomSheetFragment().apply {
            setListener {
                if (bottomSheetFragment.keyBoard) {
                    onLocationClick()
                }
            }
        }
        // A null nearby-vehicle value means the zone is treated as unsupported; any other value is
        // passed on as a supported zone.
        presenter!!.tripViewModel.vehicleDriverNear.observe(viewLifecycleOwner, Observer { it ->
            if (it == null) {
                zoneNotSupport()
            } else {
                zoneSupported(it)
            }
        })
        // The pair is forwarded as-is; when its second value is true the open bottom sheet is also
        // closed.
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
        // updateDefault runs only for a non-null card, but setSelectedCard also receives null, so
        // clearing the card still updates the view. Fare and dynamic description are hidden again
        // on every emission when hideFareCorpoBooking is set.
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
        // Any emission, whatever its value, closes the bottom sheet if it is showing.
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

        with(presenter!!) {
            carTypeObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                initVehicle(it)
            })

            // 1 shows the home view and 2 the confirm view; any other value, including null,
            // changes nothing.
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

            // A null pickup location starts a fresh location lookup instead of showing an address.
            pickUpObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer { location ->
                location?.let { addressSuccess(it) } ?: run { getLocation() }
            })

            // The flag is inverted in use: true hides view_pick_up and false shows it.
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

            // Every emission clears the promo first, even when the message itself is suppressed
            // because callPromoAuto is true.
            showErrorObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                setPromo(null)
                if (!callPromoAuto)
                    it?.let { it1 -> showError(it1) }
            })

            bookETAObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                updateETA(it)
            })

            // Opens AddNoteVehicleActivity with zone, vehicle type and menu name taken from the
            // presenter's data, plus the emitted bag and passenger counts and the current note;
            // includeTax and isShowPrice are always sent as false.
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

            // A non-null promo opens ClaimPromoDialog only when the user tapped tvPromo and the
            // activity is not finishing. A null promo after a tap marks tvPromo red with "not
            // found" and re-enables apply. Either way isShowDialog goes back to false.
            promoObserver.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.apply {
                    if (isShowDialog) {
                        isShowDialog = false
                        val mClaimPromoDialog = ClaimPromoDialog(requireContext())
                        if (activity?.isFinishing == false) {
                            callPromoAuto = true
                            mClaimPromoDialog.setData(it, callPromoAuto)
                            mClaimPromoDialog.setListener {
                            }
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

            // Int and String errors both reach errorGoogleSearch through their own overloads;
            // values of any other type are dropped.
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

            driverMarker.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it != null && mIsMapLoaded) {
                    presenter?.addMarker(it, with(requireView()) {
                        findViewById<QUpMap>(R.id.map)
                    })
                }
            })

            // The emitted value is only checked for null; the lookup always uses the customer's
            // LatLng, not the marker.
            driverMarkerHome.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                if (it != null && mIsMapLoaded) {
                    this@with.getAddressFromLatLng(this@NewBookFragment,
                            this@with.getCustomerLatLng())
                }
            })

            // The pair is passed in swapped order: second as the first argument and first as the
            // second.
            promoResponse.observe(this@NewBookFragment.viewLifecycleOwner, Observer {
                it?.let { promo ->
                    addPromoOK(promo.second, promo.first)
                }
            })

            // Dispatches on runtime type: a String is shown as a message, an Int goes to
            // showBookError, and a pre-authorize request goes to the Stripe handler; anything else
            // is ignored.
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

            // The dialog appears only for a non-empty list; null and empty lists show nothing.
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

        // Several views share handlers: imvTime, tvSetTime and tv_time all open the time picker,
        // tvPickUp and btnChangePickUp both edit pickup, and v13, tv_passenger, v14 and tv_luggage
        // all open the passenger and luggage counter.
        with(requireView()) {
            findViewById<Button>(R.id.btnRequest).addOnClick { onRequestClick() }

            findViewById<android.widget.TextView>(R.id.tvSkip).addOnClick {
                presenter!!.showConfirmView()
            }

            findViewById<FloatingActionButton>(R.id.imvLocation).addOnClick { onLocationClick() }

            // Hides the back button itself before returning to the home view.
            findViewById<FloatingActionButton>(R.id.imvBack).addOnClick {
                gone(it)
                presenter?.showHomeView()
            }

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

            // Requests the promo list and marks the coming promoObserver result as user-initiated,
            // so a missing promo is reported on tvPromo.
            findViewById<TextView>(R.id.tvPromo).addOnClick {
                presenter!!.getListPromoCode()
                isShowDialog = true
            }

            findViewById<ConstraintLayout>(R.id.viewInstruction).addOnClick {
                startActivity(NoteActivity.getIntent(this@NewBookFragment.context!!,
                        presenter!!.tripViewModel.instructions, "edit"))
            }

            // The visibility check stops a second tap from showing the same sheet again while it
            // is already open.
            findViewById<ImageView>(R.id.tv_option).addOnClick {
                if (!bottomSheetFragment.isVisible) {
                    val fragment = OptionFragment()
                    bottomSheetFragment.setFragment(fragment)
                    bottomSheetFragment.show(childFragmentManager, fragment.tag)
                }
            }

            findViewById<TextView>(R.id.tvMoney).addOnClick { showDialogTripEstimate() }

            findViewById<View>(R.id.v13).addOnClick { onIncreaseDecreaseClick() }

            findViewById<TextView>(R.id.tv_passenger).addOnClick { onIncreaseDecreaseClick() }

            findViewById<View>(R.id.v14).addOnClick { onIncreaseDecreaseClick() }

            findViewById<TextView>(R.id.tv_luggage).addOnClick { onIncreaseDecreaseClick() }

            // Opens OptionActivity with type 3; its result returns under REQUEST_OPTION.
            findViewById<TextView>(R.id.tv_change_package).addOnClick {
                startActivityForResult(Intent(activity!!, OptionActivity::class.java).putExtra("type", 3),
                        REQUEST_OPTION)
            }
        }
    }

}
