/*
 * Shows the detail screen for one completed delivery receipt: completion time, order id, driver
 * card, fare, payment method, address rows and a tip-and-rate panel. onViewCreated wires the
 * observers and listeners, then calls initInfo, which in turn runs the default-tip, payment and
 * address setup. Picking stars or a tip calls gotoRating, which starts RatingActivity with request
 * code 11. On return, onActivityResult resets the panel while isProcess is set, so the reset does
 * not start rating again. A RatedEvent swaps the panel for the rated view, and the mail menu opens
 * a dialog whose server reply arrives through sendMailObservable.
 */
package com.ralvalix.pegasus.ui.receipt.delivery

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.network.response.SendEmailResponse
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity
import com.ralvalix.pegasus.ui.rating.IntentRatingModel
import com.ralvalix.pegasus.ui.rating.RatedEvent
import com.ralvalix.pegasus.ui.rating.RatingActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.addCallBack
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe
import com.stripe.android.Stripe
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment built by injection with its receipt injected too; nearly all view setup in
 * onViewCreated is skipped when that receipt is null.
 */
@ActivityScoped
class HistoryDeliveryFragment @Inject constructor(): AppFragment2<ReceiptViewModel>() {
    /**
     * Source of every value shown; if it is null, only the options menu is set up.
     */
    @JvmField
    @Inject
    var receipt: Receipt? = null

    /**
     * When non-null, onActivityResult hands each result to ActivityUtils.onPaymentResult and shows
     * any error message it reports.
     */
    private var stripe: Stripe? = null
    /**
     * One-shot guard: while true, gotoRating and the "more" radio branch skip their action, and
     * each of them sets it back to false afterwards. onActivityResult sets it around its
     * programmatic reset so that listener callbacks fired by the reset do not start rating again.
     */
    private var isProcess = false

    /**
     * Assigned in onCreateOptionsMenu; it is null until the menu exists, which is why the
     * bottom-sheet callback uses ?. on it.
     */
    private var btnEmail: MenuItem? = null
    /**
     * Last address submitted from the mail dialog; sendMailOk puts it into the success toast.
     */
    private var emailSent: String? = null
    /**
     * Window in milliseconds after completion during which showAddTipRate still offers tipping and
     * rating.
     */
    private val mTime = 259200000 //3 days
    /**
     * -1.0 means no tip chosen; it is passed unchanged as the tip in IntentRatingModel.
     */
    private var newTip = -1.0

    /**
     * Raw amounts behind rdb5, rdb10 and rdb15, filled by initValueDefault; a slot stays 0.0 when
     * no preset in the receipt currency exists or the amount is not above zero.
     */
    private var noneFormatValue1 = 0.0
    private var noneFormatValue2 = 0.0
    private var noneFormatValue3 = 0.0
    /**
     * Assigned only when receipt is non-null, so it must not be read before that branch runs.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    override fun getDefaultLayout(): Int {
        return R.layout.receipt_delivery_detail_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the receipt check, so the mail action appears even when receipt is null.
        setHasOptionsMenu(true)
        if(receipt != null) {
            // Observer is tied to this fragment's lifecycle; each reply goes to sendMailOk.
            presenter!!.sendMailObservable.observe(this) { response: SendEmailResponse ->
                sendMailOk(
                    response
                )
            }
            this.behavior = BottomSheetBehavior.from(requireView().findViewById<FrameLayout>(R.id.frPackageInfo))
            // The callback reads behavior.state rather than its argument. Expanded hides mail and
            // shows the package title, collapsed restores both, and other states such as dragging
            // leave them as they are.
            behavior.addCallBack { _ ->
                when(behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        btnEmail?.isVisible = false
                        setTitle(getString(R.string.package_details))
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        btnEmail?.isVisible = true
                        setTitle(getString(R.string.book_delivery))
                    }
                }
            }
            receipt?.let {receipt ->
                initInfo(receipt)
                // The panel needs showAddTipRate; inside it, the tip row also needs tipAble.
                // Either way, stars alone can still be given while the panel is visible.
                if (showAddTipRate()) {
                    visibility(requireView().findViewById(R.id.viewAddTip))
                    if(tipAble()) {
                        visibility(requireView().findViewById(R.id.viewTip))
                    } else {
                        gone(requireView().findViewById(R.id.viewTip))
                    }
                } else {
                    gone(requireView().findViewById(R.id.viewAddTip))
                }
                // fromUser is not checked, so the reset to 0f in onActivityResult also reaches
                // this listener. That is why the reset runs with isProcess set.
                requireView().findViewById<RatingBar>(R.id.rtbDriver).setIsIndicator(false)
                requireView().findViewById<RatingBar>(R.id.rtbDriver).setOnRatingBarChangeListener { _, stars, fromUser ->
                    gotoRating()
                }

                // check(-1) in onActivityResult also arrives here with checkedId -1, which only
                // clears the tip and does not start rating.
                requireView().findViewById<RadioGroup>(R.id.rdgTips).setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rdb5 -> {
                            applyNewTip(noneFormatValue1)
                        }
                        R.id.rdb10 -> {
                            applyNewTip(noneFormatValue2)
                        }
                        R.id.rdb15 -> {
                            applyNewTip(noneFormatValue3)
                        }
                        // Opens the custom-amount dialog unless a reset is in progress, then
                        // clears the guard either way.
                        R.id.rdbMore -> {
                            if (!isProcess) {
                                showDialogSetTip()
                            }
                            isProcess = false
                        }
                        -1 -> {
                            // A cleared selection restores the no-tip sentinel and hides the
                            // chosen-tip label.
                            newTip = -1.0
                            gone(requireView().findViewById<TextView>(R.id.tvTipChooses))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tip choice at once starts RatingActivity, which carries the current star value with it
     * (0 if none set yet).
     */
    private fun applyNewTip(value: Double) {
        newTip = value
        gotoRating()
    }



