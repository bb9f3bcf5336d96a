/*
 * Shows the receipt for a finished trip: fare breakdown, payment status and driver and vehicle
 * details, taken from the injected receipt, plus optional rating and tipping while the trip is
 * still open for it. onViewCreated wires the widgets and the presenter's LiveData streams, decides
 * whether the rate-and-tip panel is editable, then fills the receipt views. The rating submission
 * gives a result code that can end the flow, open a wallet link, or start a card confirmation. The
 * card confirmation needs both a client secret from that result and card keys from the card list,
 * and whichever arrives second starts it. The tip radio group, the tip label and the custom-tip
 * dialog share previousId, newTip and the isProgress flag, so changes to one must keep the others
 * in step.
 */
package com.ralvalix.pegasus.ui.receipt

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.SendEmailResponse
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.invisible
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

// Receipt screen : show complete trip info / Charge fee info
@ActivityScoped
class ReceiptFragment @Inject constructor() : AppFragment2<ReceiptViewModel>() {

    /**
     * Receipt being displayed; when it is null, onViewCreated closes the activity before any
     * receipt view is filled.
     */
    @Inject
    @JvmField
    var receipt: Receipt? = null
    /**
     * The email action in the options menu; set only once the menu is inflated, so
     * checkAndHidePrice can hide it.
     */
    private var btnEmail: MenuItem? = null
    /**
     * Address from the last send attempt, kept so sendMailOk can put it in the success message
     * after the asynchronous reply.
     */
    private var emailSent: String? = null
    /**
     * Read once from the presenter in onViewCreated, before initReceipt, isShowReason and
     * onSubmitClick use it to decide whether the vehicle rating counts.
     */
    private var isShowVehicleRate = false
    /**
     * Radio button id of the last preset tip applied; -1 means none, which RadioGroup.check treats
     * as clearing the selection.
     */
    private var previousId = -1
    /**
     * Raw tip amounts behind the three preset radio buttons, filled by initValueDefault; a slot
     * with no positive value stays 0.0.
     */
    private var noneFormatValue1 = 0.0
    private var noneFormatValue2 = 0.0
    private var noneFormatValue3 = 0.0
    /**
     * Set to true just before a programmatic RadioGroup.check so the checked-change listener skips
     * that one event and resets the flag.
     */
    private var isProgress = false
    private var addlDialog: AlertDialog? = null
    private var subtotalDialog: AlertDialog? = null
    /**
     * Tip chosen for submission; 0.0 means no tip and is sent as such in the rating payload.
     */
    private var newTip: Double? = 0.0
    /**
     * Created in confirmPayment and kept so onActivityResult can hand the payment result to it;
     * while it is null, results are ignored.
     */
    private var stripe: Stripe? = null
    /**
     * Client secret from a rating result; when it is set, a later card-list reply starts
     * confirmPayment.
     */
    private var clientSecret: String? = null
    /**
     * Card keys from the latest card-list reply; confirmPayment picks its publishable key from
     * here.
     */
    private var addCard: ListCardResponse.AddCard? = null
    /**
     * Window in which a trip can still be rated or tipped: 259200000 ms is 72 hours, measured from
     * the completed time.
     */
    private val mTime = 259200000 // 3 days
    override fun getDefaultLayout(): Int {
        return R.layout.receipt_detail_frag
    }

