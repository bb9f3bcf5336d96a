/*
 * Shows the screen after a delivery booking: the fare breakdown, driver name and avatar, an
 * optional tip choice, a driver rating and an SOS menu. On creation it looks the booking up
 * through the presenter; a locally stored Book fills the screen from its estimated values in a
 * waiting state, while a missing Book starts a server ticket fetch whose response becomes the
 * receipt and switches to the completed layout through init(). UpdateOrderDeliveryEvent messages
 * on the bus for the same booking either refetch the ticket or send the user home. Choosing a
 * rating or tip opens RatingActivity, and its result either finishes to HomeActivity or resets the
 * choices under the isProcess guard.
 */
package com.ralvalix.pegasus.ui.payment_completed.delivery

import android.app.Activity.RESULT_OK
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.network.response.GetTicketResponse
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyCallAdapter
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedViewModel
import com.ralvalix.pegasus.ui.payment_completed.SkipRateEvent
import com.ralvalix.pegasus.ui.rating.IntentRatingModel
import com.ralvalix.pegasus.ui.rating.RatingActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateOrderDeliveryEvent
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.NumberUtils.getCurrency
import com.mivitra.lib.library.util.NumberUtils.roundNumber
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.TextView as CustomTextView
import com.squareup.otto.Subscribe
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class DeliveryCompletedFragment @Inject constructor() : AppFragment2<PaymentCompletedViewModel>() {
    /**
     * Injected; when null, onViewCreated finishes the activity at once. Supplies bookId, and its
     * msg is shown as a toast by init() unless the payment is partial.
     */
    @JvmField
    @Inject
    var payment: PaymentCompletedActivity.Payment? = null
    /**
     * Set from payment in onViewCreated; when payment is null it is never set, which is why
     * onResume checks isInitialized first.
     */
    lateinit var bookId: String
    private var btnSos: MenuItem? = null
    /**
     * Set only from a server ticket response, so a non-null value means the completed layout is
     * shown. It is passed to RatingActivity and read by tipAble().
     */
    private var receipt: Receipt? = null
    /**
     * Rebuilt on every showSOSDialog call; callSOS cancels it before dialing.
     */
    private var sosDialog: AlertDialog? = null
    /**
     * Filled in place by the contacts observer instead of being reassigned, so the list instance
     * handed to EmergencyCallAdapter stays the one that holds the contacts.
     */
    private val emergencies: MutableList<EmergencyContact> = ArrayList()
    /**
     * SOS number used to label the police button. The default number replaces the saved one only
     * when the saved one is an empty string, not when it is null.
     */
    private var phone: String? = ""
    private var rvEmergenciesContact: RecyclerView? = null
    /**
     * Currency of the booking, taken from the Book or later from the receipt; filterByCurrency
     * matches preset tip values against it.
     */
    private var currencyISO: String? = null
    /**
     * Guard raised while onActivityResult resets the rating bar and tip group, so the listeners
     * that reset fires neither open the custom tip dialog nor start RatingActivity.
     */
    private var isProcess = false
    /**
     * -1.0 stands for no tip chosen; it is set back to -1.0 when the tip group is cleared and
     * passed to the rating model as is.
     */
    private var newTip: Double? = -1.0
    /**
     * Raw amounts behind the three preset tip buttons, filled by initValueDefault for indexes 0, 1
     * and 2; a button with no positive value for the currency keeps 0.0.
     */
    private var noneFormatValue1: Double = 0.0
    private var noneFormatValue2: Double = 0.0
    private var noneFormatValue3: Double = 0.0
    /**
     * Becomes true only when a server ticket response arrives; back() uses it to choose between
     * skipping the rating and leaving for the booking list.
     */
    private var isCompleted = false

    override fun getDefaultLayout(): Int {
        return R.layout.delivery_completed_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(view.findViewById(R.id.header))
        setHasOptionsMenu(true)

        // Nothing below can run without a bookId, so the screen closes before the presenter is
        // used.
        if (payment == null) {
            this.activity?.finish()
            return
        }
        presenter!!.let {
            phone = it.getSOSNumberSaved()
            // A null saved number stays null, so the SOS dialog labels its button as notify
            // command center.
            if (phone != null && phone!!.isEmpty()) {
                phone = it.getSOSNumberDefault()
            }
        }
        bookId = payment!!.bookId
        setTitle(String.format("#%s", bookId))
        // The bar is editable and any change opens the rating screen; the programmatic reset to 0
        // in onActivityResult also fires this listener, which gotoRating ignores while isProcess
        // is set.
        view.findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(false)
        view.findViewById<RatingBar>(R.id.rtbDriver).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            gotoRating()
        }

        presenter!!.let {
            it.ticketDetailObservable.observe(this, { model: GetTicketResponse? ->
                getTicketDetailResponse(model)
            })

            // Posts SkipRateEvent to the bus, then leaves through back().
            it.skipRateObserver.observe(this, {
                bus.post(SkipRateEvent())
                back()
            })

            // A null list only hides the contact list of an SOS dialog that has already been
            // built; before the dialog exists the field is null and nothing changes.
            it.contactsSuccess.observe(this, { contacts: List<EmergencyContact>? ->
                if (contacts != null) {
                    this.emergencies.clear()
                    this.emergencies.addAll(contacts)
                } else {
                    rvEmergenciesContact?.let { gone(it) }
                }
            })

            it.getContacts()
            // A local Book shows the waiting layout from estimated values; without one, the screen
            // stays empty until the ticket response arrives.
            val book = it.getBook(bookId)
            if (book != null) {
                isCompleted = false
                currencyISO = book.currencyISO
                initValueBook(book)
                // Runs after initValueBook, so viewTip ends hidden here even when bookTipAble
                // showed it.
                initViewNotCompleted()
            } else {
                it.getTicketDetailFromServer(bookId)
            }
        }

        // checkedId -1 comes from check(-1) in onActivityResult and clears the tip. Preset buttons
        // pass their raw amount: with presets 2.0, 5.0 and 8.0, checking rdb10 sets newTip to 5.0
        // and opens the rating screen.
        view.findViewById<RadioGroup>(R.id.rdgTips).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                -1 -> {
                    newTip = -1.0
                    val tvTipChooses = requireView().findViewById<CustomTextView>(R.id.tvTipChooses)
                    gone(tvTipChooses)
                }

                // The custom tip dialog opens only on a user choice; the flag is cleared here as
                // well, so a later choice is not suppressed.
                R.id.rdbMore -> {
                    if (!isProcess) {
                        showDialogSetTip()
                    }
                    isProcess = false
                }

                R.id.rdb5 -> applyNewTip(noneFormatValue1)
                R.id.rdb10 -> applyNewTip(noneFormatValue2)
                R.id.rdb15 -> applyNewTip(noneFormatValue3)
            }
        }
    }

    /**
     * Completed layout: tip area, rating bar and its label become visible and the waiting text is
     * hidden.
     */
    private fun initViewCompleted() {
        visibility(view!!.findViewById(R.id.viewAddTip))
        gone(view!!.findViewById(R.id.tv_watting))
        visibility(view!!.findViewById(R.id.rtbDriver))
        visibility(view!!.findViewById(R.id.textView4))
    }

    /**
     * Waiting layout: rating, its label and the tip area are hidden until the ticket arrives.
     */
    private fun initViewNotCompleted() {
        gone(view!!.findViewById(R.id.rtbDriver))
        gone(view!!.findViewById(R.id.textView4))
        gone(view!!.findViewById(R.id.viewTip))
        visibility(view!!.findViewById(R.id.tv_watting))
    }

    /**
     * Stores the chosen amount first so gotoRating packs it into the rating model.
     */
    private fun applyNewTip(value: Double) {
        newTip = value
        gotoRating()
    }

    /**
     * Packs receipt (null while only a Book is known), the current rating (0 if the bar is
     * absent), newTip (-1.0 if null) and the checked radio id (-1 if none) into the model. Skipped
     * while isProcess is set, and the flag is cleared either way.
     */
    private fun gotoRating() {
        if (!isProcess) {
            val model = IntentRatingModel(
                receipt,
                view!!.findViewById<RatingBar>(R.id.rtbDriver)?.rating ?: 0.0f,
                newTip ?: -1.0,
                view!!.findViewById<RadioGroup>(R.id.rdgTips).checkedRadioButtonId
            )
            val intent = Intent(activity, RatingActivity::class.java).putExtra("MODEL", model as Serializable)
            // Request code 11 is the one onActivityResult matches to handle the rating result.
            startActivityForResult(intent, 11)
        }
        isProcess = false
    }

    /**
     * Tips are offered only when the receipt has no tip yet (exactly 0.0) and tip methods are
     * configured. The lowercased transactionStatus picks the flag, so "PaxWallet" becomes
     * "paxwallet" and returns the wallet flag; any other status, or a null one, returns false.
     */
    private fun tipAble(): Boolean {
        if (receipt != null && receipt!!.tip == 0.0) {
            val methods = presenter!!.getTipMethods()
            if (methods != null) {
                when (receipt!!.transactionStatus?.lowercase(Locale.US)) {
                    "corporatecard", "credit" -> return methods.credit!!

                    "paxwallet" -> return methods.wallet!!

                    "tngewallet" -> return methods.tnGeWallet!!

                    else -> return false
                }
            }
        }
        return false
    }

    /**
     * Maps the booking's payment type to the matching tip method flag; personal and corporate
     * share the credit flag, and no configured tip methods means no tip.
     */
    private fun bookTipAble(book: Book): Boolean {
        val tipMethods = presenter!!.getTipMethods() ?: return false

        when (book.paymentType) {
            Book.PERSONAL, Book.CORPORATE -> {
                return tipMethods.credit!!
            }

            Book.WALLET -> {
                return tipMethods.wallet!!
            }

            Book.TNG_WALLET -> {
                return tipMethods.tnGeWallet!!
            }

            else -> return false
        }
    }

    /**
     * Dialog for a custom tip amount, labelled with the receipt currency symbol.
     */
    private fun showDialogSetTip() {
        activity?.let {
            val builder = getBuilder(it)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.set_tip_dialog, null)
            val edtTipValue: EditText = dialogView.findViewById(R.id.edtTipValue)
            val btnSave: Button = dialogView.findViewById(R.id.btnSave)
            val tvType: TextView = dialogView.findViewById(R.id.tvType)
            tvType.text = getCurrency(receipt?.currencyISO).symbol
            btnSave.setText(R.string.apply)
            val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
            builder.setView(dialogView)
            val dialog: AlertDialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            // Save is enabled only while the field has text.
            addTextChange(edtTipValue) { s ->
                btnSave.isEnabled = s.isNotEmpty()
            }

            addOnClick(btnSave) {
                // Text that does not parse, such as "." or "-", gives null, and the dialog stays
                // open. "7.5" gives 7.5, which applyNewTip stores before it opens the rating
                // screen.
                val tipValue = edtTipValue.text.toString().toDoubleOrNull()
                if (tipValue != null) {
                    applyNewTip(tipValue)
                    this@DeliveryCompletedFragment.hideKeyboard()
                    dialog.cancel()
                }
            }
            addOnClick(btnCancel) {
                this@DeliveryCompletedFragment.hideKeyboard()
                dialog.cancel()
            }
            showKeyboard(edtTipValue)
            dialog.show()
        }
    }

    /**
     * Keeps the SOS item found in the inflated menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_sos, menu)
        btnSos = menu.findItem(R.id.actionSOS)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The SOS item opens the dialog; the result still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSOS) {
            showSOSDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a new SOS dialog each time with a command-center call, a police or notify button, and
     * the emergency contacts list.
     */
    private fun showSOSDialog() {
        activity?.let {
            val builder = getBuilder(it)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.sos_dialog, null)
            val btnCallPolice = dialogView.findViewById<Button>(R.id.btnCallPolice)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
            val btnCallFleet = dialogView.findViewById<Button>(R.id.btnCommandCenter)
            // The command-center button is hidden when VoIP to the command center is off, but it
            // still gets its click handler.
            if (!presenter!!.getVoipToCC()) {
                gone(btnCallFleet)
            }
            addOnClick(btnCallFleet) {
                val sipURI = presenter!!.getVoipCCSIP()
                val ccPhone = presenter!!.getFleetPhone()
                showCallOption(
                    sipURI,
                    ccPhone,
                    getString(R.string.command_center)
                )
            }
            // Kept in a field so the contacts observer can hide the list later if contacts come
            // back null.
            rvEmergenciesContact = dialogView.findViewById(R.id.rvEmergenciesContact)
            rvEmergenciesContact?.let { rv ->
                rv.layoutManager = CustomLayoutManager(rv.context)
                // Tapping a contact sends the SOS request and then dials that contact's full
                // number.
                rv.adapter = EmergencyCallAdapter(emergencies) { value: EmergencyContact ->
                    callAPISOS()
                    callSOS(value.phone!!.full)
                }
            }
            rvEmergenciesContact?.let { visibility(it) }
            if (phone != null && phone!!.isNotEmpty()) {
                btnCallPolice.text = getString(R.string.police)
            } else {
                btnCallPolice.text = getString(R.string.notify_command_center)
            }
            builder.setView(dialogView)
            builder.setCancelable(false)
            sosDialog = builder.create()

            // Sends the SOS request, then dials the stored SOS number through callSOS.
            addOnClick(btnCallPolice) {
                callAPISOS()
                callSOS()
            }
            addOnClick(btnCancel) {
                sosDialog?.cancel()
            }
            sosDialog?.show()
        }
    }

    /**
     * The SMS request goes out at once; the location request is asynchronous and is dropped when
     * no location comes back or the fragment is no longer added.
     */
    private fun callAPISOS() {
        presenter!!.sendSms(bookId)
        getLastLocation { location: Location? ->
            location?.let {
                if (!isAdded) return@getLastLocation
                val currenLatLng = LatLng(
                    it.latitude, it.longitude
                )
                presenter?.callAPISOS(currenLatLng, bookId)
            }
        }
    }

    /**
     * Uses the given number first, then the saved number if it is non-empty, then the default.
     * When all are empty, nothing is dialed and the dialog stays open.
     */
    private fun callSOS(phone: String? = null) {
        val phoneNumber = phone
            ?: (if (presenter!!.getSOSNumberSaved() != null && presenter!!.getSOSNumberSaved()!!.isNotEmpty()) presenter!!.getSOSNumberSaved() else presenter!!.getSOSNumberDefault())
        if (!phoneNumber.isNullOrEmpty()) {
            sosDialog!!.cancel()
            startCall(phoneNumber)
        }
    }

    /**
     * Reads the first three configured presets in order; later entries are ignored. For each, only
     * a positive value in the booking currency is used. With values 3.0 and 0.0 at indexes 0 and
     * 1, rdb5 shows formatted 3.0, noneFormatValue1 becomes 3.0, and rdb10 keeps its layout text.
     * A null or empty list hides the add-tip area.
     */
    private fun initValueDefault() {
        val listModel = presenter?.getValuesDefaultTipAfterRide()
        if (listModel?.isNotEmpty() == true) {
            for (k in listModel.indices) {
                val value = filterByCurrency(listModel[k].values!!)?.value
                if (value != null && value > 0) {
                    val valueText = NumberUtils.formatAmount(value)
                    if (k == 0) {
                        view!!.findViewById<RadioButton>(R.id.rdb5).text = valueText
                        noneFormatValue1 = value
                    } else if (k == 1) {
                        view!!.findViewById<RadioButton>(R.id.rdb10).text = valueText
                        noneFormatValue2 = value
                    } else if (k == 2) {
                        view!!.findViewById<RadioButton>(R.id.rdb15).text = valueText
                        noneFormatValue3 = value
                    }
                }
            }
        } else {
            gone(view!!.findViewById(R.id.viewAddTip))
        }
    }

    /**
     * Returns the first entry whose currency equals currencyISO, or null when no entry matches or
     * the list is empty.
     */
    private fun filterByCurrency(values: ArrayList<CreditBalance>): CreditBalance? {
        var model: CreditBalance? = null
        for (tmp in values) {
            model = values.filter {
                currencyISO == it.currencyISO
            }.getOrNull(0)
        }
        return model
    }

    override fun onResume() {
        super.onResume()
        // Clears the notification for this booking, posted under the "direct_tag" tag with
        // bookId.hashCode() as its id.
        if (this::bookId.isInitialized && bookId.isNotEmpty()) {
            val notificationManager = activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel("direct_tag", bookId.hashCode())
        }
    }

    /**
     * A null model is ignored. A model with no response asks the user to go back or retry, and a
     * retry sends the same request again.
     */
    private fun getTicketDetailResponse(model: GetTicketResponse?) {
        model ?: return
        // Storing the receipt and setting isCompleted before init() matters, because init() and
        // back() read both.
        model.response?.let {
            receipt = it
            currencyISO = receipt!!.currencyISO
            isCompleted = true
            init()
        } ?: run {
            this.activity?.showMessageConfirm(
                R.string.error_connection,
                R.string.cancel,
                R.string.try_again,
                {
                    back()
                },
                {
                    presenter!!.getTicketDetailFromServer(bookId)
                }
            )
        }
    }

    /**
     * Fills the waiting layout from the Book's estimate; a missing bookETA or a missing field
     * shows as 0.0.
     */
    private fun initValueBook(model: Book) {
        if (bookTipAble(model)) {
            visibility(view!!.findViewById(R.id.viewTip))
            initValueDefault()
        } else {
            gone(view!!.findViewById(R.id.viewTip))
        }
        view!!.findViewById<TextView>(R.id.tvTitleAddTip).text =
            getString(R.string.question_ask_for_tip, getCurrency(model.currencyISO).symbol)
        view!!.findViewById<TextView>(R.id.tv_fare_value).text =
            roundNumber(model.currencyISO, model.bookETA?.etaFare ?: 0.0)
        view!!.findViewById<TextView>(R.id.tv_sub_total_value).text = roundNumber(
            model.currencyISO,
            model.bookETA?.subTotal ?: 0.0
        )
        // Tech fee, tax and promo rows, each with its divider, are hidden when the amount is not
        // above zero.
        if ((model.bookETA?.techFee ?: 0.0) > 0)
            view!!.findViewById<TextView>(R.id.tv_tech_fee_value).text = roundNumber(
                model.currencyISO,
                model.bookETA?.techFee ?: 0.0
            )
        else {
            gone(view!!.findViewById(R.id.tv_tech_fee_value))
            gone(view!!.findViewById(R.id.tv_tech_fee))
            gone(view!!.findViewById(R.id.view2))
        }
        if ((model.bookETA?.tax ?: 0.0) > 0)
            view!!.findViewById<TextView>(R.id.tv_tax_value).text = roundNumber(
                model.currencyISO,
                model.bookETA?.tax ?: 0.0
            )
        else {
            gone(view!!.findViewById(R.id.tv_tax_value))
            gone(view!!.findViewById(R.id.tv_tax))
            gone(view!!.findViewById(R.id.view3))
        }

        if ((model.bookETA?.promoAmount ?: 0.0) > 0) {
            view!!.findViewById<TextView>(R.id.tv_promo_value).text = roundNumber(
                model.currencyISO,
                model.bookETA?.promoAmount ?: 0.0
            )
        } else {
            gone(view!!.findViewById(R.id.tv_promo))
            gone(view!!.findViewById(R.id.tv_promo_value))
            gone(view!!.findViewById(R.id.view4))
        }
        // No avatar, or the default avatar path, means nothing is loaded and the spinner is hidden
        // straight away.
        if (model.driverAvatar.isNullOrEmpty() || ("images/avatar/avatarDefault.png" == model.driverAvatar)) {
            val pgAvatarDriver = view!!.findViewById<ProgressBar>(R.id.pgAvatarDriver)
            pgAvatarDriver?.let {
                gone(pgAvatarDriver)
            }
        } else {
            // The URL is the presenter's image base with the avatar path appended. The spinner is
            // hidden on success with a bitmap and on failure.
            Glide.with(activity).load(presenter!!.getImageUrl + model.driverAvatar).asBitmap()
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap?>
                    ) {
                        if (resource != null) {
                            val imvAvatar = view!!.findViewById<CircleImageView>(R.id.imvDriverAvatar)
                            imvAvatar?.setImageBitmap(resource)
                            val pgAvatarDriver = view!!.findViewById<ProgressBar>(R.id.pgAvatarDriver)
                            pgAvatarDriver?.let {
                                gone(pgAvatarDriver)
                            }
                        }
                    }

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        super.onLoadFailed(e, errorDrawable)
                        val pgAvatarDriver = view!!.findViewById<ProgressBar>(R.id.pgAvatarDriver)
                        pgAvatarDriver?.let {
                            gone(pgAvatarDriver)
                        }
                    }
                })
        }

        // The name row is made visible only when a name exists; otherwise it keeps its layout
        // visibility.
        if (!model.driverFirstOrFullName.isNullOrEmpty()) {
            visibility(view!!.findViewById(R.id.tv_driver_name))
            view!!.findViewById<TextView>(R.id.tv_driver_name).text =
                model.driverFirstOrFullName
        }
    }

    /**
     * Fills the completed layout from the receipt and does nothing while the receipt is null. The
     * values come from the final receipt rather than the estimate.
     */
    fun init() {
        if (receipt != null) {
            initViewCompleted()
            if (!receipt!!.driverFirstOrFullName.isNullOrEmpty()) {
                visibility(view!!.findViewById(R.id.tv_driver_name))
                view!!.findViewById<TextView>(R.id.tv_driver_name).text =
                    receipt!!.driverFirstOrFullName
            }
            // A pending payment shows an extra message with the booking id.
            if (receipt!!.isPending) {
                this.activity?.showMessage(
                    getString(
                        R.string.book_payment_pending_pax,
                        receipt!!.bookId
                    )
                )
            }

            if (tipAble()) {
                visibility(view!!.findViewById(R.id.viewTip))
                initValueDefault()
            } else {
                gone(view!!.findViewById(R.id.viewTip))
            }
            // A partial payment shows the charged amount against the total instead of the payment
            // message toast.
            if ("partial".equals(receipt!!.paymentStatus, ignoreCase = true)) {
                this.activity?.showMessage(
                    getString(
                        R.string.pre_auth_pax_paid,
                        roundNumber(
                            receipt!!.currencyISO,
                            receipt!!.totalCharged
                        ),
                        roundNumber(
                            receipt!!.currencyISO,
                            receipt!!.total
                        )
                    )
                )
            } else {
                if (!payment!!.msg.isNullOrEmpty()) {
                    this.activity?.showToastBlue(payment!!.msg!!, false)
                }
            }

            view!!.findViewById<TextView>(R.id.tvTitleAddTip).text =
                getString(R.string.question_ask_for_tip, getCurrency(receipt!!.currencyISO).symbol)

            view!!.findViewById<TextView>(R.id.tv_fare_value).text =
                roundNumber(receipt!!.currencyISO, receipt!!.total)
            view!!.findViewById<TextView>(R.id.tv_sub_total_value).text =
                roundNumber(receipt!!.currencyISO, receipt!!.subTotal)
            if (receipt!!.techFeeValue > 0) view!!.findViewById<TextView>(R.id.tv_tech_fee_value).text =
                roundNumber(
                    receipt!!.currencyISO,
                    receipt!!.techFeeValue
                )
            else {
                gone(view!!.findViewById(R.id.tv_tech_fee_value))
                gone(view!!.findViewById(R.id.tv_tech_fee))
                gone(view!!.findViewById(R.id.view2))
            }
            if (receipt!!.tax > 0) view!!.findViewById<TextView>(R.id.tv_tax_value).text =
                roundNumber(
                    receipt!!.currencyISO,
                    receipt!!.tax
                )
            else {
                gone(view!!.findViewById(R.id.tv_tax_value))
                gone(view!!.findViewById(R.id.tv_tax))
                gone(view!!.findViewById(R.id.view3))
            }

            // The promo amount is shown as a deduction, so 2.5 appears as "-" followed by the
            // rounded 2.5 in the currency.
            if (receipt!!.promoAmount > 0) {
                view!!.findViewById<TextView>(R.id.tv_promo_value).text = String.format(
                    "-%s",
                    roundNumber(
                        currencyISO,
                        receipt!!.promoAmount
                    )
                )
            } else {
                gone(view!!.findViewById(R.id.tv_promo))
                gone(view!!.findViewById(R.id.tv_promo_value))
                gone(view!!.findViewById(R.id.view4))
            }
            // Same avatar handling as initValueBook, but only a ready bitmap hides the spinner
            // here.
            if (receipt!!.avatar.isNullOrEmpty() || ("images/avatar/avatarDefault.png" == receipt!!.avatar)) {
                val pgAvatarDriver = view!!.findViewById<ProgressBar>(R.id.pgAvatarDriver)
                pgAvatarDriver?.let {
                    gone(pgAvatarDriver)
                }
            } else {
                Glide.with(activity).load(presenter!!.getImageUrl + receipt!!.avatar).asBitmap()
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            glideAnimation: GlideAnimation<in Bitmap?>
                        ) {
                            if (resource != null) {
                                val imvAvatar = view!!.findViewById<CircleImageView>(R.id.imvDriverAvatar)
                                imvAvatar?.setImageBitmap(resource)
                                val pgAvatarDriver = view!!.findViewById<ProgressBar>(R.id.pgAvatarDriver)
                                pgAvatarDriver?.let {
                                    gone(pgAvatarDriver)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Otto subscriber; events for other bookings are ignored. The message is copied to payment
     * first, so a later init() can show it.
     */
    @Subscribe
    fun getStatusBook(event: UpdateOrderDeliveryEvent) {
        val book = event.book
        if (bookId != book.bookId) return
        payment!!.msg = book.msg
        // COMPLETED drops the stored payment data and refetches the ticket, which moves the screen
        // to the completed layout. REMOVE shows the message and goes home when it is dismissed.
        // Other statuses only update the message.
        when (book.updateStatus) {
            Book.COMPLETED -> {
                payment!!.data = null
                presenter!!.getTicketDetailFromServer(bookId)
            }

            Book.REMOVE -> {
                this.activity?.showMessage(book.msg, {
                    startActivity(
                        Intent(activity, HomeActivity::class.java)
                    )
                    activity?.finish()
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the rating screen's request code is handled here.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // Analytics failures are swallowed so that leaving for home still happens.
                try {
                    AppEventsLogger.newLogger(activity).logEvent("Android - Complete ride")
                } catch (ignored: Throwable) {
                }
                startActivity(
                    Intent(
                        activity,
                        HomeActivity::class.java
                    )
                )
                activity?.finish()
            } else {
                // Raised during the reset below, so the listeners that reset fires do not reopen
                // the rating screen or the custom tip dialog. Cleared afterwards, as a reset may fire none.
                isProcess = true
                view!!.findViewById<RatingBar>(R.id.rtbDriver).rating = 0F
                view!!.findViewById<RadioGroup>(R.id.rdgTips).check(-1)
                isProcess = false
            }
        }
    }

    /**
     * Always clears the stored rating value first. A completed booking skips the rating and goes
     * home. Otherwise the app returns to the booking list when this activity was started for a
     * result, or to home with "from" set to 1. Always reports the back press as handled.
     */
    override fun back(): Boolean {
        presenter!!.let {
            it.deletedRatingValue()
            if (isCompleted) {
                it.skipRate(bookId)
                startActivity(Intent(activity, HomeActivity::class.java))
                activity?.finish()
            } else {
                if (this.activity?.callingActivity != null) {
                    this.activity?.startActivity(
                        Intent(
                            activity,
                            MyBookingActivity::class.java
                        )
                    )
                    this.activity?.finish()
                } else {
                    this.activity?.startActivity(
                        Intent(
                            activity,
                            HomeActivity::class.java
                        ).putExtra("from", 1)
                    )
                    this.activity?.finish()
                }
            }
        }
        return true
    }
}
