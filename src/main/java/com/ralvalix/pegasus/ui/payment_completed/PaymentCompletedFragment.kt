/*
 * Shows the end-of-trip screen for one booking. It reads the booking and its receipt through the
 * presenter and shows the payment method and total. Once the receipt carries a transaction status,
 * the waiting spinner gives way to driver and optional vehicle ratings, a comment box and tip
 * choices. LiveData observers registered in onViewCreated drive most updates: ticket detail feeds
 * init, card lists feed the payment-method bottom sheet, and rating results lead to TnG payment,
 * Stripe confirmation or a return home. Otto @Subscribe handlers react to booking status changes,
 * change-method replies and TnG pay requests, while fields such as receipt, payment, isCompleted,
 * newTip and forceShow are shared across all these paths.
 */
package com.ralvalix.pegasus.ui.payment_completed

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.PayTnGModel
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.data.network.response.RequestChangeMethodResponse
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyCallAdapter
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.messages.MessagesActivity
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.CustomLayoutManager
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.payment_completed_fragment.*
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class PaymentCompletedFragment @Inject constructor() : AppFragment2<PaymentCompletedViewModel>() {
    /**
     * Created only in confirmPayment; onActivityResult forwards results to Stripe only while this
     * is non-null.
     */
    private var stripe: Stripe? = null
    private lateinit var adapter: PaymentMethodAdapter
    private var btnApply: Button? = null
    /**
     * Set from each card-list response. authorize fetches the list first while it is null, and
     * gotoAddCard does nothing while it is null.
     */
    private var addCard: ListCardResponse.AddCard? = null
    /**
     * Card picked in the payment sheet, sent with the change-method request.
     */
    private var newCredit: CreditCard? = null
    /**
     * When false, a card-list response replays the stored change-method reply instead of showing
     * the payment sheet. handPayment's fallback sets it true; the retry and authorize paths clear
     * it.
     */
    private var forceShow = false
    /**
     * True once the receipt has a transaction status. It decides whether closing skips the rating
     * and where back navigates.
     */
    private var isCompleted = false
    /**
     * Cached from the presenter in showRatingView; controls both the vehicle rating check and
     * whether vehicle stars are sent.
     */
    private var isShowVehicleRate = false
    /**
     * Hides the total and the fare-detail button. It comes from receipt.hideFare after payment, or
     * from the business flag plus the corporate hide-fare setting while payment is pending.
     */
    private var hide = false
    /**
     * travelerType 1 on the stored booking; passed to CreditCard.filter wherever the card list is
     * built.
     */
    private var isBusiness = false
    /**
     * Payment-method bottom sheet. It is refilled in place on new card lists and closed by a
     * change-method reply or a completed booking.
     */
    private var dialog: BottomSheetDialog? = null

    @JvmField
    @Inject
    var payment: PaymentCompletedActivity.Payment? = null
    /**
     * lateinit because onViewCreated can return before setting it; onResume checks isInitialized
     * for that case.
     */
    lateinit var bookId: String

    /**
     * Rating controls start hidden. For a stored booking dispatched to a third party, only the
     * booking id, the driver and a waiting animation show. Every other case, including a booking
     * not stored locally, requests ticket detail, and its observer fills the screen through init.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (payment == null) {
            activity?.finish()
            return
        }
        bookId = payment!!.bookId
        gone(btnSubmit)
        gone(tvWaiting)
        gone(imvWaiting)
        gone(rtbVehicle)
        gone(tvTitleRateVehicle)

        addOnClick(imvDetail) { gotoFareDetail() }
        // After payment, closing tells the server the rating is skipped, and skipRateObserver then
        // posts SkipRateEvent and leaves. Before payment it just leaves through back.
        addOnClick(imv_close) {
            if (isCompleted)
                presenter!!.skipRate(bookId)
            else
                back()
        }
        addOnClick(imvSOS) { showSOSDialog() }
        addOnClick(btnSubmit) { onSubmitClick() }

        // A null booking takes the same path as a booking that isn't dispatched to a third party.
        val booking = presenter!!.getBooking(bookId)
        if (booking != null) {
            isBusiness = booking.travelerType == 1
            if (booking.dispatch3rd) {
                tvBookID.text = String.format("#%s", booking.bookId)
                tvDriverName.text = booking.driverFirstOrFullName
                visibility(tvWaiting)
                visibility(imvWaiting)
                Glide.with(activity).load(R.raw.loading_gif).into(imvWaiting)
                gone(tvPaymentMethod)
                gone(tvTotalAmount)
                gone(imvDetail)
            } else {
                presenter!!.getTicketDetailFromServer(bookId)
                visibility(tvPaymentMethod)
                visibility(tvTotalAmount)
                visibility(imvDetail)
            }
        } else {
            presenter!!.getTicketDetailFromServer(bookId)
            visibility(tvPaymentMethod)
            visibility(tvTotalAmount)
            visibility(imvDetail)
        }

        // The SOS icon is shown only when the presenter's SOS setting is on.
        if (presenter!!.isSOSTurnOn())
            visibility(imvSOS)
        else
            gone(imvSOS)

        // restore the rating saved for this booking
        val rating = presenter!!.getGetRatingValue()
        // Indexes 0 to 3 are read as driver stars, vehicle stars, comment and booking id, the
        // argument order gotoFareDetail passes to addRatingValue. Values are restored only when
        // the stored id equals this booking, so ratings saved for another booking are ignored.
        if (rating != null && rating[3] == bookId) {
            rtbDriver.rating = rating[0]!!.toFloat()
            rtbVehicle.rating = rating[1]!!.toFloat()
            edtComment.setText(rating[2])
            edtComment.setSelection(rating[2]!!.length)
        }

        // An empty saved SOS number falls back to the default. A null one stays null, so the SOS
        // dialog then labels its button as notify command center.
        phone = presenter!!.getSOSNumberSaved()
        if (phone != null && phone!!.isEmpty())
            phone = presenter!!.getSOSNumberDefault()

        // Observers are bound to the fragment lifecycle, so replies that arrive after it is
        // destroyed are dropped.
        presenter!!.listCardsObservable.observe(this, Observer {
            getListCardResponse(it)
        })
        presenter!!.ticketDetailObservable.observe(this, Observer {
            getTicketDetailResponse(it)
        })
        // Rating replies are stamped with this screen's bookId so that the id check in
        // ratingResponse accepts them.
        presenter!!.ratingObservable.observe(this, Observer {
            it?.apply {
                this.bookId = this@PaymentCompletedFragment.bookId
            }
            ratingResponse(it)
        })
        presenter!!.changeMethodObservable.observe(this, Observer {
            changeMethodResponse()
        })
        // A non-null list replaces the shared emergency list in place, which the SOS dialog's
        // adapter reads. A null list hides the contact list, if the SOS dialog has already created
        // it.
        presenter!!.contactsSuccess.observe(this, Observer {
           if(it!=null) {
                emergencies.clear()
                emergencies.addAll(it)
            }else{
                rvEmergenciesContact?.let{rv-> gone(rv)}
            }

        })
        presenter!!.skipRateObserver.observe(this, Observer {
            bus.post(SkipRateEvent())
            back()
        })
        presenter!!.getContacts()

        // isProgress is a one-shot guard. Code that calls check() itself sets it true, so the
        // callback that follows returns at once and clears it. Example: cancel in the tip dialog
        // sets it and re-checks previousId, and the callback then applies no tip.
        rdgTips.setOnCheckedChangeListener { _, checkedId ->
            if (isProgress) {
                isProgress = false
                return@setOnCheckedChangeListener
            }
            isProgress = true
            when (checkedId) {
                // More opens the amount dialog. previousId is left unchanged so that cancel can
                // restore the earlier choice.
                R.id.rdbMore -> {
                    isProgress = false
                    showDialogSetTip()
                }
                -1      -> {
                    isProgress = false
                    newTip = 0.0
                    gone(tvTipChooses)
                    btnSubmit.text = getString(R.string.submit)
                }
                // Presets apply the currency-matched defaults loaded by initValueDefault. A preset
                // with no positive default applies 0.0.
                R.id.rdb5   -> {
                    previousId = R.id.rdb5
                    applyNewTip(noneFormatValue1)
                }
                R.id.rdb10  -> {
                    previousId = R.id.rdb10
                    applyNewTip(noneFormatValue2)
                }
                R.id.rdb15  -> {
                    previousId = R.id.rdb15
                    applyNewTip(noneFormatValue3)
                }
                else        -> {

                }
            }
        }

        // Tapping the tip summary removes the tip. The group is cleared with the guard set, so the
        // resulting -1 callback is swallowed and the reset done here stands.
        addOnClick(tvTipChooses) {
            newTip = 0.0
            gone(tvTipChooses)
            btnSubmit.text = getString(R.string.submit)
            isProgress = true
            previousId = -1
            rdgTips.check(previousId)
        }
        // A zero value is raised to 1, so once the user touches a bar it can't be cleared to zero.
        rtbDriver.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f) {
                rtbDriver.rating = 1f
            }
        }
        rtbVehicle.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f) {
                rtbVehicle.rating = 1f
            }
        }
    }

    /**
     * Fills the three preset buttons from the first three tip-default entries, each reduced to its
     * entry for the receipt currency. Entries past index 2 are ignored. A preset keeps its layout
     * text and a 0.0 amount when no positive matching value exists. An empty list hides the tip
     * section; a null list leaves it as it is.
     */
    private fun initValueDefault() {
        presenter?.getValuesDefaultTipAfterRide()?.apply {
            if (this.isNotEmpty()) {
                for (index in this.indices) {
                    // values!! throws for an entry whose values list is null.
                    val values = filterByCurrency(this[index].values!!)
                    val value = values?.value
                    if (value != null && value > 0) {
                        val format = NumberUtils.formatAmount(value)
                        when (index) {
                            0 -> {
                                rdb5.text = format
                                noneFormatValue1 = value
                            }
                            1 -> {
                                rdb10.text = format
                                noneFormatValue2 = value
                            }
                            2 -> {
                                rdb15.text = format
                                noneFormatValue3 = value
                            }
                        }
                    }

                }
            } else {
                gone(viewAddTip)
            }
        }
    }

    /**
     * Returns the first balance whose currency ISO equals the receipt's, or null. With a null
     * receipt only entries with a null currency match.
     */
    private fun filterByCurrency(values: ArrayList<CreditBalance>): CreditBalance? {
        var creditBalance: CreditBalance? = null
        values.forEach {
            creditBalance = values.filter { value ->
                receipt?.currencyISO == value.currencyISO
            }.getOrNull(0)
        }
        return creditBalance
    }

    /**
     * Free amount entry for the More option, labelled with the currency symbol of the receipt.
     * Cancel re-checks the previous radio with the guard set, so the earlier tip state is kept.
     */
    private fun showDialogSetTip() {
        val activity = activity ?: return
        val builder = getBuilder(activity)
        val dialogView = layoutInflater.inflate(R.layout.set_tip_dialog, null)
        val edtTipValue = dialogView.findViewById<android.widget.EditText>(R.id.edtTipValue)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        btnSave.setText(R.string.apply)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

        val tvType = dialogView.findViewById<android.widget.TextView>(R.id.tvType)

        tvType.text = NumberUtils.getCurrency(receipt?.currencyISO).symbol

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        // enable Apply only for a valid amount
        addTextChange(edtTipValue) { btnSave.isEnabled = it.toString().toDoubleOrNull() != null }

        addOnClick(btnSave) {
            // Text that doesn't parse returns early and leaves the dialog open.
            applyNewTip(edtTipValue.text.toString().toDoubleOrNull() ?: return@addOnClick)
            hideKeyboard()
            dialog.cancel()
        }
        addOnClick(btnCancel) {
            hideKeyboard()
            dialog.cancel()
            isProgress = true
            rdgTips.check(previousId)
        }

        showKeyboard(edtTipValue)
        dialog.show()
    }

    /**
     * Stores the tip, shows it formatted in the receipt currency and switches the submit label. A
     * zero driver rating is raised to 5, and the vehicle rating too only while its bar is on
     * screen, so a tip can be submitted without touching the stars. Clearing isProgress ends any
     * guarded check.
     */
    private fun applyNewTip(value: Double) {
        isProgress = false
        newTip = value
        tvTipChooses.text = NumberUtils.roundNumber(receipt?.currencyISO, newTip ?: 0.0)
        visibility(tvTipChooses)
        btnSubmit.text = getString(R.string.submit_with_tip)
        if (rtbDriver.rating == 0.0f)
            rtbDriver.rating = 5.0f
        val rtbVehicle = rtbVehicle
        if (rtbVehicle.isShown) {
            if (rtbVehicle.rating == 0.0f)
                rtbVehicle.rating = 5.0f
        }

    }

    override fun onResume() {
        super.onResume()
        if (::bookId.isInitialized) {
            if (bookId.isNotEmpty()) {
                // Cancels the notification posted under tag direct_tag with id bookId.hashCode();
                // any other notification is left alone.
                val mgr = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                mgr?.cancel("direct_tag", bookId.hashCode())
            }
        }
    }

    /**
     * A null model is ignored. A model without a response offers cancel, which leaves through
     * back, or retry, which requests the ticket again. payByWallet is kept even then, for later
     * TnG dialogs.
     */
    private fun getTicketDetailResponse(model: GetTicketResponse?) {
        model?.let {
            val response = it.response
            modelTnG = it.payByWallet
            response?.let {
                receipt = response
                init()
            } ?: run {
                activity?.let {
                    showMessageConfirm(it, R.string.error_connection, R.string.cancel, R.string.try_again, {
                        back()
                    }, {
                        presenter!!.getTicketDetailFromServer(bookId)
                    })
                }

            }
        }
    }

    /**
     * SOS number resolved in onViewCreated. It only decides the police button label; callSOS reads
     * the presenter again.
     */
    private var phone: String? = ""
    private var sosDialog: AlertDialog? = null

    /**
     * Null until the SOS dialog is first shown; the contacts observer uses it only to hide the
     * list.
     */
    private var rvEmergenciesContact: RecyclerView? = null
    private val emergencies= mutableListOf<EmergencyContact>()


    /**
     * Builds a new dialog that can't be dismissed by back on each call. The command center button
     * appears only when the VoIP setting is on. The contact rows and the police button both send
     * the SOS report first and then dial.
     */
    private fun showSOSDialog() {

        val activity = activity ?: return
        val builder = getBuilder(activity)
        val dialogView = layoutInflater.inflate(R.layout.sos_dialog, null)
        val btnCallPolice = dialogView.findViewById<Button>(R.id.btnCallPolice)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnCallCommandCenter = dialogView.findViewById<Button>(R.id.btnCommandCenter)
        if(!presenter!!.getVoipToCC())
            gone(btnCallCommandCenter)


        addOnClick(btnCallCommandCenter) {
            val command = presenter!!.getVoipCCSIP()
            showCallOption(command,presenter!!.getFleetPhone(),getString(com.ralvalix.pegasus.R.string.command_center))
        }

        rvEmergenciesContact = dialogView.findViewById(R.id.rvEmergenciesContact)
        rvEmergenciesContact?.apply {
            layoutManager = CustomLayoutManager(context)
            // Contact rows dial the contact's full number; phone!! throws for a contact that has
            // none.
            adapter= EmergencyCallAdapter(emergencies,{
                callAPISOS()
                callSOS(it.phone!!.full)
            }
            )
        }
        rvEmergenciesContact?.let { visibility(it) }
        if (phone != null && !phone!!.isEmpty())
            btnCallPolice.text = getString(R.string.police)
        else
            btnCallPolice.text = getString(R.string.notify_command_center)

        builder.setView(dialogView)
        builder.setCancelable(false)
        sosDialog = builder.create()

        addOnClick(btnCallPolice) {
            callAPISOS()
            callSOS()
        }

        addOnClick(btnCancel) { sosDialog?.cancel() }
        sosDialog?.show()
    }

    /**
     * Sends the SMS first, then reports the last known location. A null location, or a fragment
     * that is no longer attached, skips the location report.
     */
    private fun callAPISOS() {
        presenter!!.sendSms(bookId)
        getLastLocation {
            it?.let {
                if (!isAdded) return@getLastLocation
                val latLng = LatLng(it.latitude, it.longitude)
                presenter?.callAPISOS(latLng, bookId)
            }
        }
    }

    /**
     * A null argument falls back to the saved SOS number, then to the default when the saved one
     * is empty; an explicit empty string dials nothing. ACTION_DIAL only opens the dialer, so no
     * call permission is needed, and a failure to start it shows a red toast.
     */
    private fun callSOS(phone: String? =null) {
        var number= phone
        if(number == null){
            number = presenter!!.getSOSNumberSaved()
            if (number.isNullOrEmpty())
                number = presenter!!.getSOSNumberDefault()
        }

        if (number != null && number.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $number"))
                startActivity(intent)
                sosDialog!!.cancel()
            } catch (throwable: Throwable) {
                activity?.showToastRed(R.string.device_not_support_call, true)
            }
        }
    }

    /**
     * Only the first grant result is checked, and only for REQUEST_CALL_SOS; callSOS then uses the
     * saved or default number.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_CALL_SOS) {
                callSOS()
            }
        }
    }

    /**
     * An empty transaction status means payment isn't finished: the waiting animation shows,
     * rating stays hidden and isCompleted is false. Any other status counts as completed, and
     * paxwallet, compared case-insensitively, also updates the wallet flag.
     */
    private fun checkTransactionStatus() {
        if (receipt!!.transactionStatus.isNullOrEmpty()) {
            Glide.with(activity!!).load(R.raw.loading_gif).into(imvWaiting)
            goneRatingView()
            isCompleted = false
        } else {

            receipt?.transactionStatus?.lowercase(Locale.US)?.apply {
                if (this == "paxwallet")
                    presenter!!.updateFlagWallet()
            }
            showRatingView()
            isCompleted = true
        }

    }

    private fun goneRatingView() {
        visibility(tvWaiting)
        visibility(imvWaiting)
        gone(btnSubmit)
        gone(tvTitleRateRide)
        gone(rtbDriver)
        gone(tvTitleRateVehicle)
        gone(rtbVehicle)
        gone(edtComment)
        gone(viewLine)
        gone(viewAddTip)
    }

    /**
     * Hides the call and chat row and the waiting state, and shows the rating controls. The
     * vehicle rating appears only when the presenter setting is on. viewAddTip is shown and then
     * kept only if tipAble allows a tip for this receipt.
     */
    private fun showRatingView() {
        gone(llAction)
        gone(tvWaiting)
        gone(imvWaiting)
        visibility(btnSubmit)
        visibility(tvTitleRateRide)
        visibility(rtbDriver)
        visibility(edtComment)
        visibility(viewLine)
        visibility(viewAddTip)
        isShowVehicleRate = presenter!!.isShowVehicleRate()
        if (isShowVehicleRate) {
            visibility(tvTitleRateVehicle)
            visibility(rtbVehicle)
        }
        if (tipAble()) {
            visibility(viewAddTip)
            initValueDefault()
        } else
            gone(viewAddTip)
    }

    private var isProgress = false
    /**
     * Raw preset amounts behind the formatted radio labels; they stay 0.0 until initValueDefault
     * finds a positive value.
     */
    private var noneFormatValue1 = 0.0
    private var noneFormatValue2 = 0.0
    private var noneFormatValue3 = 0.0
    /**
     * Set from ticket detail. Most payment and tip code reads it with !!, so that code may only
     * run after getTicketDetailResponse has stored it.
     */
    private var receipt: Receipt? = null
    /**
     * Tip sent with the rating; 0.0 means no tip.
     */
    private var newTip: Double? = 0.0
    /**
     * When any shown rating is below 4 stars, every shown bar must be non-zero and the comment
     * non-empty. Otherwise nothing is required. Example: driver 3, vehicle hidden and an empty
     * comment give the red toast, while driver 5 submits with any comment. The reply comes back
     * through ratingObservable.
     */
    private fun onSubmitClick() {
        val isRatingOk: Boolean = if (isShowReason()) {
            var ratingOk = rtbDriver.rating != 0f
            if (ratingOk && isShowVehicleRate)
                ratingOk = rtbVehicle.rating != 0f
            if (!ratingOk) {
                activity!!.showToastRed(R.string.input_reason_rating, false)
                return
            } else
                !edtComment.text.isNullOrEmpty()
        } else
            true
        if (!isRatingOk) {
            activity!!.showToastRed(R.string.input_reason_rating, false)
            return
        }
        val param = HashMap<String, Any>()
        param["bookId"] = receipt!!.bookId!!
        // Vehicle stars are sent as the bar's Float, while driver stars below are truncated to
        // Int; both entries carry the same comment.
        if (isShowVehicleRate) {
            val vehicleRating = HashMap<String, Any>()
            vehicleRating["stars"] = rtbVehicle.rating
            vehicleRating["comment"] = edtComment.text.toString()
            param["vehicle"] = vehicleRating
        }
        val driverRating = HashMap<String, Any>()
        driverRating["stars"] = rtbDriver.rating.toInt()
        driverRating["comment"] = edtComment.text.toString()
        param["driver"] = driverRating
        param["tip"] = newTip!!
        presenter!!.callApiRating(param)
    }

    /**
     * Example: driver 4 with the vehicle shown at 3.5 returns true, and driver 4 with the vehicle
     * hidden returns false.
     */
    private fun isShowReason(): Boolean {
        if (rtbDriver.rating < 4f) {
            return true
        }
        return isShowVehicleRate && rtbVehicle.rating < 4f
    }

    /**
     * Renders the loaded receipt. With no transaction status it replays any stored payment action,
     * labels the method from the stored booking and applies the corporate hide-fare setting. With
     * a status it uses hideFare, reports partial charges or the payment message, labels the method
     * from the status and closes an open TnG dialog. Booking id, driver, total and avatar are
     * filled in either case.
     */
    fun init() {
        receipt?.let {
            visibility(tvPaymentMethod)
            visibility(tvTotalAmount)
            visibility(imvDetail)
            if (it.isPending) {
                activity?.let { act -> showMessage(act, getString(R.string.book_payment_pending_pax, it.bookId)) }
            }
            checkTransactionStatus()

            if (it.transactionStatus.isNullOrEmpty()) {
                handleErrorPayment()
                initPaymentMethodByPaymentType()
                hide = isBusiness && presenter!!.getHideFareCorpoBooking()
            } else {
                hide = it.hideFare
                // A partial payment shows the amount charged next to the full total, both rounded
                // in the receipt currency.
                if ("partial".equals(it.paymentStatus, ignoreCase = true)) {
                    activity?.let {act ->
                        showMessage(act, getString(R.string.pre_auth_pax_paid,
                                NumberUtils.roundNumber(it.currencyISO, it.totalCharged),
                                NumberUtils.roundNumber(it.currencyISO, it.total)))
                    }
                } else {
                    val msg = payment!!.msg
                    if (!msg.isNullOrEmpty()) activity?.showToastBlue(msg, false)
                }
                initPaymentMethodByTransactionStatus(it.creditInfo)
                if (payTnGDialog != null) {
                    if (payTnGDialog!!.isShowing) payTnGDialog?.cancel()
                }
            }

            tvBookID.text = String.format("#%s", it.bookId)
            tvDriverName.text = it.driverFirstOrFullName
            tvTotalAmount.text = NumberUtils.roundNumber(it.currencyISO, it.total)
            if (hide) {
                gone(tvTotalAmount)
                gone(imvDetail)
            }
            val avatar = it.avatar
            // The avatar loads only for a non-empty path other than the default one, appended to
            // the presenter's image base URL. The image view is looked up on delivery, so a
            // destroyed view leaves the bitmap unused.
            if (!avatar.isNullOrEmpty() && "images/avatar/avatarDefault.png" != avatar) {
                Glide.with(activity)
                        .load(presenter!!.getImageUrl + avatar)
                        .asBitmap()
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                                if (resource != null) {
                                    val avatarView = view?.findViewById<CircleImageView>(R.id.imvAvatar)
                                    avatarView?.setImageBitmap(resource)
                                }
                            }
                        })
            }


        }

    }

    /**
     * Stores the reply in payment so that a later card-list response can replay it. Code 528 opens
     * ThirdPartyActivity with request code 258, 113 goes to Stripe authorization with the client
     * secret, and any other code forces a card-list fetch that shows the payment sheet.
     */
    @Subscribe
    fun handPayment(response: RequestChangeMethodResponse) {
        payment?.apply {
            data = response
            msg = response.msg
        }
        when (response.returnCode) {
            528 -> startActivityForResult(ThirdPartyActivity.getIntent(context!!, response.url, response.type, 1), 258)
            113 -> authorize(response.clientSecret)
            else -> {
                forceShow = true
                getListCardsFromServer()
            }
        }
    }

    /**
     * Replays the action stored in payment while the receipt is pending. A change-method reply
     * goes through handPayment, and a TnG pay action reopens the confirm dialog; each cast throws
     * if data holds another type.
     */
    private fun handleErrorPayment() {
        //check status payment
        if (payment?.data != null) when (payment?.actionMode) {
            PaymentCompletedActivity.Payment.ACTION_CHANGE_METHOD -> handPayment(payment?.data as RequestChangeMethodResponse)
            PaymentCompletedActivity.Payment.ACTION_TNG_PAY -> showDialogConfirmTnGPay(payment?.data as PayTnGModel.PayTnGInfo?)
        }
    }

    /**
     * Labels the method from the stored booking's payment type. Other types show the card mask cut
     * to its last four, e.g. 1234567890123456 shows *3456, and masks of four characters or fewer
     * show as they are. A TnG booking opens the pay dialog unless one is already showing.
     */
    private fun initPaymentMethodByPaymentType() {
        presenter!!.getBooking(bookId)?.let { booking ->
            when (booking.paymentType) {
                Book.CASH -> tvPaymentMethod.setText(R.string.cash)
                Book.WALLET -> tvPaymentMethod.setText(R.string.wallet)
                Book.TNG_WALLET -> {
                    tvPaymentMethod.setText(R.string.tng_ewallet)
                    if (payTnGDialog != null) {
                        if (!payTnGDialog!!.isShowing) {
                            showDialogConfirmTnGPay(modelTnG?.response)
                        }
                    } else {
                        showDialogConfirmTnGPay(modelTnG?.response)
                    }

                }
                Book.DIRECT_BILLING -> tvPaymentMethod.setText(R.string.direct_invoicing)
                Book.FLEET_CARD -> tvPaymentMethod.setText(R.string.fleet_card)
                Book.PRE_PAID -> tvPaymentMethod.setText(R.string.corp_prepaid)
                Book.QR_CODE -> tvPaymentMethod.setText(R.string.qr_code)
                Book.APPLEPAY -> tvPaymentMethod.setText(R.string.apple_pay)
                else -> {
                    var cardMask: String? = booking.cardMask
                    if (cardMask != null && cardMask.length > 4) {
                        cardMask = "*" + cardMask.takeLast(4)
                    }
                    tvPaymentMethod.text = cardMask
                }
            }
            //check superHelper
            if (booking.superHelper) {
                initMaskedPhone(booking)

                visibility(llAction)
                addOnClick(btnCall) { onCallClick() }

                if ("CC".equals(booking.bookFrom, ignoreCase = false)) {
                    gone(btnChat)
                } else {
                    addOnClick(btnChat) { startActivityForResult(MessagesActivity.getIntent(activity!!, booking.bookId), 1001) }
                }
            } else {
                gone(llAction)
            }

        }
    }

    private var driverPhone: String = ""
    private var vhcPhone: String? = ""
    /**
     * driverPhone starts as the booking's driver phone. When the presenter's masked phone list has
     * a non-empty first entry, that entry replaces it, or the fleet phone (empty if null) when the
     * booking status is 5. A null or empty list keeps the driver's own number.
     */
    private fun initMaskedPhone(book: Book) {
        vhcPhone = book.vhcPhone
        driverPhone = book.driverPhone
        val phone = presenter!!.getMaskedPhoneNumber()
        if (!phone.isNullOrEmpty()) {
            var str = phone[0]
            if (str.isNotEmpty()) {
                if (book.status == 5) {
                    str = presenter!!.getFleetPhone() ?: ""
                }
                driverPhone = str
            }
        }
    }

    /**
     * An empty driverPhone blocks the call even when a vehicle phone exists. Otherwise a non-empty
     * vehicle phone is dialed ahead of the driver phone.
     */
    private fun onCallClick() {
        if (driverPhone.isEmpty()) {
            activity?.showToastRed(R.string.none_phone, false)
            return
        }
        val phone = if (!TextUtils.isEmpty(vhcPhone)) vhcPhone else driverPhone
        startCall(phone)
    }

    /**
     * Last preset radio id, -1 for none; cancel in the tip dialog re-checks it.
     */
    private var previousId = -1
    /**
     * Pending receipts show pending payment. Otherwise the known lowercase statuses map to fixed
     * labels and return early. Any other status, e.g. credit, falls through to the creditInfo card
     * mask, shortened to its last four characters.
     */
    private fun initPaymentMethodByTransactionStatus(credit: CreditCard?) {
        val text: String?
        when {
            receipt!!.isPending -> {
                tvPaymentMethod.setText(R.string.pending_payment)
            }
            else                -> {
                receipt?.transactionStatus?.lowercase(Locale.US)?.apply {
                    when (this) {
                        "cash" -> {
                            tvPaymentMethod.setText(R.string.cash)
                            return
                        }
                        "qrcode" -> {
                            tvPaymentMethod.setText(R.string.qr_code)
                            return
                        }
                        "paxwallet" -> {
                            tvPaymentMethod.setText(R.string.wallet)
                            return
                        }
                        "tngewallet" -> {
                            tvPaymentMethod.setText(R.string.tng_ewallet)
                            return
                        }
                        "prepaid" -> {
                            tvPaymentMethod.setText(R.string.corp_prepaid)
                            return
                        }
                        "applepay" -> {
                            tvPaymentMethod.setText(R.string.apple_pay)
                            return
                        }

                        "directbilling" -> {
                            tvPaymentMethod.setText(R.string.direct_invoicing)
                            return
                        }
                        "fleetcard" -> {
                            tvPaymentMethod.setText(R.string.fleet_card)
                            return
                        }
                    }
                }
                text = credit?.cardMask
                val cardMask = if (text != null && text.length > 4) "*" + text.takeLast(4) else text
                tvPaymentMethod.text = cardMask
            }
        }
    }

    /**
     * Clears the saved rating values first. After completion it goes home. Before completion it
     * goes home with extra from=1 when nothing started this activity for a result, or to the
     * booking list when a calling activity exists. Back is always reported as handled.
     */
    override fun back(): Boolean {
        presenter!!.deletedRatingValue()
        if (isCompleted) {
            startActivity(Intent(activity, HomeActivity::class.java))
            activity?.finish()
        } else {
            if (activity?.callingActivity == null) {
                activity?.startActivity(Intent(activity, HomeActivity::class.java).putExtra("from", 1))
                activity?.finish()
            } else {
                activity?.startActivity(Intent(activity, MyBookingActivity::class.java))
                activity?.finish()
            }
        }
        return true
    }

    /**
     * Ignores null results and replies for another booking, comparing ids without case. Codes 1
     * and 200 either hand a payment response to the TnG app or finish, with a toast when a tip was
     * given. 527 shows an error and keeps the screen. 113 is wrapped as a change-method reply so
     * that handPayment runs Stripe authorization. Other codes show a failure and finish anyway.
     */
    @Subscribe
    fun ratingResponse(result: RatingResponse?) {
        if (result == null) return
        val bookId = result.bookId
        if (!this.bookId.equals(bookId, ignoreCase = true)) return
        when (result.returnCode) {
            1, 200 -> {
                if (result.response != null)
                    processPayTnG(result.response ?: return)
                else if (newTip != 0.0) {
                    activity?.showToastBlue(com.ralvalix.pegasus.R.string.tip_ok, false)
                    tipDone()
                } else {
                    tipDone()
                }

            }
            527    -> {
                activity?.showToastRed(R.string.error_527, false)
            }
            113    -> {
                val model = RequestChangeMethodResponse().apply {
                    this.clientSecret = result.clientSecret
                    returnCode = 113
                }
                handPayment(model)
            }
            else   -> {
                activity?.showToastRed(R.string.tip_failed, false)
                tipDone()
            }
        }
    }

    /**
     * Logs the completion event, ignoring analytics errors, then deletes the cached receipt, goes
     * home and closes this activity.
     */
    private fun tipDone() {
        try {
            AppEventsLogger.newLogger(activity).logEvent("Android - Complete ride")
        } catch (throwable: Throwable) {
            // analytics errors are ignored
        }
        presenter!!.deleteReceipt(bookId)
        startActivity(Intent(activity, HomeActivity::class.java))
        activity?.finish()
    }

    /**
     * Needs the addCard keys from a card list. When they are missing, the list is fetched with
     * forceShow false; the list response then replays the stored reply through handPayment and
     * returns here with addCard set. clientSecret!! throws for a reply without one.
     */
    private fun authorize(clientSecret: String?) {
        if (addCard == null) {
            forceShow = false
            getListCardsFromServer()
            return
        }
        confirmPayment(clientSecret!!)
    }

    /**
     * Saves the current stars, truncated to Int, and the comment for this booking so that
     * onViewCreated can restore them on return, then opens the fare detail screen.
     */
    private fun gotoFareDetail() {
        val rating = intArrayOf(rtbDriver.rating.toInt(), rtbVehicle.rating.toInt())
        presenter!!.addRatingValue(rating[0], rating[1], edtComment.text.toString(), bookId)
        val intent = Intent(activity, RateDetailActivity::class.java)
        intent.putExtra("bookId", bookId)
        startActivity(intent)
    }

    /**
     * Only events for this booking count, and their message replaces payment.msg. Completed or
     * dropped-off clears the stored payment action, reloads the ticket and closes the payment
     * sheet. Remove shows the message and then goes home.
     */
    @Subscribe
    fun getStatusBook(event: UpdateBookEvent) {
        val book = event.book
        if (bookId != book.bookId) return
        payment!!.msg = book.msg
        when (book.updateStatus) {
            Book.COMPLETED, Book.DROPPED_OFF -> {
                payment!!.data = null
                // refresh the ticket detail to re-check the payment method
                presenter!!.getTicketDetailFromServer(bookId)
                dialog?.cancel()
            }
            Book.REMOVE -> {
                activity?.let {
                    showMessage(it, book.msg) {
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Closes the TnG dialog and opens a bottom sheet that can't be dismissed by back or outside
     * touch. It lists the booking's cards filtered for business use, together with the pax wallet
     * balance in the receipt currency. Apply is enabled only while an item is selected. Nothing
     * opens when the booking isn't stored locally.
     */
    private fun showDialogPaymentMethods() {
        if (payTnGDialog != null) {
            payTnGDialog!!.cancel()
        }
        presenter!!.getBooking(bookId)?.let {
            dialog = createDialog(context!!)
            val view = layoutInflater.inflate(R.layout.change_payment_frag, null)
            val tvDescription = view.findViewById<android.widget.TextView>(R.id.tvDescription)
            if (!payment!!.msg.isNullOrEmpty()) {
                tvDescription.text = payment!!.msg
            }
            adapter = PaymentMethodAdapter(activity!!, presenter!!.isWalletBrandOn())
            // The pricingType == 1 flag picks which card list the presenter returns; each refill
            // of the adapter repeats the same choice.
            val cards = CreditCard.filter(isBusiness, ArrayList(presenter!!.cards(it.pricingType == 1)))
            adapter.clear()
            adapter.addAll(cards)
            adapter.setPaxWalletBalance(filterBalanceByCurrency())

            // auto select the only payment method
            if (cards.size == 1)
                adapter.setSelectedIndex(0)
            btnApply = view.findViewById(R.id.btn_apply)
            btnApply!!.isEnabled = adapter.getItem() != null
            addOnClick(btnApply!!) { applyClick() }
            val tvAddCard = view.findViewById<android.widget.TextView>(R.id.tvAddCard)
            addOnClick(tvAddCard) { gotoAddCard() }
            val lvPaymentMethods = view.findViewById<ListView>(R.id.lvPaymentMethods)
            lvPaymentMethods.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                adapter.setSelectedIndex(position)
                btnApply!!.isEnabled = adapter.getItem() != null
            }
            lvPaymentMethods.adapter = adapter

            dialog!!.apply {
                setContentView(view)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Converts the selected card's type to the payment type sent with the change request, e.g.
     * type 3 becomes 5 and type 6 becomes 13. No selection, or an unlisted type, sends 0. The
     * reply arrives through changeMethodObservable.
     */
    private fun applyClick() {
        val item = adapter.getItem()
        newCredit = item
        // map the card type to the booking payment type
        val type = when (item?.type) {
            0 -> 2
            1 -> 4
            2 -> 1
            3 -> 5
            4 -> 6
            5 -> 7
            6 -> 13
            7 -> 14
            else -> 0
        }
        presenter!!.emitChangePaymentMethod(bookId, type, newCredit)
    }

    /**
     * Relabels the method from the stored booking and closes the sheet; dialog!! requires that the
     * sheet was opened.
     */
    private fun changeMethodResponse() {
        initPaymentMethodByPaymentType()
        dialog!!.cancel()
    }

    /**
     * Needs addCard from a card list. With no credit payment method configured, the gateway is
     * taken as Stripe, and Stripe needs a non-empty publicKey before AddCardActivity opens with
     * request code actionAddCard.
     */
    private fun gotoAddCard() {
        addCard?.apply {
            val paymentMethod: PaymentMethod? = presenter!!.getPaymentMethods("credit")
            val acceptedCreditPaymentMethod = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
            if ("Stripe" == acceptedCreditPaymentMethod) {
                val publicKey = publicKey
                if (publicKey.isNullOrEmpty()) {
                    activity!!.showToastRed(R.string.error_415, false)
                    return
                }
            }
            val model = IntentAddCardModel(this, false)
            startActivityForResult(AddCardActivity.getIntent(context!!, model), actionAddCard)
        }
    }

    /**
     * The pickup location is sent only in multi-gateway mode for a stored booking; pickup!! throws
     * when that booking has none.
     */
    private fun getListCardsFromServer() {
        var location: LatLng? = null
        if (presenter!!.isMultiGateway()) {
            presenter!!.getBooking(bookId)?.let {
                location = it.pickup!!.latLng
            }
        }
        presenter!!.getListCardFromServer(location)
    }

    private val actionAddCard = 1
    /**
     * Takes and clears the stored payment reply and keeps addCard. Without forceShow, the stored
     * reply is replayed through handPayment if it is a change-method one. With forceShow, an open
     * sheet is refilled, selecting a sole card, or a new sheet is opened. A null response offers
     * cancel or a retry with forceShow cleared.
     */
    private fun getListCardResponse(response: ListCardResponse?) {
        if (response != null) {
            val pendingData = payment!!.data
            payment!!.data = null
            addCard = response.addCard
            if (payment!!.data != null || !forceShow) {
                (pendingData as? RequestChangeMethodResponse)?.let { handPayment(it) }
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    presenter!!.getBooking(bookId)?.let {
                        val cards = CreditCard.filter(isBusiness, ArrayList(presenter!!.cards(it.pricingType == 1)))
                        adapter.clear()
                        adapter.addAll(cards)
                        adapter.setPaxWalletBalance(filterBalanceByCurrency())
                        if (cards.size == 1) {
                            adapter.setSelectedIndex(0)
                            btnApply!!.isEnabled = true
                        }
                        adapter.notifyDataSetChanged()
                    }

                } else {
                    showDialogPaymentMethods()
                }
            }
        } else {
            activity?.let {
                showMessageConfirm(it, R.string.error_connection, R.string.cancel, R.string.try_again, {
                    back()
                }, {
                    forceShow = false
                    getListCardsFromServer()
                })
            }
        }
    }

    /**
     * Uses publicKeyQUp for receipts with pricingType 1 and publicKey otherwise; an empty key
     * shows an error. Otherwise Stripe is configured with that key and confirmation starts from
     * this fragment, with its result coming back through onActivityResult.
     */
    private fun confirmPayment(clientSecret: String) {
        val publicKey = if (receipt?.pricingType == 1) {
            addCard?.publicKeyQUp
        } else
            addCard?.publicKey
        if (publicKey.isNullOrEmpty()) {
            activity?.showToastRed(R.string.error_415, false)
            return
        }
        PaymentConfiguration.init(activity!!, publicKey)
        val myPublishableKey = PaymentConfiguration.getInstance(activity!!).publishableKey
        stripe = Stripe(activity!!, myPublishableKey)
        ActivityUtils.confirmPayment(this, stripe!!, clientSecret)

    }

    /**
     * Every result is offered to Stripe first, once it exists. A non-zero first value in the
     * result pair shows its message, if there is one, and finishes through tipDone. An OK result
     * for actionAddCard then passes the returned card to settingCreditCard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        stripe?.let { stripe ->
            ActivityUtils.onPaymentResult(stripe, requestCode, data) {
                if (it.first != 0) {
                    val message = it.second
                    if (!message.isNullOrEmpty()) {
                        activity?.showToastRed(message, false)
                    }
                    tipDone()
                }
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == actionAddCard) {
                val creditCard = data?.getSerializableExtra("cardAdded") as CreditCard
                settingCreditCard(creditCard)
            }
        }
    }

    /**
     * Cancel refills the adapter from the presenter. Add puts the new card first and, if the
     * filtered list then holds exactly one card, selects index 0 and enables Apply; btnApply!!
     * requires that the sheet was built.
     */
    private fun settingCreditCard(creditCard: CreditCard) {
        presenter!!.getBooking(bookId)?.let {
            when (creditCard.action) {
                CreditCard.ACTION_CANCEL -> {
                    val cards = CreditCard.filter(isBusiness, ArrayList(presenter!!.cards(it.pricingType == 1)))
                    adapter.clear()
                    adapter.addAll(cards)
                    adapter.notifyDataSetChanged()
                }
                CreditCard.ACTION_ADD -> {
                    adapter.insert(creditCard, 0)
                    val cards = CreditCard.filter(isBusiness, ArrayList(presenter!!.cards(it.pricingType == 1)))
                    if (cards.size == 1) {
                        adapter.setSelectedIndex(0)
                        btnApply!!.isEnabled = true
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * First pax wallet balance in the latest card-list response whose currency exactly matches the
     * receipt's, compared with case; null when none match.
     */
    private fun filterBalanceByCurrency(): CreditBalance? {
        presenter!!.listCardsObservable.value?.paxWallet?.forEach {
            if (it.currencyISO!!.equals(receipt!!.currencyISO, ignoreCase = false)) {
                return it
            }
        }
        return null
    }

    /**
     * Tips are allowed only for a receipt whose tip is exactly 0.0 and when a tip-method setting
     * exists. Credit and corporatecard use its credit flag, paxwallet its wallet flag and
     * tngewallet its TnG flag, while any other status or no status gives false. Example: status
     * CREDIT lowercases to credit and follows the credit flag.
     */
    private fun tipAble(): Boolean {
        if (receipt != null && receipt!!.tip == 0.0) {
            val tipable = presenter!!.getTipMethods()
            if (tipable != null) {
                receipt?.transactionStatus?.lowercase(Locale.US)?.apply {
                    return when(this){
                        "credit", "corporatecard"  -> tipable.credit!!
                        "paxwallet"   -> tipable.wallet!!
                        "tngewallet"  -> tipable.tnGeWallet!!
                        else              -> false
                    }

                }
            }
        }
        return false
    }

    /**
     * payByWallet from the latest ticket detail, used when a TnG booking opens the pay dialog.
     */
    private var modelTnG: PayTnGModel? = null
    private var payTnGDialog: AlertDialog? = null
    /**
     * Bus event that opens the TnG confirm dialog for the posted payment info.
     */
    @Subscribe
    fun onTnGWalletpay(model: PayTnGModel.PayTnGInfo) {
        showDialogConfirmTnGPay(model)
    }

    /**
     * A null model does nothing. Otherwise any earlier TnG dialog is dismissed and a new one that
     * can't be dismissed by the user shows the ticket's booking id and total, 0.0 when missing.
     * Pay passes the model to processPayTnG and leaves the dialog open.
     */
    private fun showDialogConfirmTnGPay(model: PayTnGModel.PayTnGInfo?) {
        if (model != null) {
            payTnGDialog?.dismiss()
            val ticket = model.ticket
            val activity = activity ?: return
            val builder = getBuilder(activity)
            val dialogView = layoutInflater.inflate(R.layout.dialog_confirm_tng_pay, null)
            val tvBookId = dialogView.findViewById<android.widget.TextView>(R.id.tvBookId)
            val tvTotal = dialogView.findViewById<android.widget.TextView>(R.id.tvTotal)
            val btnPay = dialogView.findViewById<Button>(R.id.btnPay)

            // Populate data into the layout
            tvBookId.text = ticket?.bookId
            tvTotal.text = NumberUtils.roundNumber(ticket?.currencyISO, ticket?.total ?: 0.0)
            builder.setView(dialogView)
            payTnGDialog = builder.create()

            payTnGDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = payTnGDialog?.window
            val params =window?.attributes
            params?.gravity = Gravity.TOP
            payTnGDialog?.setCancelable(false)
            payTnGDialog?.setCanceledOnTouchOutside(false)
            addOnClick(btnPay) {
                processPayTnG(model)
            }
            payTnGDialog?.show()
        }

    }

    /**
     * If the second attempt also fails, the error is swallowed and nothing visible happens.
     */
    private fun processPayTnG(model: PayTnGModel.PayTnGInfo) {
        // The TnG app is tried first. If it is not installed, the URL opens in any app that can
        // view it, if there is one.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(model.url))
            intent.setPackage("my.com.tngdigital.ewallet")
            startActivity(intent)
        } catch (throwable: Throwable) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(model.url)
            )
            try {
                startActivity(intent)
            } catch (e2: Throwable) {
            }
        }
    }

    override fun getDefaultLayout() = R.layout.payment_completed_fragment

    companion object {
        /**
         * Request code checked in onRequestPermissionsResult before dialing the SOS number.
         */
        const val REQUEST_CALL_SOS = 103

    }
}