    /**
     * Observers and listeners are attached before the null-receipt check, and the panel branch
     * below already handles a null receipt by hiding it, so the order is safe to keep.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Must be read before initReceipt, which shows the vehicle rating row only when this is
        // true.
        isShowVehicleRate = presenter!!.isShowVehicleRate()

        val subTotal = requireView().findViewById<ImageView>(R.id.imvSubTotal)
        subTotal.addOnClick {
            onSubTotalClick()
        }

        // The three observers tie asynchronous presenter calls back to this screen; they are bound
        // to the fragment's lifecycle, not the view's.
        presenter!!.sendMailObservable.observe(this, Observer { sendEmailResponse -> sendMailOk(sendEmailResponse) })

        // The book id is stamped onto the result before it is handled so the id guard in
        // ratingResponse accepts results that arrive through this stream.
        presenter!!.ratingObservable.observe(this, Observer { t ->
            t?.bookId = receipt?.bookId ?: ""
            ratingResponse(t)
        })

        // If a rating result has already stored a client secret, this reply is the missing half
        // and confirmation starts at once; otherwise the cards are just kept.
        presenter!!.listCardsObservable.observe(this, Observer { t ->
            addCard = t?.addCard
            if (!clientSecret.isNullOrEmpty()) confirmPayment()
        })


        // Editable mode: the rate-and-tip panel shows only for an unrated, untipped receipt within
        // the 72-hour window, and tipping also needs tipAble.
        if (showAddTipRate()) {
            if (tipAble()) {
                val viewAddTip = requireView().findViewById<View>(R.id.viewAddTip)
                viewAddTip.visibility()
                initValueDefault()
            } else {
                val viewAddTip = requireView().findViewById<View>(R.id.viewAddTip)
                viewAddTip.gone()
            }

            val viewSubmit = requireView().findViewById<ConstraintLayout>(R.id.viewSubmit)
            viewSubmit.visibility()

            // Rating bars become user-adjustable here; in the other branch they only show stored
            // ratings.
            requireView().findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(false)
            requireView().findViewById<RatingBar>(R.id.rtbVehicle).setIsIndicator(false)

            val btnSubmit = requireView().findViewById<Button>(R.id.btnSubmit)
            btnSubmit.addOnClick {
                onSubmitClick()
            }

        } else {
            val viewAddTip = requireView().findViewById<View>(R.id.viewAddTip)
            viewAddTip.gone()

            val viewSubmit = requireView().findViewById<ConstraintLayout>(R.id.viewSubmit)
            viewSubmit.gone()

            requireView().findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(true)
            requireView().findViewById<RatingBar>(R.id.rtbVehicle).setIsIndicator(true)
        }

        // The isProgress gate: a user tap finds it false, sets it and runs the branch, and
        // applyNewTip clears it again. A programmatic check() made with the flag already true is
        // swallowed here. Example: with 10.0 applied from rdb10, the user taps More and cancels;
        // the cancel handler sets the flag and re-checks rdb10, this listener returns early, and
        // newTip stays 10.0 without being applied again.
        requireView().findViewById<RadioGroup>(R.id.rdgTips).setOnCheckedChangeListener { _: RadioGroup, i: Int ->
            if (isProgress) {
                isProgress = false
                return@setOnCheckedChangeListener
            } else {
                isProgress = true
            }
            // Each preset records its id in previousId so a cancelled custom-tip dialog can
            // restore it.
            when (i) {
                R.id.rdb5 -> {
                    previousId = R.id.rdb5
                    applyNewTip(noneFormatValue1)
                }
                R.id.rdb10 -> {
                    previousId = R.id.rdb10
                    applyNewTip(noneFormatValue2)
                }
                R.id.rdb15 -> {
                    previousId = R.id.rdb15
                    applyNewTip(noneFormatValue3)
                }
                // The More option clears the gate at once because the tip is applied later from
                // the dialog; previousId is left as is for the cancel path.
                R.id.rdbMore -> {
                    isProgress = false
                    showDialogSetTip()
                }
                -1 -> {
                    isProgress = false
                    newTip = 0.0
                    val tvTipChooses = requireView().findViewById<TextView>(R.id.tvTipChooses)
                    tvTipChooses.gone()
                    val btnSubmit = requireView().findViewById<Button>(R.id.btnSubmit)
                    btnSubmit.text = getString(R.string.submit)
                }
            }
        }

        // Tapping the chosen-tip label removes the tip. The view is reset by hand, and the
        // check(-1) that follows is absorbed by the gate, so the -1 branch above is not run twice.
        val tipChooses = requireView().findViewById<TextView>(R.id.tvTipChooses)
        tipChooses.addOnClick {
            newTip = 0.0
            val tvTipChooses = requireView().findViewById<TextView>(R.id.tvTipChooses)
            tvTipChooses.gone()
            val btnSubmit = requireView().findViewById<Button>(R.id.btnSubmit)
            btnSubmit.text = getString(R.string.submit)
            isProgress = true
            previousId = -1
            requireView().findViewById<RadioGroup>(R.id.rdgTips).check(previousId)
        }

        // A rating of zero is raised to one star, so the driver rating stays at one star or more.
        requireView().findViewById<RatingBar>(R.id.rtbDriver).setOnRatingBarChangeListener { _, p1, _ ->
            if (p1 == 0f) requireView().findViewById<RatingBar>(R.id.rtbDriver).rating = 1f
        }

        // The same one-star floor applies to the vehicle rating.
        requireView().findViewById<RatingBar>(R.id.rtbVehicle).setOnRatingBarChangeListener { _, p1, _ ->
            if (p1 == 0f) requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating = 1f
        }


        if (receipt == null) {
            // No receipt for this trip, close the screen.
            activity?.finish()
            return
        }

        // Fills the views last, after the panel mode is set, so its early return for cancelled
        // trips can still hide the rating views that were shown above.
        initReceipt()
    }

    /**
     * Labels the three preset tip buttons from the presenter's defaults. Index 0, 1 and 2 fill
     * rdb5, rdb10 and rdb15; any further entries are ignored. Example: defaults of 2.0, 0.0 and
     * 5.0 in the receipt's currency fill the first and third buttons, and the second keeps its
     * layout text with a raw value of 0.0. An empty list hides the tip area; a null list leaves it
     * as is.
     */
    private fun initValueDefault() {
        presenter?.getValuesDefaultTipAfterRide()?.let {
            if (it.isNotEmpty()) {
                it.mapIndexed { i, modelTipDefault ->
                    // return the correct tip by currency
                    val tipValues = modelTipDefault.values!!
                    val value = filterByCurrency(tipValues)?.value!!
                    if (value > 0) {
                        val numberShow = NumberUtils.formatAmount(value)
                        when (i) {
                            0 -> {
                                val rdbTip5 = requireView().findViewById<RadioButton>(R.id.rdb5)
                                rdbTip5.text = numberShow
                                noneFormatValue1 = value
                            }
                            1 -> {
                                val rdbTip10 = requireView().findViewById<RadioButton>(R.id.rdb10)
                                rdbTip10.text = numberShow
                                noneFormatValue2 = value
                            }
                            2 -> {
                                val rdbTip15 = requireView().findViewById<RadioButton>(R.id.rdb15)
                                rdbTip15.text = numberShow
                                noneFormatValue3 = value
                            }
                        }
                    }
                }
            } else {
                val viewAddTip = requireView().findViewById<View>(R.id.viewAddTip)
                viewAddTip.gone()
            }
        }
    }

