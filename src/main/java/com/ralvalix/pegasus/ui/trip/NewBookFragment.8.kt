/*
 * Drives the booking screen fragment. It builds a bottom-sheet list of filtered promos with one
 * selected index, and handles the result of checking or adding a promo code. It re-pads the map
 * and pin overlay whenever the layout changes, and renders the fare and the surcharge note from an
 * ETA. promoDialog and promoSelectionAdapter are created in getListPromoOk and later read by
 * addPromoOK, so a newly added promo joins the list only while that dialog is showing. The
 * presenter's tripViewModel supplies the current promo, package rate, last location and confirm
 * flag.
 */
package com.ralvalix.pegasus.ui.trip

import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.data.network.response.filterPromo
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.trip.promo.PromoSelectionAdapter
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getStatusBarHeight
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker

// Booking screen: promo selection dialog, layout change handling, ETA and fare display,
// and the confirmation and error messages of the booking flow.
@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel?>(), View.OnLayoutChangeListener {
    /**
     * Holds the last value passed to updateETA, including null when no ETA is available.
     */
    private var bookETA: BookETA? = null
    /**
     * Replaced with a new dialog on every getListPromoOk call; addPromoOK checks isShowing on it
     * to choose between updating the list and checking the promo at once.
     */
    private var promoDialog: BottomSheetDialog? = null
    /**
     * Also replaced on each getListPromoOk call; its index is the highlighted row, with -1 meaning
     * no row is highlighted.
     */
    private var promoSelectionAdapter: PromoSelectionAdapter? = null
    private var addPromoDialog: AlertDialog? = null

    /**
     * When this is non-null and the trip is in confirm mode, a change of the bottom edge in
     * onLayoutChange calls onLocationClick.
     */
    @JvmField
    var pinDes: QUpMarker<Any>? = null

    /**
     * Cleared as soon as a promo list result arrives, whether or not the list turns out to be
     * empty.
     */
    @JvmField
    var isShowDialog = false

    /**
     * When true, a successful promotion code check also shows a thank-you message that includes
     * the app name and the promo value.
     */
    @JvmField
    var callPromoAuto = false

    /**
     * A null or empty list skips the selection dialog and goes straight to entering a promo code.
     */
    fun getListPromoOk(promos: List<Promo>?) {
        isShowDialog = false
        if (promos == null || promos.isEmpty()) {
            //add promotion code
            addPromo()
            return
        }

        val filterPromos = filterPromo(promos)

        val promo = presenter!!.tripViewModel.promo
        // The index comes from indexOf, which uses equals, so it is -1 when no promo is applied or
        // the applied one was filtered out. If the applied promo is third in the filtered list,
        // the index is 2 and that row starts highlighted.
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

        // Tapping a row only moves the highlight; nothing is applied until Apply is pressed.
        lvPromo.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            promoSelectionAdapter?.index = position
            promoSelectionAdapter?.notifyDataSetChanged()
        }
        lvPromo.adapter = promoSelectionAdapter

        addOnClick(tvAddPromo) {
            addPromo()
        }
        // Apply sends the adapter's item to checkPromo, so the promo is applied only after that
        // check succeeds.
        addOnClick(btnApply) {
            val selected = promoSelectionAdapter?.item
            checkPromo(selected)
        }
        // Cancel removes any applied promo, not just the pending choice, then closes the sheet.
        addOnClick(btnCancel) {
            hideKeyboard()
            setPromo(null)
            promoDialog?.cancel()
        }
        // With no promo applied there is nothing to remove, so Cancel is hidden.
        if (index == -1) {
            btnCancel.gone()
        } else {
            btnCancel.visibility()
        }

        // setContentView places the view inside the sheet's container. The parent lookup below
        // reads the behavior from that container's CoordinatorLayout params.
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

    /**
     * The function argument selects the path. "checkPromotionCode" applies the promo, and any
     * other value is treated as a newly added code.
     */
    private fun addPromoOK(promo: Promo, function: String) {
        hideKeyboard()
        // A successful check closes both the entry dialog and the list, then applies the promo.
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
                // With no list on screen there is nothing to add the promo to, so it is checked
                // and applied directly.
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
            // getPosition returns -1 if the promo is not found; the previous highlight is then
            // kept.
            if (newPromoPosition != -1) {
                promoSelectionAdapter!!.index = newPromoPosition
            }
            activity?.showToastBlue(R.string.add_promo_success, false)
            return
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Any Throwable in the padding or recentering steps is swallowed, so a failed lookup still
        // reaches animate below.
        try {
            val mMapOptions = requireView().findViewById<View>(R.id.cst_main)
            val mViewHeight = mMapOptions.height
            val res = this.resources
            val statusHeight = getStatusBarHeight(res)
            // Example: a 24 px status bar and a pad_50 of 50 px give a top padding of 74 px.
            val topPad = statusHeight + res.getDimension(R.dimen.pad_50).toInt()
            val map = requireView().findViewById<View>(R.id.map) as QUpMap
            // The bottom padding equals the height of cst_main, so the map's usable area and the
            // pin overlay both stop above that panel.
            map.setMapPadding(8, topPad, 8, mViewHeight)
            requireView().findViewById<ConstraintLayout>(R.id.cst_pin).setPadding(8, topPad, 8, mViewHeight)
            // The camera moves only when the bottom edge changed; other layout passes just refresh
            // the padding.
            if (bottom != oldBottom) {
                if (!presenter!!.tripViewModel.isConfirm) {
                    var lastLocation: LatLng? = presenter?.tripViewModel?.lastLocation
                    if (lastLocation == null) {
                        // If neither a stored location nor a map target exists, the method returns
                        // here and animate is skipped.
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
        // Reached after a normal pass or a swallowed exception, but not after the early return
        // above.
        this.animate()
    }

    /**
     * Disabling shows the fare progress and hides the fare and surcharge note; enabling reverses
     * the first two.
     */
    private fun enableButton(enable: Boolean) {
        requireView().findViewById<View>(R.id.tvSkip).isEnabled = enable
        requireView().findViewById<Button>(R.id.btnRequest).isEnabled = enable
        val pgrFareETA: View = requireView().findViewById(R.id.pgrFareETA) as View
        if (enable) {
            pgrFareETA.gone()
            // The fare becomes visible 10 ms after the progress view is hidden, posted on the fare
            // view itself.
            requireView().findViewById<TextView>(R.id.tvMoney).postDelayed({
                val tvMoney: View = requireView().findViewById(R.id.tvMoney) as View
                tvMoney.visibility()
            }, 10)
        } else {
            pgrFareETA.visibility()
            val tvMoney: View = requireView().findViewById(R.id.tvMoney) as View
            // invisible rather than gone keeps the fare's space so the layout does not shift while
            // loading.
            tvMoney.invisible()
            val tvDynamicDescription: View = requireView().findViewById(R.id.tvDynamicDescription) as View
            tvDynamicDescription.gone()
        }
    }

    private fun updateETA(eta: BookETA?) {
        bookETA = eta
        // A null ETA hides the package row and the surcharge note and shows the not_available text
        // as the fare.
        if (eta == null) {
            visiblePackageRate(false)
            requireView().findViewById<TextView>(R.id.tvMoney).setText(R.string.not_available)
            val tvDynamicDescription = requireView().findViewById<TextView>(R.id.tvDynamicDescription)
            tvDynamicDescription.gone()
            tvDynamicDescription.setText("")
        } else {
            val packageRate: PackageRate? = presenter!!.tripViewModel.packageRate
            // With no package rate the package row's visibility is left unchanged.
            if (packageRate != null) {
                visiblePackageRate(true)
                requireView().findViewById<TextView>(R.id.tv_package).text = packageRate.name
            }
            val tvMoney = requireView().findViewById<TextView>(R.id.tvMoney)
            tvMoney.setText(NumberUtils.roundNumber(eta.currencyISO, eta.etaFare))
            tvMoney.visibility()
            // From API 26 the note uses uniform auto-sizing; below that, auto-size is turned off
            // and a fixed 12 sp size is used.
            if (Build.VERSION.SDK_INT >= 26) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(requireView().findViewById<TextView>(R.id.tvDynamicDescription), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(requireView().findViewById<TextView>(R.id.tvDynamicDescription), TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                requireView().findViewById<TextView>(R.id.tvDynamicDescription).textSize = 12F
            }
            val tvDynamicDescription = requireView().findViewById<TextView>(R.id.tvDynamicDescription)
            // A dynamic surcharge takes priority over a rush-hour fee. With dynamicSurcharge 0.0
            // and rushHourFee 5.0, the higher_this_time text is shown.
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
        activity?.showToastRed(getString(R.string.warning_cartype_required_destination, vehicleName), true)
        activity?.let {
            // Opens the location search for the TO field with request code 1175, so the user can
            // add the destination this vehicle type requires.
            startActivityForResult(getSearchIntent(it, LocationActivity.SearchType.TO, false, true, presenter!!.isShowExtra), 1175)
        }
    }

    private fun errorPickAndDestination() {
        activity?.showToastRed(R.string.error_pickup_same_destination, true)
    }

    /**
     * Confirming calls validBook(true), the same call as showMsgRideSharing with a different
     * prompt.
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

    private fun confirmOneDemandBook() {
        activity?.let { a ->
            val msg = getString(R.string.confirm_book_one_demand)
            // Confirming books directly through makeBook, without going through validBook.
            showMessageConfirm(a, msg) {
                presenter?.makeBook()
            }
        }
    }

    private fun showError(error_message: String?) {
        // A null message throws here because of the !! operator.
        activity?.showToastRed(error_message!!, false)
    }

    private fun showError(error_message: Int) {
        activity?.showToastRed(error_message, false)
    }

    private fun showBaseFareNA() {
        // The empty lambda means closing this message triggers no further action.
        activity?.let { showMessage(it, R.string.error_book_with_no_rate) { } }
    }

}