    /**
     * Custom tip dialog: the field is labelled with the receipt's currency symbol, and Apply
     * routes the parsed number through applyNewTip.
     */
    private fun showDialogSetTip() {
        activity?.getBuilder()?.run {
            val view: View = layoutInflater.inflate(R.layout.set_tip_dialog, null)
            val edtTip = view.findViewById<EditText>(R.id.edtTipValue)
            val btnSave = view.findViewById<Button>(R.id.btnSave)
            val tvType = view.findViewById<android.widget.TextView>(R.id.tvType)
            tvType.text = NumberUtils.getCurrency(receipt?.currencyISO).symbol
            btnSave.text = getString(R.string.apply)
            val btnCancel = view.findViewById<Button>(R.id.btnCancel)
            setView(view)
            val alertDialog = create()
            // Touching outside does not dismiss it, so it closes through Apply or Cancel.
            alertDialog.setCanceledOnTouchOutside(false)
            edtTip.addTextChange {
                // Apply is enabled by any non-empty text, including text that does not parse as a
                // number.
                btnSave.isEnabled = it.isNotEmpty()
            }
            btnSave.addOnClick {
                // Text that does not parse, such as ".", returns from the click without applying
                // the tip, hiding the keyboard or closing the dialog.
                applyNewTip(edtTip.text.toString().toDoubleOrNull() ?: return@addOnClick)
                hideKeyboard()
                alertDialog.cancel()
            }
            // Cancel leaves newTip unchanged and the "more" button still checked.
            btnCancel.addOnClick {
                hideKeyboard()
                alertDialog.cancel()
            }
            showKeyboard(edtTip)
            alertDialog.show()
        }
    }

    /***
     * check can show Add tip and rate for driver
     */
    private fun showAddTipRate(): Boolean {
        // Statuses are lowercased with Locale.US before the lookup, so "Canceled" and "CANCELED"
        // both match.
        val listIgnore =  arrayListOf("incident", "canceled", "noshow")
        if (listIgnore.contains(receipt?.transactionStatus?.lowercase(Locale.US))) {
            return false
        }
        // Local copy lets the compiler smart-cast the mutable property to non-null.
        val receipt = receipt
        if (receipt != null) {
            // A tip already added after completion, or an existing driver rating, removes the
            // panel.
            if (receipt.tipAfterCompleted != 0.0) {
                return false
            } else if (receipt.driverRate != 0) {
                return false
            }

            // completedTime must be non-null here; the !! throws otherwise.
            val completedTime = DateUtils.parseDate(receipt.completedTime!!).time
            val timeCompared =
                System.currentTimeMillis() - completedTime

            // Example: completed 2 days ago gives 172800000 < 259200000, so the panel shows; 4
            // days ago gives 345600000, so it does not.
            return timeCompared < mTime
        }
        return false
    }