    /**
     * Returns the first balance whose currency code equals the receipt's, or null when none
     * matches or the receipt is null.
     */
    private fun filterByCurrency(values: ArrayList<CreditBalance>): CreditBalance? {
        return values.filter { receipt?.currencyISO == it.currencyISO }.getOrNull(0)
    }


    /**
     * Records the tip, shows it formatted in the receipt's currency on the removable label, and
     * switches the submit button to its with-tip text. Clearing isProgress re-arms the radio
     * listener for the next user tap.
     */
    private fun applyNewTip(value: Double) {
        isProgress = false
        newTip = value
        val tvTipChooses = requireView().findViewById<TextView>(R.id.tvTipChooses)
        tvTipChooses.text = NumberUtils.roundNumber(receipt?.currencyISO, newTip ?: 0.0)
        tvTipChooses.visibility()
        val btnSubmit = requireView().findViewById<Button>(R.id.btnSubmit)
        btnSubmit.text = getString(R.string.submit_with_tip)

        val rtbDriver = requireView().findViewById<RatingBar>(R.id.rtbDriver)

        // A tip given before rating gives empty ratings five stars; the vehicle bar is only
        // touched when it is on screen.
        if (rtbDriver.rating == 0f) requireView().findViewById<RatingBar>(R.id.rtbDriver).rating = 5f
        val rtbVehicle = requireView().findViewById<RatingBar>(R.id.rtbVehicle)
        if (rtbVehicle.isShown && rtbVehicle.rating == 0f) requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating = 5f
    }


    /**
     * Custom tip dialog. Save applies any text that parses as a Double; Cancel restores the
     * previous preset via the isProgress gate, or clears the selection when previousId is -1. A
     * saved custom tip leaves the More button checked and previousId unchanged.
     */
    private fun showDialogSetTip() {
        val activity = activity ?: return
        val builder = getBuilder(activity)
        val inflater = layoutInflater
        @SuppressLint("InflateParams")
        val dialogLayout = inflater.inflate(R.layout.set_tip_dialog, null)
        val edtTipValue = dialogLayout.findViewById<EditText>(R.id.edtTipValue)
        val btnSave = dialogLayout.findViewById<Button>(R.id.btnSave)
        val tvType = dialogLayout.findViewById<android.widget.TextView>(R.id.tvType)
        // The currency symbol next to the input comes from the receipt's currency code.
        tvType.text = NumberUtils.getCurrency(receipt?.currencyISO).symbol
        btnSave.setText(R.string.apply)
        val btnCancel = dialogLayout.findViewById<Button>(R.id.btnCancel)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // allow saving only a valid amount
        edtTipValue.addTextChange {
            btnSave.isEnabled = it.toString().toDoubleOrNull() != null
        }

        btnSave.addOnClick {
            // The guard repeats the text-change check in case Save is tapped while the text does
            // not parse.
            val tipValue = edtTipValue.text.toString().toDoubleOrNull() ?: return@addOnClick
            applyNewTip(tipValue)
            hideKeyboard()
            dialog.cancel()
        }

        btnCancel.addOnClick {
            hideKeyboard()
            dialog.cancel()
            isProgress = true
            requireView().findViewById<RadioGroup>(R.id.rdgTips).check(previousId)
        }

        showKeyboard(edtTipValue)
        dialog.show()
    }

    /**
     * Tipping is offered only when the receipt carries no tip yet and tip methods are configured.
     * The lowercased transaction status picks the flag: credit and corporate card share one flag,
     * and the two wallet statuses each have their own. Any other status gives false; the chosen
     * flag is asserted non-null.
     */
    private fun tipAble(): Boolean {
        if (receipt != null && receipt!!.tip == 0.toDouble()) {
            val tipMethod = presenter!!.getTipMethods() ?: return false
            when (receipt!!.transactionStatus?.toLowerCase(Locale.US)) {
                "credit", "corporatecard" -> {
                    return tipMethod.credit!!
                }
                "paxwallet" -> {
                    return tipMethod.wallet!!
                }
                "tngewallet" -> {
                    return tipMethod.tnGeWallet!!
                }
            }
        }
        return false
    }

    /**
     * True only if no after-trip tip, no driver rating and no vehicle rating exist and completion
     * is under 72 hours ago. Example: completed 80 hours ago gives 288000000 ms, which is at least
     * 259200000, so false. The completed time must be present.
     */
    private fun showAddTipRate(): Boolean {
        val thisReceipt = receipt ?: return false
        if (thisReceipt.tipAfterCompleted != 0.0) {
            return false
        } else {
            if (thisReceipt.driverRate != 0) return false
            if (thisReceipt.vehicleRate != 0) return false
            val completedMills = DateUtils.parseDate(thisReceipt.completedTime!!).time
            val current = System.currentTimeMillis()
            if (current - completedMills >= mTime) return false
        }
        return true
    }

