/*
 * Runs the payment step of an intercity booking. It shows the route, time, vehicle, seat and
 * luggage counters, note, promo and payment method, and sends the booking through
 * IntercityViewModel. onViewCreated wires LiveData observers for the view model's results and
 * click handlers that call back into the view model, so most flows are a round trip: a tap asks
 * the view model and an observer redraws or opens a dialog. Booking errors lead to toasts, a
 * charge-result dialog, card entry or Stripe confirmation, whose outcome returns through
 * onActivityResult. Fields keep open dialogs, the ETA debounce timer and the Stripe client so
 * later callbacks can close or reuse them.
 */
package com.ralvalix.pegasus.ui.intercity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.data.network.response.filterPromo
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.ui.trip.event.IntercityBookEvent
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.ui.trip.promo.PromoSelectionAdapter
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.createDialog2
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.Observables
import com.mivitra.lib.ui.payment.ErrorCode
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.intercity_payment_frag.*

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Every method reaches the view model by casting presenter to IntercityViewModel. A null presenter
 * would make those casts throw, so the base fragment must have it in place before views are
 * created.
 */
class IntercityPaymentFragment @Inject constructor() : AppFragment2<IntercityViewModel>() {

    /**
     * Payment-method sheet last shown. showDialogMethod cancels it before building a new one, so
     * only one is on screen.
     */
    private var cardDialog: Dialog? = null
    /**
     * Dialog for typing a promo code by hand. addPromoOK and its own Cancel button close it.
     */
    private var addPromoDialog: AlertDialog? = null
    /**
     * Sheet listing the available promos. addPromoOK checks isShowing on it to decide whether a
     * new code joins the list or is checked directly.
     */
    private var promoDialog: BottomSheetDialog? = null
    /**
     * Pending 500 ms debounce for the ETA request. Each counter tap disposes it before a new one
     * may start.
     */
    private var timer: Disposable? = null
    /**
     * Charge-result dialog currently shown. handChargeResult cancels it first, so repeated results
     * do not stack dialogs.
     */
    private var dialogError: Dialog? = null
    /**
     * Created only in handStripePreAuth. onActivityResult passes results to it only while it is
     * non-null, so payment results are ignored until a pre-authorisation has started.
     */
    private var stripe: Stripe? = null
    /**
     * Read once in onViewCreated. It selects branded wallet and card icons in setCardDefault and
     * in the method adapter.
     */
    private var mWalletBrandOn: Boolean = false
    /**
     * Adapter behind promoDialog, kept so addPromoOK can add a newly entered code to the open
     * list.
     */
    private var promoSelectionAdapter: PromoSelectionAdapter? = null
    /**
     * True while a promo list is fetched only to auto-apply a referral code. getListPromoOk reads
     * it and resets it, so the next list opens the picker.
     */
    private var autoApplyPromo: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.intercity_payment_frag
    }

    /**
     * Everything below depends on routeDetail. When it is null, the screen keeps its layout but
     * gets no title, observers or click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        val routeDetailModel = viewModel.routeDetail
        if (routeDetailModel != null) {
            // set title
            val title = String.format(
                "%s - %s",
                routeDetailModel.firstLocation?.name,
                routeDetailModel.secondLocation?.name
            )
            // The title joins the two location names with a dash. A null name prints as the word
            // null, because %s formats a null argument that way.
            setTitle(title)
            mWalletBrandOn = viewModel.isWalletBrandOn()
            // Only a true value redraws the pickup and destination. The change itself starts from
            // the tvChangeAddress handler below.
            viewModel.updateAddress.observe(this, Observer {
                if (it == true) {
                    initLocation()
                }
            })
            // The promo list arrives here both when the user taps the promo row and for the
            // referral auto-apply started at the end of this method. autoApplyPromo tells the two
            // apart.
            viewModel.promoObserver.observe(this, Observer {
                getListPromoOk(it.list)
            })
            // The pair holds the action name first and the promo second. addPromoOK takes them in
            // the order (promo, action).
            viewModel.promoResponse.observe(this, Observer {
                if (it != null) {
                    addPromoOK(it.second, it.first)
                }
            })
            viewModel.showErrorObserver.observe(this, Observer {
                activity?.let { _activity ->
                    _activity.showToastRed(
                        it,
                        false
                    )
                }
            })
            // A flat-rate update redraws the additional-services row from the view model's current
            // list and ignores the emitted value.
            viewModel.flatRateObserver.observe(this, Observer {
                this.visibleAddServices(viewModel.addServices)
            })
            // After each ETA reply, Request is enabled only when the reply is true, an ETA exists
            // and at least one seat is chosen. Example: with 0 seats, Request stays disabled even
            // when a fare is shown. This observer also hides the spinner that
            // initLuggageAndPaxNumber shows.
            viewModel.updateETAObserver.observe(this, Observer {
                val seat = tv_seat_value.text.toString().toInt()
                btnRequest.isEnabled = it == true && viewModel.bookETA != null && seat > 0
                updateETA(viewModel.bookETA)
                pgETA.gone()
            })
            // One observer carries several outcome types, and the runtime type of the value picks
            // the branch. A value of any other type is ignored.
            viewModel.errorBookObserver.observe(this, Observer {
                when (it) {
                    is String -> {
                        this.showError(it)
                    }
                    is Int -> {
                        this.showBookError(it)
                    }
                    is HomeViewModel.BookPreAuthorize -> {
                        this.handStripePreAuth(it.clientSecret)
                    }
                    is TopUpResponse -> {
                        this.handChargeResult(it)
                    }
                }
            })
            // showRequestSuccess returns without a dialog when the emitted value is null.
            viewModel.bookSuccessObserver.observe(this, Observer {
                showRequestSuccess(it)
            })
            // Outstanding receipts are requested by showBookError for OUT_STANDING_PAYMENT.
            // IntercityPaymentFragmentOnViewCreatedObserver handles them and receives this
            // fragment as both arguments.
            viewModel.listOutStandingTicket.observe(this, IntercityPaymentFragmentOnViewCreatedObserver<Any>(this, this))

            tvChangeAddress.addOnClick {
                viewModel.changeAddress(true)
            }
            // Changing the time and changing the vehicle both return to the schedule step with
            // goScheduleFromChange set, so the two taps behave the same.
            tvChangeTime.addOnClick {
                viewModel.goScheduleFromChange = true
                viewModel.goToScheduleTrip()
            }
            tvChangeVehicle.addOnClick {
                viewModel.goScheduleFromChange = true
                viewModel.goToScheduleTrip()
            }


            // Opens the option screen with type 4 and the current services. The result comes back
            // to onActivityResult under ACTION_ADD_ADDITIONAL. addServices is cast to
            // Serializable, so the list it holds must be serialisable for the extra.
            tvEditAddl.addOnClick {
                this.startActivityForResult(
                    Intent(requireActivity(), OptionActivity::class.java)
                        .putExtra("type", 4)
                        .putExtra("additionalService", viewModel.addServices as Serializable?),
                    ACTION_ADD_ADDITIONAL
                )
            }
            tvMethod.addOnClick {
                this.showDialogMethod()
            }
            tvAddPromo.addOnClick {
                viewModel.getListPromoCode()
            }

            // Booking first fetches the last location. The isAdded check drops the callback if the
            // fragment was detached meanwhile, since requireContext would throw then. The false
            // argument marks a first attempt; the retry button in handChargeResult passes true.
            btnRequest.addOnClick {
                getLastLocation { location ->
                    if (!isAdded) {
                        return@getLastLocation
                    }
                    viewModel.myLocation = location
                    viewModel.validBook(requireContext(), false)
                }
            }
            // trip info
            initInfo()
            initLocation()
            tvEditNote.addOnClick {
                showNote()
            }
            tvNote.addOnClick {
                showNote()
            }
            initNote()
            // auto apply referral promo
            if (viewModel.canAutoApplyReferralCode()) {
                viewModel.getListPromoCode()
                autoApplyPromo = true
            }
        }
    }

    /**
     * Shows a placeholder and Add when no note exists, otherwise the note and Change. It runs
     * again after the note dialog's Done.
     */
    private fun initNote() {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        if (viewModel.notes.isNullOrEmpty()) {
            tvEditNote.text = getString(R.string.add)
            tvNote.text = getString(R.string.notes)
        } else {
            tvNote.text = viewModel.notes
            tvEditNote.text = getString(R.string.change)
        }
    }

    /**
     * Note editor in a bottom sheet that opens expanded with the keyboard up. The counter shows
     * length over 1000; it is filled at once only for an existing note and afterwards on each text
     * change. Done saves the text, even when empty, which initNote then treats as no note. Cancel
     * keeps the old note.
     */
    private fun showNote() {
        val dialog = requireContext().createDialog2()
        val view = layoutInflater.inflate(R.layout.intercity_note_view, null)
        dialog.setContentView(view)
        val edtNote = view.findViewById<EditText>(R.id.edtNote)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvDone = view.findViewById<TextView>(R.id.tvDone)
        val tvLength = view.findViewById<TextView>(R.id.tvLength)
        val viewModel = presenter as IntercityViewModel
        if (!viewModel.notes.isNullOrEmpty()) {
            edtNote.setText(viewModel.notes)
            edtNote.setSelection(edtNote.text.length)
            val maxLength = 1000
            tvLength.text = String.format("%s/$maxLength", edtNote.text.length)
        }
        tvCancel.addOnClick {
            dialog.dismiss()
            hideKeyboard()
        }
        tvDone.addOnClick {
            dialog.dismiss()
            viewModel.notes = edtNote.text.toString()
            initNote()
            hideKeyboard()
        }
        edtNote.addTextChange {
            tvLength.text = String.format("%s/1000", edtNote.text.length)
        }
        // Forces the sheet fully open once it is shown, using the BottomSheetBehavior of the
        // inflated view's parent.
        dialog.setOnShowListener {
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        showKeyboard(edtNote)
    }

    /**
     * Otto delivers booking responses here, and the view model turns them into the success and
     * error observers wired above. Otto calls this only while the fragment is registered on the
     * bus.
     */
    @Subscribe
    fun onRequestResponse(event: IntercityBookEvent) {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        viewModel.onRequestBookResponse(requireContext(), event.response)
    }

    /**
     * Inside run, this is the BookSuccess value, so OpenBookDetailClickListener receives the
     * booking data, not the fragment. A null value or a missing activity shows nothing.
     */
    private fun showRequestSuccess(data: BookSuccess?) {
        data?.run {
            activity?.let { activity ->
                val builder: AlertDialog.Builder?
                var alertDialog: AlertDialog?
                val convertView =
                    layoutInflater.inflate(R.layout.dialog_book_success, null)
                val btnYes = convertView.findViewById(R.id.btnYes) as Button
                val btnNo = convertView.findViewById(R.id.btnNo) as Button
                builder = activity.getBuilder()
                builder.setView(convertView)
                // builder.show creates the dialog, shows it and returns it, so the non-null
                // assertions below hold.
                alertDialog = builder.show()
                // Yes opens the new booking's detail, No just leaves the screen.
                btnYes.addOnClick(OpenBookDetailClickListener(activity, this, alertDialog!!))
                btnNo.addOnClick(RequestSuccessCloseClickListener(activity, alertDialog!!))
            }
        }
    }

    /**
     * Shows one dialog for every charge outcome and picks its content by returnCode. -1 is the
     * pending form, 113 starts Stripe confirmation, 200 opens an external wallet URL, and any
     * other code is a failure offering Retry, or Top up for 519. The dialog is still built and
     * shown after the 113 and 200 branches. Any earlier result dialog is cancelled first.
     */
    private fun handChargeResult(result: TopUpResponse) {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        viewModel.closeLoading()
        dialogError?.cancel()
        activity?.let { activity ->
            val content = layoutInflater.inflate(R.layout.payment_failed_dialog, null)
            val tvMessage = content.findViewById<TextView>(R.id.tv_msg)
            val tvError = content.findViewById<TextView>(R.id.tv_error)
            val tvPayment = content.findViewById<TextView>(R.id.tv_payment)
            val tvFare = content.findViewById<TextView>(R.id.tv_fare)
            val btnDone = content.findViewById<Button>(R.id.btnYes)
            val btnBack = content.findViewById<Button>(R.id.btnNo)
            val imvClose = content.findViewById<View>(R.id.imv_close)
            val imvWaiting = content.findViewById<ImageView>(R.id.imvWaiting)
            Glide.with(activity).load(R.raw.loading_gif).into(imvWaiting)
            val returnCode = result.returnCode
            // The fare comes from the last ETA. With no ETA, the fare text keeps its layout
            // default.
            viewModel.bookETA?.let {
                val currencyISO = it.currencyISO
                val etaFare = it.etaFare
                val fare = NumberUtils.roundNumber(currencyISO, etaFare)
                tvFare.text = fare
            }
            setCardDefault(viewModel.cardDefault(), tvPayment)
            when (returnCode) {
                -1 -> {
                    btnBack.gone()
                    tvError.gone()
                }
                // 113 carries a Stripe client secret. An empty secret skips confirmation, and the
                // dialog below still opens.
                113 -> {
                    val clientSecret = result.response?.clientSecret
                    if (!clientSecret.isNullOrEmpty()) {
                        handStripePreAuth(clientSecret)
                    }
                }

                200 -> {
                    // This code carries a URL for an external wallet app. The booking status is
                    // checked first, then the URL is opened in that fixed package. If that launch
                    // throws (for example, when no such app is installed), the same URL is opened
                    // with any app that handles it. If no app handles it, nothing is opened.
                    val intentUrl = result.response?.url
                    if (!intentUrl.isNullOrEmpty()) {
                        try {
                            val action = Intent.ACTION_VIEW
                            viewModel.checkBookStatus(false)
                            val intent = Intent(action, Uri.parse(intentUrl))
                            intent.setPackage("my.com.tngdigital.ewallet")
                            startActivity(intent)
                        } catch (e: Throwable) {
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)))
                            } catch (e2: Throwable) {
                            }
                        }
                    }
                }
                else -> {
                    // Failed
                    if (returnCode == 519) {
                        // 519 is also the code that showBookError sets for
                        // WALLET_BALANCE_NOT_ENOUGH, so its main button offers a top-up instead of
                        // a retry.
                        btnDone.setText(R.string.top_up)
                    } else {
                        btnDone.setText(R.string.retry)
                    }
                    tvError.visibility()
                    btnBack.visibility()
                    tvMessage.gone()
                    val errorMsg = result.message
                    // ErrorCode maps the return code to a string resource, and a server message,
                    // when present, is added in brackets. Example: resource text Payment failed
                    // with message E12 gives Payment failed [E12].
                    val errorCode = ErrorCode.getErrorCode(returnCode, 1)
                    val errorStr = getString(errorCode)
                    tvError.text = if (errorMsg.isNullOrEmpty()) {
                        errorStr
                    } else {
                        String.format("%s [%s]", errorStr, errorMsg)
                    }
                }
            }
            val dialog = activity.createDialog()
            // Only the pending (-1) form can be dismissed with back. Failures must be answered
            // with a button.
            dialog.setCancelable(returnCode == -1)
            dialog.setContentView(content)
            dialog.show()
            // For every code except 519, Done hides the close icon and retries validBook with the
            // retry flag true. For 519 it marks the top-up currency and opens the top-up screen.
            // In both cases the dialog then closes.
            btnDone.addOnClick {
                if (returnCode != 519) {
                    imvClose.gone()
                    viewModel.validBook(requireContext(), true)
                } else {
                    // go to top up
                    viewModel.addCurrencyTopup()
                    startActivity(TopupActivity.getIntent(activity, null))
                }
                dialog.cancel()
            }
            imvClose.addOnClick {
                dialog.cancel()
            }

            // Back reopens the method picker with showPay true, so picking a method retries the
            // booking at once.
            btnBack.addOnClick {
                showDialogMethod(true)
                dialog.cancel()
            }
            // Kept so the next result can cancel this dialog before showing its own.
            dialogError = dialog
        }
    }

    /**
     * Starts Stripe confirmation of a pre-authorised payment. Affiliates use publicKeyQUp,
     * everyone else publicKey. PaymentConfiguration is set up with that key, and a Stripe client
     * is built from the configured key. The result comes back through onActivityResult. Nothing
     * happens when the payment setting is null, and an empty key shows error 415.
     */
    private fun handStripePreAuth(clientSecret: String) {
        val viewModel = presenter as IntercityViewModel
        val paymentSetting = viewModel.tripViewModel.addCard
        if (paymentSetting != null) {

            val publishKey = if (viewModel.isAffiliate()) {
                paymentSetting.publicKeyQUp
            } else {
                paymentSetting.publicKey
            }
            if (!publishKey.isNullOrEmpty()) {
                PaymentConfiguration.init(requireActivity(), publishKey)
                // Stored in the field because onActivityResult needs the same client to read the
                // confirmation result.
                stripe = Stripe(
                    requireActivity(),
                    PaymentConfiguration.getInstance(requireActivity()).publishableKey
                )
                ActivityUtils.confirmPayment(this, stripe!!, clientSecret)
            } else {
                showError(getString(R.string.error_415))
            }
        }
    }

    /**
     * Turns a booking error code into an action. CREDIT_REQUIRE shows a message and starts the
     * card flow. CONFIRM_PAY and WALLET_BALANCE_NOT_ENOUGH go through handChargeResult with built
     * responses carrying codes -1 and 519. OUT_STANDING_PAYMENT fetches receipts. The location and
     * route conflicts show red toasts.
     */
    private fun showBookError(errorCode: Int) {
        if (errorCode == BookSuccess.CREDIT_REQUIRE) {
            showError(getString(R.string.error_required_credit_card))
            val viewModel = presenter as IntercityViewModel
            onPaymentMethodClick(viewModel.tripViewModel)
        } else if (errorCode == BookSuccess.CONFIRM_PAY) {
            // A response built with code -1 reuses the charge dialog in its pending form.
            val response = TopUpResponse().apply {
                returnCode = -1
            }
            handChargeResult(response)
        } else {
            when (errorCode) {
                BookSuccess.WALLET_BALANCE_NOT_ENOUGH -> {
                    // top up
                    val response = TopUpResponse().apply {
                        // 519 matches the top-up branch in handChargeResult.
                        returnCode = 519
                    }
                    handChargeResult(response)
                }
                BookSuccess.OUT_STANDING_PAYMENT -> {
                    val viewModel = presenter as IntercityViewModel
                    viewModel.getListOutStandingReceipt()
                }
                BookSuccess.LIMIT_POB_DISTANCE -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.route_not_supported,
                            false
                        )
                    }
                }
                BookSuccess.DIFF_PU_COUNTRY -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.destination_must_diffirent_country,
                            false
                        )
                    }
                }
                BookSuccess.DO_NOT_SUPPORT -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.destination_out_of_service,
                            false
                        )
                    }
                }
                BookSuccess.PU_DIFF_EX_DO -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.extra_different_pickup,
                            false
                        )
                    }
                }
                BookSuccess.EX_DO_DIFF_DO -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.extra_destination_are_same,
                            false
                        )
                    }
                }
                BookSuccess.EX_DO_COUNTRY -> {

                    activity?.let {
                        it.showToastRed(
                            R.string.extra_destination_out_of_service,
                            false
                        )
                    }
                }
                BookSuccess.EXTRA_DO_NOT_SUITE -> {
                    activity?.let {
                        it.showToastRed(
                            R.string.extra_not_suitable_for_route,
                            false
                        )
                    }
                }
                else -> {
                    // the code may itself be a string resource id
                    try {
                        // An id with no matching string resource makes getString throw, and the
                        // catch then shows nothing.
                        val msg = getString(errorCode)
                        showError(msg)
                    } catch (e: Throwable) {

                    }
                }
            }
        }
    }

    /**
     * With no cards, this opens the method picker. Otherwise, for the Stripe gateway, a missing
     * public key shows error 415 and stops. Card entry opens only for affiliates or when booking
     * requires a card; in any other case the tap does nothing further.
     */
    private fun onPaymentMethodClick(tripViewModel: TripViewModel) {
        val viewModel = presenter as IntercityViewModel
        if (viewModel.isCardEmpty()) {
            showDialogMethod()
        } else {
            val paymentSetting = tripViewModel.addCard
            if (paymentSetting != null) {
                val paymentMethod = viewModel.getPaymentMethods("credit")
                // A null credit method defaults the gateway to Stripe, so the key check still
                // runs.
                val gateWay = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
                if ("Stripe" == gateWay) {
                    val publicKey = if (viewModel.isAffiliate()) {
                        paymentSetting.publicKeyQUp
                    } else {
                        paymentSetting.publicKey
                    }
                    if (publicKey.isNullOrEmpty()) {
                        // show error
                        requireActivity().showToastRed(
                            R.string.error_415,
                            false
                        )
                        return
                    }
                }

                if (viewModel.isAffiliate() || viewModel.isRequiredCardBooking()) {
                    val affiliate = viewModel.isAffiliate()
                    val details = IntentAddCardModel(paymentSetting, affiliate)
                    val intent = AddCardActivity.getIntent(requireContext(), details)
                    startActivityForResult(intent, ACTION_ADD_CARD)
                }
            }
        }
    }

    /**
     * Runs the same gateway and key check as onPaymentMethodClick but always opens card entry when
     * a payment setting exists. The ACTION_ADD_CARD result reopens the method picker.
     */
    private fun onAddCardClick() {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        val paymentSetting = viewModel.tripViewModel.addCard
        if (paymentSetting != null) {
            val paymentMethod = viewModel.getPaymentMethods("credit")
            val gateWay = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
            if ("Stripe" == gateWay) {
                val publicKey = if (viewModel.isAffiliate()) {
                    paymentSetting.publicKeyQUp
                } else {
                    paymentSetting.publicKey
                }
                if (publicKey.isNullOrEmpty()) {
                    requireActivity().showToastRed(R.string.error_415, false)
                    return
                }
            }
            val affiliate = viewModel.isAffiliate()
            val details = IntentAddCardModel(paymentSetting, affiliate)
            val intent = AddCardActivity.getIntent(requireContext(), details)
            startActivityForResult(intent, ACTION_ADD_CARD)
        }
    }

    private fun showError(msg: String) {
        activity?.let { activity ->
            activity.showToastRed(msg, false)
        }
    }

    /**
     * Fills the trip summary. A null selected date shows Now; otherwise the date is formatted in
     * 12- or 24-hour style as is24h chooses.
     */
    private fun initInfo() {
        val viewModel = presenter as IntercityViewModel
        // time
        val time = viewModel.getSelectDateTime()?.let {
            DateUtils.formatDate(it, viewModel.is24h())
        } ?: getString(R.string.now)
        tvTime.text = time
        // vehicle
        viewModel.routeDetail?.getVehicleType((viewModel.vehicleTypeRequest.value))?.let { vehicleModel ->
            Glide.with(requireContext())
                .load(viewModel.getImageUrl() + vehicleModel.iconSlider)
                .asBitmap()
                .error(R.drawable.vehicle_placeholder_new)
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide delivers the bitmap later. The synthetic imvVehicle is null if the
                    // view was destroyed by then, hence the check.
                    override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                        if (imvVehicle != null) {
                            requireContext().resources.loadVehicle(resource, imvVehicle.minimumWidth, imvVehicle)
                        }
                    }
                })
            tv_vehicle.text = vehicleModel.appDisplayName
            tv_seat.text = vehicleModel.maxPassengersStr
            // The counters need the vehicle's limits. Without a matching vehicle type they are
            // never set up, and no ETA is requested from here.
            initLuggageAndPaxNumber(vehicleModel)
        }
        // Change vehicle
        if (viewModel.routeDetail?.carTypeFirstToSecond?.size ?: 0 > 1) {
            // Change vehicle appears only when the route offers more than one car type. A null
            // list counts as zero.
            tvChangeVehicle.visibility()
        } else {
            tvChangeVehicle.gone()
        }
        // Promo code

        viewModel.promo?.let {
            // An applied promo shows its value for the trip currency with a leading minus sign,
            // for example -$5 for a value shown as $5.
            tvAddPromo.text = String.format("-%s", it.getValue(viewModel.getCurrencyISO()))
        } ?: kotlin.run {
            tvAddPromo.setText(R.string.add_a_promo_code)
        }
        // Card
        setCardDefault(viewModel.cardDefault(), tvMethod)
    }

    /**
     * Sets up the seat (type 0) and luggage (type 1) counters. getNumber returns a pair of the new
     * value and a limit state. Starting from -1 with increase true gives the initial value, which
     * is shown and stored. Each tap cancels a pending ETA debounce, computes the next value from
     * the displayed text and schedules a new ETA. Finally limits are applied, a first ETA is
     * requested with the spinner shown, and the free allowance is drawn.
     */
    private fun initLuggageAndPaxNumber(vehicleNear: RouteDetailModel.VehicleType) {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        // luggage
        val luggageNumber = viewModel.getNumber(-1, 1, true)
            .first.toString()
        tv_value_luggage.text = luggageNumber
        viewModel.setLuggageOrPaxNumber(luggageNumber, 1)
        // seats
        val seatNumber = viewModel.getNumber(-1, 0, true)
            .first.toString()
        tv_seat_value.text = seatNumber
        viewModel.setLuggageOrPaxNumber(seatNumber, 0)
        // Action
        tv_increase_seat.setOnClickListener {
            disposeTimer()
            val current = tv_seat_value.text.toString().toInt()
            val result = viewModel.getNumber(current, 0, true)
                .first
            tv_seat_value.text = result.toString()
            // Seat taps use only the value from getNumber. Their button states come from
            // validateLimit inside updateFreeLugg, after luggage has been re-clamped to the new
            // seat count.
            updateETA(current, result, 0)
            validNumberLugg(result, vehicleNear)
            updateFreeLugg(result, vehicleNear)
        }
        tv_decrease_seat.setOnClickListener {
            disposeTimer()
            val current = tv_seat_value.text.toString().toInt()
            // Decreasing from zero disables Request. The ETA observer enables it again only when
            // seats are above zero.
            if (current == 0) {
                btnRequest.isEnabled = false
            }
            val result = viewModel.getNumber(current, 0, false)
                .first
            tv_seat_value.text = result.toString()
            updateETA(current, result, 0)
            validNumberLugg(result, vehicleNear)
            updateFreeLugg(result, vehicleNear)
        }
        tv_increase_luggage.setOnClickListener {
            disposeTimer()
            // The displayed text is the source of truth between taps. The view model copy is
            // updated inside updateETA.
            val current = tv_value_luggage.text.toString().toInt()
            val result = viewModel.getNumber(current, 1, true)
            tv_value_luggage.text = result.first.toString()
            // Luggage buttons take their state straight from the limit state that getNumber
            // returned.
            processReachLimit(
                result.second,
                tv_increase_luggage,
                tv_decrease_luggage
            )
            updateETA(current, result.first, 1)
        }
        tv_decrease_luggage.setOnClickListener {
            disposeTimer()
            val current = tv_value_luggage.text.toString().toInt()
            val result = viewModel.getNumber(current, 1, false)
            tv_value_luggage.text = result.first.toString()
            processReachLimit(
                result.second,
                tv_increase_luggage,
                tv_decrease_luggage
            )
            updateETA(current, result.first, 1)
        }
        // limit
        validateLimit(
            vehicleNear,
            tv_increase_seat,
            tv_decrease_seat,
            tv_increase_luggage,
            tv_decrease_luggage
        )
        // update ETA
        viewModel.onUpdateETA(requireContext())
        // Stays visible until updateETAObserver hides it on the reply.
        pgETA.visibility()

        // free allowance
        updateFreeLugg(seatNumber.toInt(), vehicleNear)
    }

    /**
     * When extra luggage is not allowed, luggage is capped at seats times free luggage per seat.
     * Example: 3 seats with 2 free each turn a shown 8 into 6. Only the text changes here;
     * updateFreeLugg, called next, stores it. A null allowance flag leaves luggage unchanged.
     */
    private fun validNumberLugg(number: Int, vehicleNear: RouteDetailModel.VehicleType) {
        val limitAndMaxNumber = vehicleNear.routeSettings
        val freeLuggagePerSeat = limitAndMaxNumber?.limitSeatLuggage?.freeLuggagePerSeat ?: 0
        val allowToAddExtraLuggage = limitAndMaxNumber?.limitSeatLuggage?.allowToAddExtraLuggage

        //if allowToAddExtraLuggage == false => max luggage = number total seat * freeLuggagePerSeat
        val freeAllowance = number * freeLuggagePerSeat
        if (allowToAddExtraLuggage == false) {
            if (tv_value_luggage.text.toString().toInt() > freeAllowance) {
                tv_value_luggage.text = freeAllowance.toString()
            }
        }
    }

    /**
     * Shows the free allowance, capped at the vehicle's luggage maximum. Example: 4 seats x 2 = 8
     * with a max of 6 shows 6. A missing maxLuggages leaves the allowance uncapped.
     */
    private fun updateFreeLugg(number: Int, vehicleNear: RouteDetailModel.VehicleType) {
        val limitAndMaxNumber = vehicleNear.routeSettings
        val freeLuggagePerSeat = limitAndMaxNumber?.limitSeatLuggage?.freeLuggagePerSeat ?: 0
        var freeAllowance = number * freeLuggagePerSeat
        //check lug max
        val maxLuggages = vehicleNear.maxLuggages
        if (maxLuggages != null && freeAllowance > maxLuggages) freeAllowance = maxLuggages
        tvFreeAllowance.text = getString(R.string.free_allowance_seats, freeAllowance.toString())
        // reset luggage
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        // Stores the luggage value, which validNumberLugg may have clamped, before limits are
        // recomputed, because validateLimit reads the view model's counts.
        viewModel.setLuggageOrPaxNumber(tv_value_luggage.text.toString(), 1)
        //validate
        validateLimit(
            vehicleNear,
            tv_increase_seat,
            tv_decrease_seat,
            tv_increase_luggage,
            tv_decrease_luggage
        )
    }

    /**
     * With no ETA, the total and the expand icon are hidden. Otherwise the formatted fare is
     * shown, and tapping it opens the estimate dialog for this ETA.
     */
    private fun updateETA(bookETA: BookETA?) {
        if (bookETA == null) {
            tvTotal.gone()
            imvExpand.gone()
        } else {
            tvTotal.visibility()
            tvTotal.text = NumberUtils.roundNumber(bookETA.currencyISO, bookETA.etaFare)
            tvTotal.addOnClick {
                showDialogTripEstimate(bookETA)
            }
        }
    }

    /**
     * The price comes from the ETA. Distance and duration come from the requested vehicle's route
     * settings, so they keep the layout text when no timeAndFare exists. Nothing is shown if the
     * fragment has no activity, because the builder then stays null.
     */
    private fun showDialogTripEstimate(bookETA: BookETA) {
        val convertView = layoutInflater.inflate(R.layout.dialog_info_request_cartype, null)
        val tvTitle = convertView.findViewById(R.id.tvTitle) as TextView
        convertView.findViewById<View>(R.id.tvTypeRate).gone()
        val tvDistance = convertView.findViewById(R.id.tvDistance) as TextView
        val tvPrice = convertView.findViewById(R.id.tvPrice) as TextView
        val tvDuration = convertView.findViewById(R.id.tvDuration) as TextView
        convertView.findViewById<View>(R.id.tvContent).gone()
        val btnOk = convertView.findViewById(R.id.btnOk) as Button
        val alertDialog: AlertDialog?
        var builder: AlertDialog.Builder? = null
        activity?.let { act ->
            builder = act.getBuilder()
        }
        alertDialog = builder?.create()
        alertDialog?.setView(convertView)
        alertDialog?.setCanceledOnTouchOutside(false)
        tvTitle.text = getString(R.string.trip_price)
        tvPrice.text = NumberUtils.roundNumber(bookETA.currencyISO, bookETA.etaFare)
        val viewModel = presenter as IntercityViewModel
        val routeDetail = viewModel.routeDetail
        val vehicleNear = routeDetail
            ?.getVehicleType(viewModel.vehicleTypeRequest.value)
        vehicleNear?.let {
            val routeSettings = it.routeSettings
            val timeAndFare = routeSettings?.timeAndFare
            timeAndFare?.let { timeAndFareModel ->
                val unitDistance = viewModel.getUnitDistance()
                // Example: distance 12.5 with unit mi shows the rounded number and the mi string.
                // Any other unit shows km.
                val distance = if (unitDistance == "mi") {
                    String.format(
                        "%s %s",
                        NumberUtils.roundNumber(timeAndFareModel.distance),
                        getString(R.string.mi)
                    )
                } else {
                    String.format(
                        "%s %s",
                        NumberUtils.roundNumber(timeAndFareModel.distance),
                        getString(R.string.km)
                    )
                }
                tvDistance.text = distance
                // Only the exact value hour selects hours; every other unit is shown as minutes.
                val duration = if (timeAndFareModel.durationUnit == "hour") {
                    String.format("%s %s", timeAndFareModel.duration, getString(R.string.hour))
                } else {
                    String.format("%s %s", timeAndFareModel.duration, getString(R.string.min))
                }
                tvDuration.text = duration
            }
        }
        btnOk.addOnClick {
            alertDialog?.dismiss()
        }
        alertDialog?.show()
    }

    /**
     * Stores the new count at once but requests an ETA only when the count changed, and only after
     * 500 ms with no further tap. Errors from the timer are swallowed. Example: taps at 0, 200 and
     * 400 ms send one request at about 900 ms.
     */
    private fun updateETA(old: Int, result: Int, type: Int) {
        val viewModel = presenter as IntercityViewModel
        viewModel.setLuggageOrPaxNumber(result.toString(), type)
        if (old != result) {
            // debounce the ETA request while the user keeps tapping
            timer = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(Observables.apply())
                .subscribe(Consumer<Long> {
                    (presenter as IntercityViewModel).onUpdateETA(requireContext())
                }, Consumer<Throwable> { })
        }
    }

    /**
     * A disposed or null timer is left alone, so calling this twice is harmless.
     */
    private fun disposeTimer() {
        timer?.let { interval ->
            if (!interval.isDisposed) {
                interval.dispose()
            }
        }
    }

    /**
     * Recomputes both counters' button states from the view model's stored counts, not from the
     * displayed text. A null or zero maximum means unlimited (Int.MAX_VALUE). Seats report 1 at
     * the maximum, 0 below one and 2 otherwise. Luggage reports 1 at its limit, 2 above zero and 0
     * at zero.
     */
    private fun validateLimit(
        vehicleNear: RouteDetailModel.VehicleType,
        tvIncreasePerson: TextView,
        tvDecreasePerson: TextView,
        tvIncreaseLuggage: TextView,
        tvDecreaseLuggage: TextView
    ) {
        val viewModel = presenter
        val paxNumber = viewModel?.paxNumber ?: 0
        val luggageNumber = viewModel?.luggageNumber ?: 0
        var maxPassenger: Int = vehicleNear.maxPassengers
            ?.toInt()
            ?: Int.MAX_VALUE
        // Example: maxPassengers 0 becomes Int.MAX_VALUE, so plus never disables. A negative value
        // is raised to 0, so the maximum always counts as reached.
        maxPassenger = Math.max(if (maxPassenger == 0) Int.MAX_VALUE else maxPassenger, 0)

        var maxLuggage: Int = vehicleNear.maxLuggages
            ?.toInt()
            ?: Int.MAX_VALUE
        maxLuggage = Math.max(if (maxLuggage == 0) Int.MAX_VALUE else maxLuggage, 0)

        val limitAndMaxNumber = vehicleNear.routeSettings
        val allowToAddExtraLuggage = limitAndMaxNumber?.limitSeatLuggage?.allowToAddExtraLuggage
        val freeLuggagePerSeat = limitAndMaxNumber?.limitSeatLuggage?.freeLuggagePerSeat ?: 0
        // With zero seats the allowance falls back to the maximum. Example: 2 seats, 3 free each,
        // maximum 8, extra disallowed gives a limit of 6, so luggage 6 disables plus.
        val freeAllowance = if (paxNumber != 0) paxNumber * freeLuggagePerSeat else maxLuggage
        // passenger
        val reachLimitPassenger = when {
            paxNumber >= maxPassenger -> {
                1
            }
            paxNumber < 1 -> {
                0
            }
            else -> {
                2
            }
        }
        processReachLimit(
            reachLimitPassenger,
            tvIncreasePerson,
            tvDecreasePerson
        )
        // luggage
        val luggageLimit = if (allowToAddExtraLuggage == false && freeAllowance <= maxLuggage) freeAllowance else maxLuggage
        val reachLimitLuggage = when {
            luggageNumber >= luggageLimit -> {
                1
            }
            luggageNumber > 0 -> {
                2
            }
            else -> {
                0
            }
        }
        processReachLimit(
            reachLimitLuggage,
            tvIncreaseLuggage,
            tvDecreaseLuggage
        )
    }

    /**
     * Lists the cards CreditCard.filter keeps for the personal, cash, wallet and wallet-app types,
     * preselecting the default card. Apply makes the choice the default and, when showPay is true
     * (from the failed-charge dialog), retries the booking. The sheet ignores outside taps and
     * back, so only Apply or Cancel close it.
     */
    private fun showDialogMethod(showPay: Boolean = false) {
        if (cardDialog != null) {
            cardDialog?.cancel()
        }
        val viewModel = presenter as IntercityViewModel
        val cards = ArrayList(viewModel.getCards())
        val list = CreditCard.filter(
            false,
            cards,
            arrayListOf(CreditCard.PERSONAL, CreditCard.CASH, CreditCard.WALLET, CreditCard.TNG_WALLET)
        )
        val dialog = requireContext().createDialog()
        val convertView = layoutInflater.inflate(R.layout.list_methods_dialog, null)
        val adapter = PaymentMethodAdapter(requireActivity(), mWalletBrandOn)
        adapter.clear()
        adapter.addAll(list)
        adapter.setPaxWalletBalance(filterBalanceByCurrency())
        val defaultCard = viewModel.cardDefault()
        // The fallback 0 applies only when there is no default card. A default card missing from
        // the filtered list gives indexOf -1.
        adapter.setSelectedIndex(defaultCard?.let {
            list.indexOf(it)
        } ?: 0)

        val btnOk = convertView.findViewById<View>(R.id.btnApply)
        val tvAddCard = convertView.findViewById<View>(R.id.tvAddCard)
        tvAddCard.visibility()
        val btnCancel = convertView.findViewById<View>(R.id.btnCancel)
        // Apply is usable only while the adapter has a selected item.
        btnOk.isEnabled = adapter.getItem() != null

        btnOk.addOnClick {
            val card = adapter.getItem()
            if (card != null) {
                setCardDefault(card, tvMethod)
                // update
                viewModel.updateDefault(card)
                if (showPay) {
                    viewModel.validBook(requireContext(), false)
                }
                dialog.cancel()
            }
        }
        btnCancel.addOnClick {
            dialog.cancel()
        }
        // Add card leaves this sheet open. After a card is added, onActivityResult calls this
        // method again, which cancels the sheet and rebuilds the list.
        tvAddCard.addOnClick {
            onAddCardClick()
        }

        val lv: ListView = convertView.findViewById(R.id.lvPaymentMethods)
        lv.setOnItemClickListener { _, _, position, _ ->
            adapter.setSelectedIndex(position)
            adapter.notifyDataSetChanged()
            btnOk.isEnabled = adapter.getItem() != null
        }
        lv.adapter = adapter
        dialog.setContentView(convertView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener {
            BottomSheetBehavior.from(convertView.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        cardDialog = dialog
    }

    /**
     * In auto-apply mode, referral promos are picked out and the first usable one is applied with
     * no dialog. Otherwise an empty or null list goes straight to manual entry, and a non-empty
     * list opens a picker with the applied promo preselected.
     */
    private fun getListPromoOk(promos: List<Promo>?) {
        if (autoApplyPromo) {
            val promoCodes = promos!!.filter {
                // Lowercasing with Locale.US lets Referral and REFERRAL match too.
                it.promoCustomerType?.lowercase(Locale.US) == "referral"
            }
            promoCodes.let {
                val list = it.filterPromo()
                if (list.isNotEmpty()) {
                    setPromo(list.first())
                    val viewModel: IntercityViewModel = presenter as IntercityViewModel
                    viewModel.mPromoCustomerType = list.first().promoCustomerType
                }
            }
            // Cleared even when no referral promo is found, so auto-apply happens at most once per
            // view creation.
            autoApplyPromo = false
        } else {
            if (promos.isNullOrEmpty()) {
                addPromo()
            } else {
                val list = promos.filterPromo()
                val viewModel: IntercityViewModel = presenter as IntercityViewModel
                val currentPromo = viewModel.promo
                val index = if (currentPromo != null) {
                    list.indexOf(currentPromo)
                } else {
                    -1
                }
                promoSelectionAdapter = PromoSelectionAdapter(requireContext(), viewModel.getCurrencyISO())
                promoSelectionAdapter?.index = index
                promoSelectionAdapter?.addAll(list)
                promoDialog = requireContext().createDialog()

                val convertView = layoutInflater.inflate(R.layout.promo_dialog, null)
                val lv: ListView = convertView.findViewById(R.id.lvPromo)
                val btnAddPromo = convertView.findViewById<View>(R.id.add_promo)
                val btnOk = convertView.findViewById<View>(R.id.btnApply)
                val btnCancel = convertView.findViewById<View>(R.id.btnCancel)
                lv.setOnItemClickListener { _, _, position, _ ->
                    promoSelectionAdapter?.index = position
                    promoSelectionAdapter?.notifyDataSetChanged()
                }
                lv.adapter = promoSelectionAdapter
                btnAddPromo.addOnClick {
                    addPromo()
                }
                // Apply sends the selected promo for checking. A null selection clears the promo
                // instead (see checkPromo).
                btnOk.addOnClick {
                    checkPromo(promoSelectionAdapter?.item)
                }
                // Cancel removes any applied promo, not just the selection.
                btnCancel.addOnClick {
                    hideKeyboard()
                    setPromo(null)
                    promoDialog?.cancel()
                }
                // index -1 means no promo is applied, so the Cancel button, which would remove it,
                // is hidden.
                if (index == -1) {
                    btnCancel.gone()
                } else {
                    btnCancel.visibility()
                }
                // After show, the sheet is forced open through the BottomSheetBehavior found in
                // the content parent's layout params. Any other behaviour is left alone.
                promoDialog?.let { dialog ->
                    dialog.setContentView(convertView)
                    dialog.show()
                    (convertView.parent as View?)?.layoutParams?.let { layoutParams ->
                        (layoutParams as CoordinatorLayout.LayoutParams).behavior?.let { behavior ->
                            if (behavior is BottomSheetBehavior<*>) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Manual promo entry. Each text change enables Apply and shows the clear icon only when the
     * field has text. The code goes to addPromoCode, and the reply reaches addPromoOK through
     * promoResponse.
     */
    private fun addPromo() {
        activity?.let { act ->
            val builder = act.getBuilder()
            val convertView = layoutInflater.inflate(R.layout.promo_add_dialog, null)
            val edtPromoCode = convertView.findViewById<EditText>(R.id.edtPromoCode)
            val imvClear = convertView.findViewById<ImageButton>(R.id.imv_clear)
            val btnOk = convertView.findViewById<Button>(R.id.btnApply)
            val btnCancel = convertView.findViewById<Button>(R.id.btnCancel)
            builder.setView(convertView)
            addPromoDialog = builder.create()
            edtPromoCode.addTextChange {
                val isEmpty = it?.toString().isNullOrEmpty()
                btnOk.isEnabled = !isEmpty
                if (isEmpty) {
                    imvClear.gone()
                } else {
                    imvClear.visibility()
                }
            }
            btnOk.addOnClick {
                val viewModel: IntercityViewModel = presenter as IntercityViewModel
                viewModel.addPromoCode(edtPromoCode.text.toString(), requireContext())
            }
            btnCancel.addOnClick {
                hideKeyboard()
                addPromoDialog?.cancel()
            }
            imvClear.addOnClick {
                edtPromoCode.setText("")
            }
            showKeyboard(edtPromoCode)
            addPromoDialog?.show()
        }
    }

    /**
     * A non-null promo goes to checkPromoCode for checking. A null one clears the promo, refreshes
     * the ETA and resets the label without a request.
     */
    private fun checkPromo(promo: Promo?) {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        if (promo != null) {
            viewModel.checkPromoCode(promo, requireContext())
        } else {
            viewModel.promo = promo
            viewModel.onUpdateETA(requireContext())
            tvAddPromo.setText(R.string.add_a_promo_code)
        }
    }

    /**
     * Applies or clears a promo without checking it, then refreshes the ETA so the total reflects
     * it and updates the label.
     */
    private fun setPromo(promo: Promo?) {
        val viewModel: IntercityViewModel = presenter as IntercityViewModel
        viewModel.promo = promo
        viewModel.onUpdateETA(requireContext())
        promo?.let {
            tvAddPromo.text = String.format("-%s", it.getValue(viewModel.getCurrencyISO()))
        } ?: kotlin.run {
            tvAddPromo.setText(R.string.add_a_promo_code)
        }
    }

    /**
     * For the checkPromotionCode action, both promo dialogs close and the promo is applied. For
     * any other action, the code is added to the picker and selected when the picker is open;
     * otherwise it is sent for checking straight away.
     */
    private fun addPromoOK(promo: Promo?, action: String?) {
        hideKeyboard()
        if ("checkPromotionCode" == action) {
            addPromoDialog?.cancel()
            promoDialog?.cancel()
            setPromo(promo)
        } else {
            if (promoDialog?.isShowing == true) {
                addPromoDialog?.cancel()
                // Set together with promoDialog in getListPromoOk, so it exists whenever that
                // dialog is showing.
                val adapter = promoSelectionAdapter!!
                adapter.add(promo)
                val indexItem = adapter.getPosition(promo)
                // getPosition gives -1 when the item is absent, and the selection then stays where
                // it was.
                if (indexItem != -1) {
                    adapter.index = indexItem
                }
                activity?.let { act ->
                    act.showToastBlue(
                        R.string.add_promo_success,
                        false
                    )
                }
            } else {
                activity?.let { act ->
                    act.showToastBlue(
                        R.string.add_promo_success,
                        false
                    )
                }
                checkPromo(promo)
            }
        }
    }

    /**
     * Labels a method row by card type. 0 and 1 show the masked number and brand icon, 2 cash, 3
     * direct invoice, 4 fleet card, 5 corporate prepaid, 6 wallet and 7 the wallet app. Any other
     * type, or a null card, shows Payment with the cash icon. A null TextView does nothing.
     */
    private fun setCardDefault(card: CreditCard?, tvMethod: TextView?) {
        tvMethod?.let { tv ->
            val type = card?.type
            var icon = R.drawable.ic_cash
            when (type) {
                2 -> {
                    // cash
                    tv.setText(R.string.cash)
                }
                // The non-null assertion below holds because a null card has a null type and falls
                // to else.
                1,
                0 -> {
                    // card
                    this.setCardMask(card!!, tv)
                    icon = getCardImageFromCardType(card.cardType, mWalletBrandOn)
                }
                3 -> {
                    // Direct invoice
                    tv.setText(R.string.direct_invoicing)
                    icon = R.drawable.ic_direct
                }
                4 -> {
                    // external
                    tv.setText(R.string.fleet_card)
                    icon = R.drawable.ic_extenal
                }
                5 -> {
                    // prepaid
                    tv.setText(R.string.corp_prepaid)
                    icon = R.drawable.ic_pre_paid
                }
                6 -> {
                    // wallet
                    tv.setText(R.string.wallet)
                    icon = if (mWalletBrandOn) {
                        R.drawable.ic_wallet_brand
                    } else {
                        R.drawable.ic_wallet
                    }
                }
                7 -> {
                    tv.setText(R.string.tng_ewallet)
                    icon = R.drawable.ic_tng_wallet
                }
                else -> {
                    tv.setText(R.string.payment)
                }
            }
            // A 0 icon, possible only from getCardImageFromCardType, leaves the existing drawable
            // in place.
            if (icon != 0) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context?.getDrawables(icon),
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Keeps the last four characters after one asterisk. Example: 4242424242424242 becomes *4242.
     * Masks of four characters or fewer, and empty ones, are shown unchanged.
     */
    private fun setCardMask(card: CreditCard, tv: TextView?) {
        var cardNumberMask = card.cardMask
        if (!cardNumberMask.isNullOrEmpty() && cardNumberMask.length > 4) {
            cardNumberMask = "*" + cardNumberMask.takeLast(4)
        }
        tv?.text = cardNumberMask
    }

    /**
     * Returns the first wallet balance whose currency equals the trip currency, or null when there
     * is no balance list or no match. The result is passed to the method adapter.
     */
    private fun filterBalanceByCurrency(): CreditBalance? {
        val viewModel = presenter as IntercityViewModel
        viewModel.tripViewModel.paxWalletBalance?.let { response ->
            response.paxWallet?.let { creditBalanceList ->
                val currencyISO = viewModel.getCurrencyISO()
                for (cb: CreditBalance in creditBalanceList) {
                    if (cb.currencyISO!! == currencyISO) {
                        return cb
                    }
                }
            }
        }
        return null
    }

    /**
     * Colours mirror the enabled state, so disabled buttons look greyed. Any other value,
     * including null, leaves both buttons as they were.
     */
    private fun processReachLimit(
        model: Int?,
        tvIncrease: TextView,
        tvDecrease: TextView
    ) {
        // model
        // 0: minimum reached
        // 1: maximum reached
        // 2: within range
        when (model) {
            0 -> {
                tvIncrease.setTextColor(requireActivity().getColors(R.color.text_time))
                tvDecrease.setTextColor(requireActivity().getColors(R.color.text_disable))
                tvIncrease.isEnabled = true
                tvDecrease.isEnabled = false
            }
            1 -> {
                tvIncrease.setTextColor(requireActivity().getColors(R.color.text_disable))
                tvDecrease.setTextColor(requireActivity().getColors(R.color.text_time))
                tvIncrease.isEnabled = false
                tvDecrease.isEnabled = true
            }
            2 -> {
                tvIncrease.setTextColor(requireActivity().getColors(R.color.text_time))
                tvDecrease.setTextColor(requireActivity().getColors(R.color.text_time))
                tvIncrease.isEnabled = true
                tvDecrease.isEnabled = true
            }
        }
    }

    /**
     * Shows the short form of pickup and destination in the view model's address format. A null
     * location leaves its TextView empty.
     */
    private fun initLocation() {
        val viewModel = presenter as IntercityViewModel
        // pickup
        val pickup = viewModel.pickUp
        // destination
        val dropOut = viewModel.destination
        // format address
        val formatAddress = viewModel.getFormatAddress()
        tvPickup.text = pickup?.shortAddress(formatAddress)
        tvDestination.text = dropOut?.shortAddress(formatAddress)
    }

    /**
     * Hides the row when the list is null or empty. Otherwise it shows the row: with any service
     * enabled, the label carries the total fee of the enabled services in the trip currency and
     * the button says Change. Example: enabled fees 5.0 and 2.5 give the label followed by the
     * rounded 7.5. With none enabled, the button says Add.
     */
    private fun visibleAddServices(additionalServices: ArrayList<AddServiceModel>?) {
        if (additionalServices.isNullOrEmpty()) {
            tvAdditional.gone()
            viewAdditional.gone()
            tvEditAddl.gone()
        } else {
            val viewModel = presenter as IntercityViewModel
            val currencyISO = viewModel.getCurrencyISO()
            val enable = additionalServices.filter { it.enable }
            if (enable.isNotEmpty()) {
                tvEditAddl.text = getString(R.string.change)
                // set fee
                val totalFee = getSumFeeByCurrency(additionalServices, currencyISO)
                tvAdditional.text = String.format(
                    Locale.US, "%s (%s)",
                    getString(R.string.additional_services),
                    NumberUtils.roundNumber(currencyISO, totalFee)
                )
            } else {
                tvAdditional.text = getString(R.string.additional_services)
                tvEditAddl.text = getString(R.string.add)
            }

            tvAdditional.visibility()
            viewAdditional.visibility()
            tvEditAddl.visibility()
        }
    }

    /**
     * Adds each enabled service's value for the given currency. A list with none enabled sums to
     * 0.0.
     */
    private fun getSumFeeByCurrency(addServiceModels: List<AddServiceModel>, currencyISO: String): Double {
        var totalFee = 0.0
        for (item in addServiceModels) {
            if (item.enable) {
                val model = item.filterModelByCurrencyISO(currencyISO)
                totalFee += model.value
            }
        }
        return totalFee
    }

    /**
     * Stripe results are tried first whenever a client exists: code 0 checks the booking status,
     * and other codes show their message if there is one. Then, for RESULT_OK only, third-party
     * returns check the status, option results go to the view model, and card results reopen the
     * method picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.let {
            ActivityUtils.onPaymentResult(it, requestCode, data) { code ->
                if (code.first == 0) {
                    presenter?.checkBookStatus()
                } else {
                    val msg = code.second
                    if (!msg.isNullOrEmpty()) {
                        activity?.let { act ->
                            act.showToastRed(msg, true)
                        }
                    }
                }
            }
        }
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                THIRD_PARTY_CODE -> {
                    val viewModel = presenter
                    viewModel?.checkBookStatus()
                }
                ACTION_ADD_ADDITIONAL -> {
                    val viewModel: IntercityViewModel = presenter as IntercityViewModel
                    viewModel.onAdditionalServiceResult(requireContext(), data)
                }
                ACTION_ADD_CARD -> {
                    this.showDialogMethod()
                }
            }
        }
    }

    /**
     * Request codes for startActivityForResult. They must stay distinct so onActivityResult can
     * route each result to its branch.
     */
    companion object {
        private const val THIRD_PARTY_CODE = 102
        private const val ACTION_ADD_ADDITIONAL = 103
        private const val ACTION_ADD_CARD = 105
    }
}