    /**
     * position indexes the recipient; merchant rows always pass 0. Request code 0 gets no special
     * handling in onActivityResult.
     */
    fun gotoPackageInfo(position: Int) {
        startActivityForResult(
            PackageInfoDetailActivity.getIntentReceipt(requireActivity(), receipt, position),
            0)
    }


    /**
     * Fills the static parts of the screen from the receipt, ending with the payment and address
     * sections.
     */
    private fun initInfo(receipt: Receipt) {
        val deliveryInfo = receipt.deliveryInfo
        if(deliveryInfo?.isShopForYou() == true) {
            setTitle(getString(R.string.shop_for_you))
        } else {
            setTitle(getString(R.string.book_delivery))
        }
        // This may hide viewAddTip, but onViewCreated sets that view's visibility again from
        // showAddTipRate after initInfo returns.
        initValueDefault()
        // The first avatar view and its spinner stay hidden; the avatar is loaded into the views
        // with the 1 suffix.
        gone(requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar))
        gone(requireView().findViewById<ProgressBar>(R.id.pgAvatarDriver))
        val cal = Calendar.getInstance()
        val calDate = Calendar.getInstance()
        calDate.timeInMillis = DateUtils.parseDateGTM(receipt.completedTime!!).time

        // today
        val today = cal[Calendar.DAY_OF_MONTH]
        val todayMonth = cal[Calendar.MONTH]
        val todayYear = cal[Calendar.YEAR]
        // Calendar is lenient, so this rolls over month ends: on Jan 31, cal moves to Feb 1 and
        // tomorrow becomes 1.
        cal[Calendar.DATE] = today + 1
        val tomorrow = cal[Calendar.DAY_OF_MONTH]
        val date = calDate[Calendar.DAY_OF_MONTH]
        // Read after the one-day shift, so this is tomorrow's month, which the tomorrow test
        // compares against.
        val month = cal[Calendar.MONTH]
        // The same day, month and year as now adds the today label, and a completion dated tomorrow gets
        // the tomorrow label. Any other date shows only the formatted time.
        if (today == date && todayMonth == calDate[Calendar.MONTH] && todayYear == calDate[Calendar.YEAR]) {
            requireView().findViewById<android.widget.TextView>(R.id.tv_time).text = String.format(
                "%s (%s)",
                DateUtils.formatDate(
                    receipt.completedTime ?: "",
                    null, presenter!!.is24h()
                ),
                getString(R.string.today)
            )
        } else if (date == tomorrow && month == calDate[Calendar.MONTH] && cal[Calendar.YEAR] == calDate[Calendar.YEAR]) {
            requireView().findViewById<android.widget.TextView>(R.id.tv_time).text =String.format(
                "%s (%s)",
                DateUtils.formatDate(
                    receipt.completedTime ?: "",
                    null, presenter!!.is24h()
                ),
                getString(R.string.tomorrow)
            )
        } else {
            requireView().findViewById<android.widget.TextView>(R.id.tv_time).text = DateUtils.formatDate(
                receipt.completedTime ?: "",
                null, presenter!!.is24h()
            )
        }
        // Example: bookId 1234 is shown as "#1234".
        requireView().findViewById<android.widget.TextView>(R.id.tv_order_id).text = String.format("#%s", receipt.bookId)
        // Tip heading is formatted with the currency symbol of the receipt.
        requireView().findViewById<android.widget.TextView>(R.id.tvTitleAddTip).text=  getString(R.string.question_ask_for_tip,NumberUtils.getCurrency(receipt.currencyISO).symbol)