    /**
     * Fills every receipt view. Optional fee rows are shown or fully hidden (value, title and
     * divider) by their flags. Cancelled-type statuses return early before the rating views are
     * filled.
     */
    private fun initReceipt() {
        val thisReceipt = receipt ?: return
        val currencyISO = thisReceipt.currencyISO
        val extraDestination = thisReceipt.extraDestination
        // The minimum-fare note shows only when isMinimum is exactly 1.
        if (thisReceipt.isMinimum == 1) {
            requireView().findViewById<TextView>(R.id.tvMinimum).visibility()
        } else {
            requireView().findViewById<TextView>(R.id.tvMinimum).gone()
        }

        if (!thisReceipt.destination.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvDestination).visibility()
            requireView().findViewById<TextView>(R.id.tvDestination).text = thisReceipt.destination
        }

        // With an extra stop, the first extra address is shown and the destination takes a
        // second-stop icon.
        if (!extraDestination.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvExtraDestination).visibility()
            requireView().findViewById<TextView>(R.id.tvDestination).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_des_2, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.tvExtraDestination).text = extraDestination[0].address
        }

        // This flag controls three rows here: airport surcharge, meet-driver fee and toll fee.
        if (thisReceipt.airportActive) {
            requireView().findViewById<TextView>(R.id.tvAirportValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.airportSurcharge)
        } else {
            requireView().findViewById<TextView>(R.id.tvAirportValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleAirport).gone()
            requireView().findViewById<View>(R.id.viewAirport).gone()
        }

        if (thisReceipt.airportActive) {
            requireView().findViewById<TextView>(R.id.tvMeetDriverValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.meetDriverFee)
        } else {
            requireView().findViewById<TextView>(R.id.tvMeetDriverValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleMeetDriver).gone()
            requireView().findViewById<View>(R.id.viewMeetDriver).gone()
        }

        if (thisReceipt.airportActive) {
            requireView().findViewById<TextView>(R.id.tvTollFeeValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.tollFee)
            // For the superHelper service type the toll row is retitled to the shopping-bill
            // string.
            if(thisReceipt.carTypeService == "superHelper") requireView().findViewById<TextView>(R.id.tvTitleTollFee).text = getString(R.string.shopping_bill)
        } else {
            requireView().findViewById<TextView>(R.id.tvTollFeeValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleTollFee).gone()
            requireView().findViewById<View>(R.id.viewTollFee).gone()
        }

        if (thisReceipt.techFeeActive) {
            requireView().findViewById<TextView>(R.id.tvTechFeeValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.techFee)
        } else {
            requireView().findViewById<TextView>(R.id.tvTechFeeValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleTechFee).gone()
            requireView().findViewById<View>(R.id.viewTechFee).gone()
        }

        // The booking-fee row shows when the fee is active or the booking came from Partner or
        // mDispatcher, compared case-insensitively, and its value is the partner commission.
        if (thisReceipt.isBookingFeeActive() || ("Partner".equals(thisReceipt.bookFrom, true)) || ("mDispatcher".equals(thisReceipt.bookFrom, true))) {
            requireView().findViewById<TextView>(R.id.tvBookingFeeValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.partnerCommission)
        } else {
            requireView().findViewById<TextView>(R.id.tvBookingFeeValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleBookingFee).gone()
            requireView().findViewById<View>(R.id.viewBookingFee).gone()
        }

        if (thisReceipt.taxActive) {
            requireView().findViewById<TextView>(R.id.tvTaxValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.tax)
        } else {
            requireView().findViewById<TextView>(R.id.tvTaxValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleTax).gone()
            requireView().findViewById<View>(R.id.viewTax).gone()
        }

        if (thisReceipt.tipActive) {
            requireView().findViewById<TextView>(R.id.tvTipValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.tip)
        } else {
            requireView().findViewById<TextView>(R.id.tvTipValue).gone()
            requireView().findViewById<TextView>(R.id.tvTitleTip).gone()
            requireView().findViewById<View>(R.id.viewTip).gone()
        }

        // The ride-sharing icon takes precedence; the affiliate icon appears only for pricing type
        // 1 without ride sharing.
        thisReceipt.run {
            if (dispatchRideSharing == true) {
                val drawable = R.drawable.vt_ride_sharing
                requireView().findViewById<TextView>(R.id.tvName).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
            } else if (pricingType == 1) {
                val drawable = R.drawable.ic_affiliate
                requireView().findViewById<TextView>(R.id.tvName).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
            }
        }

        // set value
        requireView().findViewById<TextView>(R.id.tvSubTotalValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.subTotal)
        // The promo amount is shown with a leading minus sign.
        requireView().findViewById<TextView>(R.id.tvPromoValue).text = String.format("-%s", NumberUtils.roundNumber(currencyISO, thisReceipt.promoAmount))
        requireView().findViewById<TextView>(R.id.tvTotalValue).text = NumberUtils.roundNumber(currencyISO, thisReceipt.total)
        // The completed time is formatted in the destination's time zone, using the 12- or 24-hour
        // setting from the presenter.
        requireView().findViewById<TextView>(R.id.tvBookTime).text = DateUtils.formatDateNoDayOfWeek(thisReceipt.completedTime!!, thisReceipt.getTimeZoneDestination(), presenter!!.is24h())

        // check payment status to change view
        when (thisReceipt.paymentStatus) {
            "pending" -> {
                requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#de6c59"))
                requireView().findViewById<TextView>(R.id.tvStatus).setText(R.string.pending_payment)
            }
            "partial" -> {
                requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#de6c59"))
                requireView().findViewById<TextView>(R.id.tvStatus).setText(R.string.partial_payment)
                requireView().findViewById<TextView>(R.id.tvPartialInfo).visibility()
                // A partial payment shows the charged amount against the full total, and the payer
                // label is resolved from transaction status and canceller.
                val partialAmount = NumberUtils.roundNumber(currencyISO, thisReceipt.totalCharged)
                val totalBill = NumberUtils.roundNumber(currencyISO, thisReceipt.total)
                val paidBy = getString(Receipt.paiByString(thisReceipt.transactionStatus, thisReceipt.canceller))
                requireView().findViewById<TextView>(R.id.tvPartialInfo).text = Html.fromHtml(getString(R.string.partail_payment_message, partialAmount, totalBill, paidBy))
            }
            else -> requireView().findViewById<TextView>(R.id.tvStatus).setText(Receipt.paiByString(thisReceipt.transactionStatus, thisReceipt.canceller))
        }

        // The book id is prefixed with '#'.
        requireView().findViewById<TextView>(R.id.tvBookID).text = String.format("#" + thisReceipt.bookId)
        requireView().findViewById<TextView>(R.id.tvTotal).text = NumberUtils.roundNumber(currencyISO, thisReceipt.total)

        requireView().findViewById<TextView>(R.id.tvPickup).text = thisReceipt.pickup

        // The vehicle rating row starts hidden in the layout and is shown only when vehicle rating
        // is enabled.
        if (isShowVehicleRate) {
            requireView().findViewById<TextView>(R.id.tvTitleRateVehicle).visibility()
            requireView().findViewById<RatingBar>(R.id.rtbVehicle).visibility()
            requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating = thisReceipt.vehicleRate.toFloat()
        }

        // The whole driver block, including car info and avatar, is shown only when a driver name
        // exists.
        val driverName = thisReceipt.driverFirstOrFullName
        if (!driverName.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.ctlDriverInfo).visibility()
            requireView().findViewById<TextView>(R.id.tvName).text = driverName

            val vehicle = thisReceipt.vehicleType
            val plateNumber = thisReceipt.plateNumber

            // Car info joins vehicle and plate with a bullet when both exist, else shows whichever
            // one is present; with neither it keeps its layout text.
            if (!vehicle.isNullOrEmpty() && !plateNumber.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvCarInfo).text = String.format("$vehicle • $plateNumber")
            else if (!vehicle.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvCarInfo).text = vehicle
            else if (!plateNumber.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvCarInfo).text = plateNumber

            val avatar = thisReceipt.avatar
            // The default avatar path and empty paths skip loading and just hide the spinner;
            // other paths are appended to the presenter's image base URL.
            if (!avatar.isNullOrEmpty() && "images/avatar/avatarDefault.png" != avatar) {
                val avatarUrl = presenter!!.getImageUrl() + avatar
                Glide.with(activity).load(avatarUrl).asBitmap().listener(object : RequestListener<String, Bitmap> {
                    // Both callbacks hide the spinner and return false, so Glide still carries out
                    // its normal handling of the error or the loaded bitmap.
                    override fun onException(e: Exception?, model: String?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        requireView().findViewById<ProgressBar>(R.id.pgAvatarDriver).gone()
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: String?, target: Target<Bitmap>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        requireView().findViewById<ProgressBar>(R.id.pgAvatarDriver).gone()
                        return false
                    }
                }).into(requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar))
            } else {
                requireView().findViewById<ProgressBar>(R.id.pgAvatarDriver).gone()
            }
        } else requireView().findViewById<ConstraintLayout>(R.id.ctlDriverInfo).gone()

        // No-show, cancelled and incident trips hide every rating and comment view, including a
        // submit panel enabled earlier, and skip the rating fill below.
        when (thisReceipt.transactionStatus?.toLowerCase(Locale.US)) {
            "noshow", "canceled", "incident" -> {
                requireView().findViewById<RatingBar>(R.id.rtbDriver).gone()
                requireView().findViewById<RatingBar>(R.id.rtbVehicle).gone()
                requireView().findViewById<ConstraintLayout>(R.id.viewSubmit).gone()
                requireView().findViewById<TextView>(R.id.tvComment).gone()
                requireView().findViewById<TextView>(R.id.tvTitleRateVehicle).gone()
                requireView().findViewById<TextView>(R.id.textView4).gone()
                return
            }
        }

        // init value for rate bar ratting
        requireView().findViewById<RatingBar>(R.id.rtbDriver).rating = thisReceipt.driverRate.toFloat()
        if (!thisReceipt.ratingComment.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvComment).text = thisReceipt.ratingComment
        else requireView().findViewById<TextView>(R.id.tvComment).gone()
    }

    /**
     * Runs from onCreateOptionsMenu because the email item exists only after menu inflation. Fares
     * marked hidden lose the email action and the fare detail, and the total becomes invisible but
     * keeps its space.
     */
    private fun checkAndHidePrice() {
        receipt?.let { receipt ->
            if (receipt.hideFare) {
                btnEmail?.isVisible = false
                requireView().findViewById<TextView>(R.id.tvTotal).invisible()
                requireView().findViewById<ConstraintLayout>(R.id.ctlFareDetail).gone()
            }
        }
    }

    /**
     * Builds the subtotal breakdown dialog and keeps it in subtotalDialog so the
     * additional-services dialog can return to it.
     */
    private fun onSubTotalClick() {
        val thisReceipt = receipt ?: return
        val activity = activity ?: return
        val builder = getBuilder(activity)
        val inflater = layoutInflater
        @SuppressLint("InflateParams")
        val dialogLayout = inflater.inflate(R.layout.receipt_subtotal_detail_dialog, null)
        val tvBasicFareValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvBasicFareValue)
        val tvHeavyTrafficValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvHeavyTrafficValue)
        val tvTitleHeavyTraffic = dialogLayout.findViewById<android.widget.TextView>(R.id.tvTitleHeavyTraffic)
        val viewHeavyTraffic = dialogLayout.findViewById<View>(R.id.viewHeavyTraffic)
        val tvAdditionalServicesValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvAdditionalServicesValue)
        val tvTitleAdditionalServices = dialogLayout.findViewById<android.widget.TextView>(R.id.tvTitleAdditionalServices)
        val imvAdditionalServices = dialogLayout.findViewById<ImageView>(R.id.imvAdditionalServices)
        val viewAdditional = dialogLayout.findViewById<View>(R.id.viewAdditional)

        val tvOtherFeeValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvOtherFeeValue)
        val tvTitleOtherFee = dialogLayout.findViewById<android.widget.TextView>(R.id.tvTitleOtherFee)
        val viewOther = dialogLayout.findViewById<View>(R.id.viewOther)

        val tvSurchargeValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvSurchargeValue)
        val tvTitleSurcharge = dialogLayout.findViewById<android.widget.TextView>(R.id.tvTitleSurcharge)
        val viewSurcharge = dialogLayout.findViewById<View>(R.id.viewSurcharge)

        val tvSubTotalValue = dialogLayout.findViewById<android.widget.TextView>(R.id.tvSubTotalValue)
        val btnClose = dialogLayout.findViewById<Button>(R.id.btnClose)
        val tvMinimum = dialogLayout.findViewById<android.widget.TextView>(R.id.tvMinimum)

        val tvExtraDetail = dialogLayout.findViewById<android.widget.TextView>(R.id.tvOtherFeesDetail)
        val viewExtra = dialogLayout.findViewById<View>(R.id.viewOtherDetail)
        val currencyISO = thisReceipt.currencyISO
        tvBasicFareValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.fare)
        tvSubTotalValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.subTotal)

        if (thisReceipt.serviceActive) tvAdditionalServicesValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.serviceFee)
        else {
            tvAdditionalServicesValue.gone()
            tvTitleAdditionalServices.gone()
            viewAdditional.gone()
            imvAdditionalServices.gone()
        }

        if (thisReceipt.heavyTrafficActive) tvHeavyTrafficValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.heavyTraffic)
        else {
            tvHeavyTrafficValue.gone()
            tvTitleHeavyTraffic.gone()
            viewHeavyTraffic.gone()
        }

        if (thisReceipt.otherFeeActive) tvOtherFeeValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.otherFees)
        else {
            tvOtherFeeValue.gone()
            tvTitleOtherFee.gone()
            viewOther.gone()
        }

        // The surcharge row shows when rush hour is active or the surcharge parameter is positive,
        // and in both cases it displays the rushHour amount.
        if (thisReceipt.rushHourActive || thisReceipt.surchargeParameter > 0) tvSurchargeValue.text = NumberUtils.roundNumber(currencyISO, thisReceipt.rushHour)
        else {
            tvSurchargeValue.gone()
            tvTitleSurcharge.gone()
            viewSurcharge.gone()
        }

        if (thisReceipt.isMinimum == 1) tvMinimum.visibility() else tvMinimum.gone()

        // The free-text detail of other fees shows only when non-empty.
        if (thisReceipt.otherFeesDetails.isNotEmpty()) {
            val strExtra = thisReceipt.otherFeesDetails
            tvExtraDetail.visibility()
            viewExtra.visibility()
            tvExtraDetail.text = strExtra
        } else {
            tvExtraDetail.gone()
            viewExtra.gone()
        }

        builder.setView(dialogLayout)
        subtotalDialog = builder.create()
        subtotalDialog!!.setCanceledOnTouchOutside(false)
        btnClose.addOnClick {
            subtotalDialog?.cancel()
        }

        // show additional services fees
        imvAdditionalServices.addOnClick {
            if (!thisReceipt.additionalServices.isNullOrEmpty()) {
                onAdditionalClick()
                subtotalDialog?.cancel()
            }
        }

        subtotalDialog?.show()
    }

    /**
     * Lists additional services with their fees in the receipt's currency; the currency code must
     * be present. Back dismisses this dialog and shows the stored subtotal dialog again, which
     * still exists after its earlier cancel.
     */
    private fun onAdditionalClick() {
        val thisReceipt = receipt ?: return
        val activity = activity ?: return
        val services = thisReceipt.additionalServices ?: return
        val builder = getBuilder(activity)
        val inflater = layoutInflater

        @SuppressLint("InflateParams")
        val dialogLayout = inflater.inflate(R.layout.add_services_fee_dialog, null)
        val lvAddiFees = dialogLayout.findViewById<ListView>(R.id.lvAddiFees)
        val btnBack = dialogLayout.findViewById<Button>(R.id.btnBack)

        val adapter = AdditionalServicesCompletedAdapter(context!!, thisReceipt.currencyISO!!)
        adapter.addAll(services)
        lvAddiFees.adapter = adapter

        btnBack.addOnClick {
            addlDialog!!.dismiss()
            subtotalDialog!!.show()
        }

        builder.setView(dialogLayout)
        addlDialog = builder.create()
        addlDialog!!.setCanceledOnTouchOutside(false)
        addlDialog?.show()
    }

    /**
     * Email dialog. Send is enabled only for an address the validator accepts, and the clear
     * button shows while there is text. A valid send stores the trimmed address in emailSent, asks
     * the presenter to mail this booking and closes the dialog.
     */
    private fun sendMail() {
        val activity = activity ?: return
        val thisReceipt = receipt ?: return
        val builder = getBuilder(activity)
        val inflater = layoutInflater
        @SuppressLint("InflateParams")
        val dialogLayout = inflater.inflate(R.layout.dialog_send_email, null)
        val edtEmail = dialogLayout.findViewById<EditText>(R.id.edtEmail)
        val imvClear = dialogLayout.findViewById<ImageButton>(R.id.imv_clear)
        val btnSendEmail = dialogLayout.findViewById<Button>(R.id.btnSendEmail)
        val btnCancel = dialogLayout.findViewById<Button>(R.id.btnCancel)

        // The default address is pre-filled with the cursor at its end, and the send state is set
        // from it at once, since the text listener is attached only afterwards.
        if (!TextUtils.isEmpty(presenter!!.getEmailDefault())) {
            edtEmail.setText(presenter!!.getEmailDefault())
            edtEmail.setSelection(presenter!!.getEmailDefault().length)
            btnSendEmail.isEnabled = EmailValidator.validate(presenter!!.getEmailDefault())
        }
        builder.setView(dialogLayout)
        val dialog = builder.create()
        // enable sending only for a valid address, show the clear button while there is text
        edtEmail.addTextChange {
            val email = it.toString()
            btnSendEmail.isEnabled = EmailValidator.validate(email)
            if (email.isEmpty()) imvClear.gone() else imvClear.visibility()
        }
        btnSendEmail.addOnClick {
            // Trimming drops spaces and control characters, whose codes are at most that of a
            // space, from both ends before validation.
            emailSent = edtEmail.text.toString().trim { it <= ' ' }
            if (EmailValidator.validate(emailSent!!)) {
                presenter!!.sendMailToServer(emailSent!!, thisReceipt.bookId!!, 2)
                dialog.cancel()
            } else showToastRed(activity, R.string.invalidate_email, false)
        }
        btnCancel.addOnClick {
            hideKeyboard()
            dialog.cancel()
        }
        imvClear.addOnClick {
            edtEmail.setText("")
        }

        showKeyboard(edtEmail)
        dialog.show()
    }

    /**
     * Only return code 200 counts as success, reported with the address stored in emailSent; any
     * other code shows the error toast.
     */
    private fun sendMailOk(sendEmailResponse: SendEmailResponse) {
        if (sendEmailResponse.returnCode == 200) {
            showToastBlue(activity!!, String.format(getString(R.string.send_receipt_ok), emailSent), true)
        } else {
            showToastRed(activity!!, R.string.send_receipt_error, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_mail, menu)
        btnEmail = menu.findItem(R.id.actionMail)
        checkAndHidePrice()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.actionMail -> {
            sendMail()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Before leaving, opens the home screen unless this activity was started for a result, since
     * only then does callingActivity hold a value.
     */
    override fun back(): Boolean {
        checkCallingActivity()
        return false
    }

    private fun checkCallingActivity() {
        // The home intent carries the extra "from" set to 1.
        if (activity?.callingActivity == null) activity?.startActivity(Intent(activity as Context, HomeActivity::class.java).putExtra("from", 1))
    }

    /**
     * A comment is required when the driver rating is below 4 or, with vehicle rating shown, the
     * vehicle rating is below 4. Example: driver 3 and vehicle 5 needs one; driver 5 and vehicle 4
     * does not.
     */
    private fun isShowReason(): Boolean {
        if (requireView().findViewById<RatingBar>(R.id.rtbDriver).rating < 4)
            return true
        if (isShowVehicleRate && requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating < 4)
            return true
        return false
    }

    /**
     * Checks the ratings and comment, then sends one payload: bookId, an optional vehicle entry,
     * the driver entry and the tip. The same comment text goes in both entries.
     */
    private fun onSubmitClick() {
        if (isShowReason()) {
            if (requireView().findViewById<RatingBar>(R.id.rtbDriver).rating == 0f || (isShowVehicleRate && requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating == 0f)) {
                showToastRed(activity!!, R.string.input_reason_rating, false)
                return
            } else if (requireView().findViewById<EditText>(R.id.edtComment).text.isNullOrEmpty()) {
                showToastRed(activity!!, R.string.input_reason_rating, false)
                return
            }
        }
        val map = HashMap<String, Any>()
        map["bookId"] = receipt!!.bookId!!

        if (isShowVehicleRate) {
            val vehicle = HashMap<String, Any>()
            // Vehicle stars are sent as the Float rating, while the driver's below are truncated
            // to Int.
            vehicle["stars"] = requireView().findViewById<RatingBar>(R.id.rtbVehicle).rating
            vehicle["comment"] = requireView().findViewById<EditText>(R.id.edtComment).text.toString()
            map["vehicle"] = vehicle
        }
        val driver = HashMap<String, Any>()
        driver["stars"] = requireView().findViewById<RatingBar>(R.id.rtbDriver).rating.toInt()
        driver["comment"] = requireView().findViewById<EditText>(R.id.edtComment).text.toString()
        map["driver"] = driver
        // The tip is 0.0 unless a preset or custom tip was applied.
        map["tip"] = newTip!!
        // The reply comes back through ratingObservable, or as a bus event, to ratingResponse.
        presenter!!.callApiRating(map)
    }

    /**
     * Receives rating results from both the observer and the event bus; results for another
     * booking are ignored. Codes 200 and 1 succeed: a payment-info response opens the wallet link
     * without closing the flow, otherwise tipDone runs, with a thank-you toast if a tip was sent.
     * Code 113 starts card confirmation with the returned secret and closes the flow. Code 527
     * only shows its error and leaves the panel open for another try; any other code shows a
     * failure toast and closes the flow.
     */
    @Subscribe
    fun ratingResponse(result: RatingResponse?) {
        if (receipt?.bookId != result?.bookId) return
        val returnCode = result?.returnCode
        when (returnCode) {
            200, 1 -> when {
                result!!.response != null -> {
                    val response = result.response
                    response?.let { processPayTnG(it) }
                }
                newTip != 0.toDouble() -> {
                    activity?.let { showToastBlue(it, R.string.tip_ok, false) }
                    tipDone()
                }
                else -> tipDone()
            }
            113 -> {
                authorize(result!!.clientSecret)
                tipDone()
            }
            527 -> activity?.let { showToastRed(it, R.string.error_527, false) }
            else -> {
                activity?.let { showToastRed(it, R.string.tip_failed, false) }
                tipDone()
            }
        }
    }

    /**
     * Opens the payment link from a successful rating result.
     */
    private fun processPayTnG(model: PayTnGModel.PayTnGInfo) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.url))
            // The intent is first restricted to the wallet app's package. If starting it throws,
            // for example because that app is not installed, the same link is opened with any
            // handler instead. If there is none, nothing is opened.
            intent.setPackage("my.com.tngdigital.ewallet")
            startActivity(intent)
        } catch (e: Throwable) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.url)))
            } catch (e2: Throwable) {
            }
        }
    }

    /**
     * Locks the panel into read-only form, then asks the presenter to delete the receipt by its
     * booking id; both the receipt and its booking id must be present.
     */
    private fun tipDone() {
        resetViewTipDone()
        presenter!!.deleteReceipt(receipt!!.bookId!!)
    }

    /**
     * Stores the secret first so a card list arriving later can finish the job. If cards are
     * already known, confirmation runs now; otherwise the card list for the pickup zone is
     * requested and the listCardsObservable observer calls confirmPayment.
     */
    private fun authorize(clientSecret: String?) {
        this.clientSecret = clientSecret
        addCard?.let {
            confirmPayment()
            return
        }

        presenter!!.getListCard(receipt?.pickUpZoneId)

    }

    private fun confirmPayment() {
        // Pricing type 1 uses the card response's alternate public key; every other receipt uses
        // the standard one.
        val pKey = if (receipt != null && receipt!!.pricingType == 1) addCard?.publicKeyQUp else addCard?.publicKey
        if (!pKey.isNullOrEmpty() && !clientSecret.isNullOrEmpty()) {
            // The payment configuration is set up with the chosen key before the Stripe instance
            // is built from it, and that instance is kept for onActivityResult. Without a key or
            // secret only an error toast is shown.
            PaymentConfiguration.init(activity!!, pKey)
            stripe = Stripe(activity!! as Context, PaymentConfiguration.getInstance(activity!!).publishableKey)
            ActivityUtils.confirmPayment(this@ReceiptFragment, stripe!!, clientSecret!!)
        } else {
            activity?.let {
                showToastRed(it, R.string.error_415, false)
            }
        }

    }

    /**
     * Only payment results are handled here, and only after confirmPayment has created the Stripe
     * instance; a non-empty message from the result callback is shown as a red toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.run {
            ActivityUtils.onPaymentResult(this, requestCode, data) { pair ->
                val mess = pair.second
                if (!mess.isNullOrEmpty()) {
                    activity?.let {
                        showToastRed(it, mess, false)
                    }
                }
            }
        }
    }

    /**
     * Read-only end state: hides the submit panel and tip area and locks both rating bars. Any
     * typed comment is copied into the comment label so it stays visible.
     */
    private fun resetViewTipDone() {
        requireView().findViewById<ConstraintLayout>(R.id.viewSubmit).gone()
        requireView().findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(true)
        requireView().findViewById<RatingBar>(R.id.rtbVehicle).setIsIndicator(true)
        requireView().findViewById<View>(R.id.viewAddTip).gone()
        if (!requireView().findViewById<EditText>(R.id.edtComment).text.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvComment).visibility()
            requireView().findViewById<TextView>(R.id.tvComment).text = requireView().findViewById<EditText>(R.id.edtComment).text
        }
    }
}