        val drivername = receipt.driverFirstOrFullName
        val avatar = receipt.avatar
        // The whole driver card depends on a name; car type and plate are hidden one by one when
        // empty.
        if (!drivername.isNullOrEmpty()) {
            visibility(requireView().findViewById(R.id.ctlDriverInfo))
            requireView().findViewById<TextView>(R.id.tvName).text = drivername

            // car type
            val carType = receipt.vehicleType
            if (!carType.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvCarInfo).text = carType
            } else {
                gone(requireView().findViewById<TextView>(R.id.tvCarInfo))
            }
            // vehicle plate number
            val plateNumber = receipt.plateNumber
            if (!plateNumber.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvLicensePlate).text = plateNumber
            } else {
                gone(requireView().findViewById<TextView>(R.id.tvLicensePlate))
            }
            // driver avatar
            if (!avatar.isNullOrEmpty()
                && avatar != "images/avatar/avatarDefault.png"
            ) {
                // Avatar is a relative path appended to the presenter's image base URL; the
                // default avatar path skips loading and hides the spinner.
                val url = presenter!!.getImageUrl() + avatar
                // Both listener methods hide pgAvatarDriver1 and return false, so Glide still
                // handles the target as usual on success and on failure.
                Glide.with(activity)
                    .load(url)
                    .asBitmap()
                    .listener(object : RequestListener<String?, Bitmap?> {
                        override fun onException(
                            e: Exception?,
                            model: String?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val vRoot = requireView()
                            val progressBar = vRoot.findViewById<ProgressBar>(R.id.pgAvatarDriver1)
                            gone(progressBar)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: String?,
                            target: Target<Bitmap?>,
                            isFromMemoryCache: Boolean,
                            isFirstResource: Boolean,
                        ): Boolean {
                            val vRoot = requireView()
                            val progressBar = vRoot.findViewById<ProgressBar>(R.id.pgAvatarDriver1)
                            gone(progressBar)
                            return false
                        }
                    })
                    .into(requireView().findViewById<CircleImageView>(R.id.imvDriverAvatar1))
            } else {
                gone(requireView().findViewById<ProgressBar>(R.id.pgAvatarDriver1))
            }
        } else {
            gone(requireView().findViewById(R.id.ctlDriverInfo))
        }
        // total
        requireView().findViewById<android.widget.TextView>(R.id.tv_fare_value).text = NumberUtils.roundNumber(receipt.currencyISO, receipt.total)
        //rated
        if (receipt.driverRate != 0) {
            // A non-zero stored rating shows the read-only rated view; zero hides it.
            visibility(requireView().findViewById(R.id.viewRatted))
            initViewRated(receipt.driverRate.toFloat(), receipt.ratingComment)
        } else gone(requireView().findViewById(R.id.viewRatted))
        // Payment first, then the address rows that are appended to llPersonalInfo.
        initPaymentMethodByTransactionStatus(receipt)
        initPersonalInfo(receipt)
    }

    /**
     * Shows a stored rating read-only; stars is truncated by toInt, so 4.5 shows near_perfect and
     * 0 shows an empty label.
     */
    private fun initViewRated(stars: Float, cmmt: String?) {
        requireView().findViewById<RatingBar>(R.id.rtbDriver2).setIsIndicator(true)
        requireView().findViewById<RatingBar>(R.id.rtbDriver2).rating = stars
        requireView().findViewById<TextView>(R.id.tvRank).text = when (stars.toInt()) {
            1 -> this.getString(R.string.terrible)

            2 -> this.getString(R.string.poor)

            3 -> this.getString(R.string.rating_ok)

            4 -> this.getString(R.string.near_perfect)

            5 -> this.getString(R.string.perfect)

            else -> ""
        }
        // Without a comment both the divider and the comment text are hidden.
        if (!cmmt.isNullOrEmpty()) {
            requireView().findViewById<android.widget.TextView>(R.id.tvComment).text = cmmt
        } else {
            gone(requireView().findViewById(R.id.viewLine))
            gone(requireView().findViewById<android.widget.TextView>(R.id.tvComment))
        }
    }

    /**
     * True only when the receipt has no tip yet, tip methods are configured, and the lowercased
     * status maps to an enabled flag; any other status gives false. A null flag makes the !!
     * throw.
     */
    private fun tipAble(): Boolean {
        if(receipt != null && receipt!!.tip == 0.0) {
            val tipMethodList = presenter!!.getTipMethods()
            if (tipMethodList != null) {
                when (receipt?.transactionStatus?.lowercase(Locale.US)) {
                    "credit", "corporatecard" -> return tipMethodList.credit!!

                    "paxwallet" -> return tipMethodList.wallet!!

                    "tngewallet" -> return tipMethodList.tnGeWallet!!
                }
            }
        }
        return false
    }

    /**
     * Appends rows to llPersonalInfo in this order: pickup (type 0), each merchant (type 1), then
     * each recipient (type index + 2). The container is not cleared first.
     */
    private fun initPersonalInfo(receipt: Receipt) {
        val deliveryInfo = receipt.deliveryInfo
        if (deliveryInfo != null) {
            val recipients = deliveryInfo.recipients
            // Every row gets the recipient count; a null list counts as 0.
            val sizeRecipient = recipients?.size ?: 0
            val formatAddress = presenter!!.getFormatAddress()
            val isShopForYou = deliveryInfo.isShopForYou()
            val merchants = deliveryInfo.merchants
            // Only shop-for-you receipts pass the first merchant to the pickup row.
            val merchant = if (isShopForYou && merchants != null) {
                merchants[0]
            } else {
                null
            }
            deliveryInfo.pickup.let { pickup ->
                if(pickup?.address != null) {
                    // Pickup row has an empty click action.
                    val view = PersonalInfoHistoryItem(
                        context = requireContext(),
                        data = pickup,
                        type = 0,
                        formatAddress = formatAddress,
                        numberOfRecipient = sizeRecipient,
                        dataMerchant = merchant
                    ){}
                    requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(view)
                }
            }
            // Every merchant row opens package info at position 0.
            deliveryInfo.merchants.let {locations ->
                locations?.onEach {location ->
                    val view = PersonalInfoHistoryItem(
                        context = requireContext(),
                        data = location,
                        type = 1,
                        formatAddress = formatAddress,
                        numberOfRecipient = sizeRecipient
                    ) { gotoPackageInfo(0) }
                    requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(view)
                }
            }
            // Example: recipient index 0 gets type 2 and opens position 0; index 1 gets type 3 and
            // opens position 1.
            deliveryInfo.recipients?.forEachIndexed {index, location ->
                val view = PersonalInfoHistoryItem(
                    context = requireContext(),
                    data = location,
                    type = index + 2,
                    formatAddress = formatAddress,
                    numberOfRecipient = sizeRecipient
                ) { gotoPackageInfo(index) }
                requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(view)
            }
        }
    }

    /**
     * Maps firstRqPaymentType to a drawable; codes not listed fall back to the card image for
     * creditInfo's card type. Code 13 picks the branded wallet icon when wallet branding is on.
     */
    private fun getIcon(receipt: Receipt): Int? {
        val wallet = presenter!!.isWalletBrandOn()
        return when(receipt.firstRqPaymentType) {
            1 -> R.drawable.ic_cash

            7 -> R.drawable.ic_pre_paid

            8 -> R.drawable.ic_qr_code

            13 -> if (wallet)
                R.drawable.ic_wallet_brand
            else R.drawable.ic_wallet

            6 -> R.drawable.ic_extenal

            5 -> R.drawable.ic_direct

            14 -> R.drawable.ic_tng_wallet

            else -> receipt.creditInfo?.cardType.getCardImageFromCardType(wallet)
        }
    }

    /**
     * paymentStatus is checked first and matched case-sensitively ("pending", then "partial");
     * only otherwise is the lowercased transactionStatus used.
     */
    private fun initPaymentMethodByTransactionStatus(receipt: Receipt) {
        if (receipt.paymentStatus == "pending") {
            visibility(requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment))
            // Pending shows a fixed label, with the method text and icon taken from the first
            // requested payment type.
            requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment).setText(R.string.pending_payment)
            requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                Book.getPaymentText(receipt.firstRqPaymentType ?: 0))

            requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                .setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(
                        receipt
                    ) ?: 0, 0, 0, 0
                )
        } else if (receipt.paymentStatus == "partial") {
            visibility(requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment))

            // Both amounts are rounded for the receipt currency; collected comes from totalCharged
            // and remaining from total.
            val collected = NumberUtils.roundNumber(receipt.currencyISO, receipt.totalCharged)
            val remaining = NumberUtils.roundNumber(receipt.currencyISO, receipt.total)
            val paymentMethod = getString(
                Receipt.paiByString(receipt.transactionStatus, receipt.canceller)
            )
            // Html.fromHtml lets the message resource carry markup around the three inserted
            // values.
            requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment).text = Html.fromHtml(
                getString(R.string.partail_payment_message,
                collected, remaining, paymentMethod))

            requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                Book.getPaymentText(receipt.firstRqPaymentType ?: 0))

            requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                .setCompoundDrawablesWithIntrinsicBounds(
                    getIcon(
                        receipt
                    ) ?: 0, 0, 0, 0
                )
        } else {
            // Read once for the paxwallet and card branches below.
            val wallet = presenter!!.isWalletBrandOn()
            when(receipt.transactionStatus?.lowercase(Locale.US)) {
                "noshow", "canceled", "incident" -> {
                    // Cancelled-type statuses show the paiByString text in the partial-payment
                    // slot and the first requested type as the method.
                    visibility(requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment))
                    requireView().findViewById<android.widget.TextView>(R.id.tv_partial_payment).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Book.getPaymentText(receipt.firstRqPaymentType ?: 0))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            getIcon(
                                receipt
                            ) ?: 0, 0, 0, 0
                        )
                }

                "directbilling" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_direct, 0, 0, 0)
                }

                "fleetcard" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extenal, 0, 0, 0)
                }

                "cashbyrecipient", "cash", "cashbysender" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cash, 0, 0, 0)
                }
                "applepay" -> {
                    // No drawable is set here, so the method view keeps whatever icon the layout
                    // gives it.
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))
                }

                "prepaid" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pre_paid, 0, 0, 0)
                }

                "paxwallet" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    if (wallet) {
                        requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet_brand, 0, 0, 0)
                    } else {
                        requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0)
                    }
                }

                "qrcode" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_qr_code, 0, 0, 0)
                }

                "tngewallet" -> {
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).setText(
                        Receipt.paiByString(receipt.transactionStatus, receipt.canceller))

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tng_wallet, 0, 0, 0)
                }

                else -> {
                    // Any unlisted status is shown as a personal card, with the icon picked from
                    // the card type.
                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method).text =
                        getString(R.string.personal_card)

                    requireView().findViewById<android.widget.TextView>(R.id.tv_payment_method)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            receipt.creditInfo?.cardType.getCardImageFromCardType(
                                wallet
                            ), 0, 0, 0
                        )
                }
            }
        }
    }

    /***
     * init value Dafault
     */
    private fun initValueDefault() {
        // For preset positions 0 to 2, the first value in the receipt currency sets the button
        // text and raw amount; later positions are ignored. Example: presets USD 2, USD 5, USD 0
        // on a USD receipt fill rdb5 and rdb10 and leave noneFormatValue3 at 0.0.
        val valuesDefault = presenter?.getValuesDefaultTipAfterRide()
        // A null preset list changes nothing, while an empty one hides the tip panel.
        valuesDefault?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { position, value ->
                    filterByCurrency(value.values!!)?.value?.let { amount ->
                        if (amount > 0) {
                            val value = NumberUtils.formatAmount(amount)
                            when(position) {
                                0 -> {
                                    requireView().findViewById<RadioButton>(R.id.rdb5).text = value
                                    noneFormatValue1 = amount
                                }

                                1 -> {
                                    requireView().findViewById<RadioButton>(R.id.rdb10).text = value
                                    noneFormatValue2 = amount
                                }

                                2 -> {
                                    requireView().findViewById<RadioButton>(R.id.rdb15).text = value
                                    noneFormatValue3 = amount
                                }
                            }
                        }
                    }
                }
            } else {
                gone(requireView().findViewById(R.id.viewAddTip))
            }
        }
    }

    /**
     * Each pass of the outer loop rebuilds the same list, so the result is the first entry whose
     * currencyISO equals the receipt's. It is null when nothing matches or the list is empty.
     */
    private fun filterByCurrency(values: ArrayList<CreditBalance>): CreditBalance? {
        var value: CreditBalance? = null
        values.forEach { _ ->
            val list = ArrayList<CreditBalance>()
            values.forEach {
                if (receipt?.currencyISO == it.currencyISO) {
                    list.add(it)
                }
            }
            value = list.getOrNull(0)
        }
        return value
    }

    /**
     * Packs the receipt, current stars, newTip and the checked radio id (-1 when none) for
     * RatingActivity under request code 11. The guard is cleared afterwards whether or not it
     * launched.
     */
    private fun gotoRating() {
        if (!isProcess) {
            val rateModel = IntentRatingModel(
                model = receipt,
                stars = requireView().findViewById<RatingBar>(R.id.rtbDriver)?.rating
                    ?: 0f,
                tip = newTip,
                tipPosition = requireView().findViewById<RadioGroup>(R.id.rdgTips).checkedRadioButtonId
            )

            val ratingIntent = Intent(activity, RatingActivity::class.java)
            // The cast selects the Serializable overload of putExtra.
            ratingIntent.putExtra("MODEL", rateModel as Serializable)
            startActivityForResult(ratingIntent,
                11)
        }
        isProcess = false
    }
    /***
     * Alert dialog
     * show send email to user
     */
    private fun sendMail() {
        // The dialog opens only while the fragment has an activity and a receipt.
        activity?.let { activity ->
            receipt?.let { receipt->
                val builder = activity.getBuilder()
                val convertView = layoutInflater.inflate(R.layout.dialog_send_email, null)
                val edtEmail = convertView.findViewById<EditText>(R.id.edtEmail)
                val imv_clear = convertView.findViewById<ImageButton>(R.id.imv_clear)
                val btnSend = convertView.findViewById<Button>(R.id.btnSendEmail)
                val btnCancel = convertView.findViewById<Button>(R.id.btnCancel)
                // prefill the default email, if any
                if (!TextUtils.isEmpty(presenter!!.getEmailDefault())) {
                    // The default address is prefilled with the cursor at its end, and Send is
                    // enabled only if it validates.
                    edtEmail.setText(presenter!!.getEmailDefault())
                    edtEmail.setSelection(presenter!!.getEmailDefault().length)
                    btnSend.isEnabled =  EmailValidator.validate(presenter!!.getEmailDefault())
                }
                builder.setView(convertView)
                val dialog = builder.create()
                edtEmail.addTextChange {
                    btnSend.isEnabled =  EmailValidator.validate(it)
                    if (it.isEmpty()) gone(imv_clear)
                    else visibility(imv_clear)
                }
                btnSend.addOnClick{
                    // Trims every character at or below space from both ends before validating
                    // again.
                    emailSent = edtEmail.text.toString().trim{ it <= ' ' }
                    if (EmailValidator.validate(emailSent!!)) {
                        // The reply comes back through sendMailObservable to sendMailOk, which
                        // reads emailSent set just above.
                        presenter!!.sendMailToServer(emailSent!!, receipt.bookId!!, 6)
                        dialog.cancel()
                    } else {
                        showToastRed(
                            activity,
                            R.string.invalidate_email,
                            false
                        )
                    }
                }

                btnCancel.addOnClick {
                    hideKeyboard()
                    dialog.cancel()
                }

                imv_clear.addOnClick {
                    // Clearing the field fires the text watcher, which hides this button and
                    // disables Send.
                    edtEmail.setText(null)
                }
                showKeyboard(edtEmail)
                dialog.show()
            }
        }
    }

    /***
     * show the result toast after sending the email
     */
    private fun sendMailOk(sendEmailResponse: SendEmailResponse) {
        // Only returnCode 200 counts as success; any other code shows the red error toast.
        if (sendEmailResponse.returnCode == 200) {
            showToastBlue(requireActivity(), String.format(getString(R.string.send_receipt_ok), emailSent), true)
        } else {
            showToastRed(
                requireActivity(), R.string.send_receipt_error,
                true
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_mail, menu)
        // Stored so the bottom-sheet callback can hide mail while the package sheet is expanded.
        btnEmail = menu.findItem(R.id.actionMail)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.actionMail) {
            sendMail()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always returns false, after possibly opening the home screen.
     */
    override fun back(): Boolean {
        checkCallingActivity()

        return false
    }

    private fun checkCallingActivity() {
        // callingActivity is null when this activity was not started for a result; then
        // HomeActivity is opened with extra from = 1.
        if (activity?.callingActivity == null) {
            activity?.startActivity(
                Intent(activity, HomeActivity::class.java)
                    .putExtra("from", 1)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resetting the stars and tips fires the listeners, and the raised guard stops them from
        // relaunching rating. The final false clears it in case no callback consumed it, for
        // example when the stars were already 0.
        if (requestCode == 11) {
            isProcess = true
            requireView().findViewById<RatingBar>(R.id.rtbDriver).rating = 0f
            requireView().findViewById<RadioGroup>(R.id.rdgTips).check(-1)
            isProcess = false
        }
        // Every result, not only code 11, is also passed to the payment handler when stripe is
        // set.
        stripe?.let {stripe ->
            ActivityUtils.onPaymentResult(stripe,requestCode,
                data){error ->
                val message = error.second
                if (!message.isNullOrEmpty()) {
                    activity?.let { activity ->
                        showToastRed(activity, message, false)
                    }
                }
            }
        }
    }

    /**
     * Handles a rating finished for this receipt by bookId: the tip panel is hidden and the rated
     * view is filled from the event's stars and comment.
     */
    @Subscribe
    fun ratedDone( model: RatedEvent) {//rating done
        if(receipt?.bookId == model.receiptId) {
            val stars = model.stars
            val comment = model.comment
            gone(requireView().findViewById(R.id.viewAddTip))
            visibility(requireView().findViewById(R.id.viewRatted))
            initViewRated(stars.toFloat(), comment)
        }
    }
}
