/*
 * Fills a delivery booking's bottom sheet with the fare, status text, payment reminders, package
 * descriptions, driver details and a step progress bar. onViewCreated looks up the book by bookId
 * through the presenter and wires the detail, share, call and chat clicks. It then calls initInfo,
 * which runs initReminder, initDriverInfo and initProgress in turn. The progress helpers fetch the
 * book again through checkBook rather than taking it as a parameter. Otto update events re-render
 * only while state is 3, which onResume sets. Once every recipient is delivered, the fragment
 * opens PaymentCompletedActivity and finishes the host activity.
 */
package com.ralvalix.pegasus.ui.book.detail.delivery

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateOrderDeliveryEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getHeightView
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.squareup.otto.Subscribe

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.delivery_bottom_frag.*

@ActivityScoped
class DeliveryBottomFragment @Inject constructor() : AppFragment2<MyBookDetailViewModel>() {

    // Key for both the presenter lookup in checkBook and the filter that drops update events for
    // other bookings.
    @JvmField
    @Inject
    var bookId: String = ""
    // Every peek-height change below is skipped while this is null, because this class never
    // assigns it.
    var behavior: BottomSheetBehavior<*>? = null

    override fun getDefaultLayout(): Int = R.layout.delivery_bottom_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Base peek height is the status view plus the bottom view plus a fixed 200; for example,
        // 120 + 80 + 200 gives 400.
        behavior?.setPeekHeight(view_status.getHeightView() + viewInBottom.getHeightView() + 200)
        view.findViewById<TextView>(R.id.tv_see_detail).addOnClick {
            presenter!!.showDeliveryDetail()
        }

        //Calculate Progress
        when (val book = checkBook()) {
            null -> {

            }
            else -> {
                // The max is set before initInfo runs initProgress, so the current step is applied
                // against the right total.
                pg_status.max = getTotalStatus()
                val statusConfirm = arrayListOf(Book.PRE, Book.PENDING, Book.CONFIRM_PRE)
                // Sharing the tracking link is offered only when the presenter allows it and the
                // booking is past the PRE, PENDING and CONFIRM_PRE statuses.
                if (presenter!!.isShowButtonTrack && !statusConfirm.contains(book.status)) {
                    imv_share.visibility()

                    imv_share.addOnClick {
                        presenter!!.getLinkTrack()
                    }

                } else {
                    imv_share.gone()
                }
                initInfo(book)

                presenter!!.setViewState(0)
                imv_call.addOnClick {
                    presenter!!.onCallClick()
                }

                imv_chat.addOnClick {
                    presenter!!.onChatClick()
                }
            }
        }
    }

    private fun initInfo(book: Book) {
        // Peek height is reset to the base before the driver and reminder sections add their
        // heights, so repeated calls from onResume or update events do not keep growing it.
        behavior?.setPeekHeight(view_status.getHeightView() + viewInBottom.getHeightView() + 200)
        //price
        book.bookETA?.let {
            // tv_total keeps its previous text when the book has no ETA.
            tv_total.text = NumberUtils.roundNumber(book.currencyISO, it.etaFare)
        }

        // A non-zero getStatusOrder is used as a string resource id; zero blanks the status line.
        when (book.getStatusOrder) {
            0 -> {
                tv_status.text = ""
            }
            else -> tv_status.text = getString(book.getStatusOrder)
        }

        //Quản lý tiền reminder
        initReminder(book)

        //Init driver info
        when {
            // Driver details are bound only for this set of status codes.
            arrayOf(5, 1, 6, 7, 8).contains(book.status) -> {
                view_driver_info.visibility()
                initDriverInfo(book)

                //init height
                behavior?.let {
                    // The height is added after the view is made visible, so the driver block's
                    // measured height counts toward the peek.
                    it.setPeekHeight(it.peekHeight + view_driver_info.getHeightView())
                }
            }
        }

        val deliveryInfo: DeliveryInfo? = book.deliveryInfo
        val recipients: List<DeliveryInfo.DeliveryLocation>? = deliveryInfo?.recipients
        val merchants: List<DeliveryInfo.DeliveryLocation>? = book.deliveryInfo?.merchants

        // Merchants take priority; any merchant gives the fixed items_to_get label, and
        // tv_order_value_2 is not touched on this path.
        if (merchants != null && merchants.size > 0) {
            // items to get
            tv_order_value.visibility()
            tv_order_value.text = getString(R.string.items_to_get)
        } else {
            if (recipients != null) {
                // An empty list shows no description. Only the first two
                // package descriptions are shown.
                val des1 = recipients.getOrNull(0)?.getPackageInfo() ?: ""
                val des2 =
                    if (recipients.size > 1) {
                        recipients[1].getPackageInfo() ?: ""
                    } else ""

                // Descriptions made only of whitespace count as empty, so their row is hidden.
                if (des1.trim().isNotEmpty()) {
                    tv_order_value.visibility()
                    tv_order_value.text = des1
                } else {
                    tv_order_value.gone()
                }

                if (des2.trim().isNotEmpty()) {
                    tv_order_value_2.visibility()
                    tv_order_value_2.text = des2
                } else {
                    tv_order_value_2.gone()
                }
            } else {
                tv_order_value_2.gone()
                tv_order_value.gone()
            }
        }

        initProgress()

        //To payment complete
        if (allRecipientDelivered(book)) {
            // initInfo runs this check for any status. When every recipient is done, the
            // payment-completed screen opens with request code 11 and the host activity is
            // finished.
            startActivityForResult(PaymentCompletedActivity.getIntent(true, context!!, book.bookId!!), 11)
            activity?.finish()
        }
    }

    private fun initDriverInfo(book: Book) {
        // The avatar URL is the presenter's imageUrl with driverAvatar appended; the bitmap is
        // delivered through a SimpleTarget callback.
        Glide.with(activity)
            .load(presenter!!.imageUrl + book.driverAvatar).asBitmap().into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {

                    resource ?: return

                    // The avatar view is looked up again when the load finishes; if the fragment's
                    // view is gone by then, view is null and the bitmap is dropped.
                    view?.findViewById<CircleImageView>(R.id.imvDriverAvatar)?.apply {
                        setImageBitmap(resource)
                    }
                }
            })
        val plate: String = book.plateNumber.orEmpty()

        // For example, plate "AB123" and caseNumber "7" give "AB123 • 7"; with no case number only
        // the plate is shown.
        val carInfo =
            if (book.caseNumber.isNullOrEmpty()) {
                plate
            } else {
                "$plate • ${book.caseNumber}"
            }

        tv_plate.visibility()
        tv_plate.text = carInfo

        if (book.vehicleModeAndMake.isNullOrEmpty()) {
            tv_car_make_model.gone()
        } else {
            tv_car_make_model.visibility()
            tv_car_make_model.text = book.vehicleModeAndMake
        }

        // The EVP row is hidden only when both the number and the expiry are empty; either one
        // alone shows it.
        if (book.driverEvpNumber.isNullOrEmpty() && book.driverEvpExpiryDate.isNullOrEmpty()) {
            tv_evp.gone()
        } else {
            tv_evp.visibility()
            val driverEVPNumber = book.driverEvpNumber
            // The expiry becomes a " - " suffix in DateUtils.formatDateYY format. The formatted
            // string resource is then parsed as compact HTML.
            val driverEVPExpiry =
                if (book.driverEvpExpiryDate.isNullOrEmpty()) "" else " - ${DateUtils.formatDateYY(
                    book.driverEvpExpiryDate!!
                )}"

            tv_evp.text = HtmlCompat.fromHtml(
                getString(
                    R.string.evp,
                    driverEVPNumber,
                    driverEVPExpiry
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }

        val ratings: Book.Rating? = book.rating
        // Missing ratings, zero stars or zero times show 5.0; the times check also prevents
        // dividing by zero. For example, 23 stars over 5 times rounds to 4.6.
        if (ratings == null || ratings.stars == 0 || ratings.times <= 0) {
            tvStars.text = 5.0.toString()
        } else {
            val average = NumberUtils.round(ratings.stars.toDouble() / ratings.times, 1)
            tvStars.text = average.toString()
        }

        // The company line needs both the presenter's isShowCompany flag and a non-empty company
        // name.
        if (!presenter!!.isShowCompany || book.companyName.isNullOrEmpty()) {
            tv_company.gone()
        } else {
            tv_company.visibility()
            tv_company.text = book.companyName
        }

        val driverName = book.driverFirstOrFullName
        tvDriverName.text = driverName
    }

    // Fetches the book from the presenter on every call. When the lookup fails, it finishes the
    // host activity, so any helper that calls this can end the screen.
    private fun checkBook(): Book? {
        val book = presenter!!.getBook(bookId) ?: run {
            activity?.finish()
            null
        }

        return book
    }

    private fun initReminder(book: Book) {
        // The whole reminder section is skipped when the book has no deliveryInfo, leaving
        // tv_remind as it was.
        book.deliveryInfo?.let { deliveryInfo ->
            var allMerchantDeliveryTypeCOP: Boolean? = null
            var allRecipientDeliveryTypeCOD: Boolean? = null
            val totalRecipients = deliveryInfo.recipients?.size ?: 0

            //Check xem all merchant va recipient co tra khong
            deliveryInfo.merchants?.let {
                // The flag becomes true when at least one merchant is COP. It stays null when the
                // merchant list is null, and such a null flag takes no branch below.
                allMerchantDeliveryTypeCOP = it.any { history ->
                    history.isCOP()
                }
            }

            deliveryInfo.recipients?.let {
                // The flag becomes true when at least one recipient is COD, and it takes
                // precedence over the merchant COP branch in the when below.
                allRecipientDeliveryTypeCOD = it.any { history ->
                    history.isCOD()
                }
            }

            // These totals are passed as the format arguments of the reminder strings below.
            var totalAmountCOD: String? = deliveryInfo.getTotalAmountCOD()
            var totalAmountCOP: String? = deliveryInfo.getTotalAmountCOP()

            // A book with no ETA formats the delivery fee as 0.0 in its currency.
            val deliveryFee = book.bookETA?.etaFare ?: 0.0
            val formatDeliveryFee = NumberUtils.roundNumber(book.currencyISO, deliveryFee)

            // Hidden first, so any case below that does not reveal it leaves it hidden.
            tv_remind.gone()
            when {
                allRecipientDeliveryTypeCOD == true -> {
                    tv_remind.visibility()

                    // The peek height grows by the reminder's height as soon as this branch is
                    // taken, before the status decides whether the text stays visible.
                    behavior?.let {
                        it.setPeekHeight(it.peekHeight + tv_remind.getHeightView())
                    }
                    when (book.status) {
                        Book.CONFIRM, Book.ARRIVED -> {
                            // Only cash-by-sender bookings add the sender's delivery-fee line
                            // under the collect line.
                            if (book.paymentType == Book.CASH_BY_SENDER) {
                                tv_remind.text = getString(R.string.sender_collect_x_from_driver, totalAmountCOD) + "\n" +
                                        getString(R.string.sender_pay_x_for_delivery_fee, formatDeliveryFee)
                            } else {
                                tv_remind.text = getString(R.string.sender_collect_x_from_driver, totalAmountCOD)
                            }
                        }
                        Book.COLLECTING, Book.DELIVERING -> {
                            // While collecting or delivering, the recipient reminder is shown only
                            // when there is exactly one recipient. Cash-by-recipient adds the fee
                            // line, and plain cash shows nothing.
                            when (book.paymentType) {
                                Book.CASH -> {
                                    tv_remind.gone()
                                }
                                Book.CASH_BY_RECIPIENT -> {
                                    if (totalRecipients == 1) {
                                        tv_remind.visibility()
                                        tv_remind.text = getString(
                                            R.string.recipient_pay_x_for_goods,
                                            totalAmountCOD
                                        ) + "\n" +
                                                getString(
                                                    R.string.recipient_pay_x_for_delivery_fee,
                                                    formatDeliveryFee
                                                )
                                    } else {
                                        tv_remind.gone()
                                    }
                                }
                                else -> {
                                    if (totalRecipients == 1) {
                                        tv_remind.visibility()
                                        tv_remind.text = getString(R.string.recipient_pay_x_for_goods, totalAmountCOD)
                                    } else {
                                        tv_remind.gone()
                                    }
                                }
                            }
                        }
                        else -> {
                            tv_remind.gone()
                        }
                    }
                }
                // The COP branch shows the amount to hand the driver before pickup. While
                // delivering, it shows the recipient fee line only for cash bookings. Unlike the
                // COD branch, it does not change the peek height.
                allMerchantDeliveryTypeCOP == true -> {
                    tv_remind.visibility()

                    when (book.status) {
                        Book.CONFIRM, Book.ARRIVED -> {
                            tv_remind.text = getString(R.string.give_x_to_driver, totalAmountCOP)
                        }
                        Book.DELIVERING -> {
                            if (book.paymentType == Book.CASH) {
                                tv_remind.visibility()
                                tv_remind.text = getString(R.string.recipient_pay_x_for_delivery_fee, formatDeliveryFee)
                            } else {
                                tv_remind.gone()
                            }
                        }
                        else -> {
                            tv_remind.gone()
                        }
                    }
                }
                else -> {
                    when (book.status) {
                        Book.CONFIRM, Book.ARRIVED, Book.COLLECTING -> {
                            // Payment types other than cash and cash-by-sender leave the reminder
                            // hidden from the earlier gone call.
                            if (book.paymentType == Book.CASH) {
                                tv_remind.gone()
                            } else if (book.paymentType == Book.CASH_BY_SENDER) {
                                tv_remind.visibility()
                                tv_remind.text = getString(R.string.sender_pay_x_for_delivery_fee, formatDeliveryFee)
                            }
                        }

                        Book.DELIVERING -> {
                            // Cash and cash-by-recipient both show the same recipient delivery-fee
                            // line; other payment types stay hidden.
                            if (book.paymentType == Book.CASH) {
                                tv_remind.visibility()

                                tv_remind.text = getString(R.string.recipient_pay_x_for_delivery_fee, formatDeliveryFee)
                            } else if (book.paymentType == Book.CASH_BY_RECIPIENT) {
                                tv_remind.visibility()

                                tv_remind.text = getString(R.string.recipient_pay_x_for_delivery_fee, formatDeliveryFee)
                            }
                        }
                        else -> {
                            tv_remind.gone()
                        }
                    }
                }
            }
        }
    }

    //With merchants: 8 steps, 9 if a merchant is COP; otherwise 4 + 4 per recipient
    private fun getTotalStatus(): Int {
        // Stays 0 when the book or its deliveryInfo is missing. For example, three recipients and
        // no merchants give 4 + 4 * 3 = 16.
        var statusTotal = 0

        checkBook()?.let {
            it.deliveryInfo?.let { deliveryInfo ->
                val isMerchantCop = deliveryInfo.merchants?.any { merchant -> merchant.isCOP() }
                val totalRecipients = deliveryInfo.recipients?.size ?: 0
                // An empty merchant list counts as no merchant, so the recipient formula is used.
                val hasMerchant = deliveryInfo.merchants != null && deliveryInfo.merchants!!.size > 0

                statusTotal =
                    if (hasMerchant) {
                        if (isMerchantCop == true) {
                            9
                        } else {
                            8
                        }
                    } else {
                        (4 + 4 * totalRecipients)
                    }

            }
        }
        return statusTotal
    }

    //Maps the book status to the current step of the progress bar
    private fun currentStatusStep(): Int {
        var statusStep = 0

        checkBook()?.let { book ->
            book.deliveryInfo?.let { deliveryInfo ->
                val hasMerchant = (deliveryInfo.merchants != null && deliveryInfo.merchants!!.size > 0)
                val isMerchantCOP = deliveryInfo.merchants?.any {
                    it.isCOP()
                }

                // Before delivery, the step depends only on the booking status. For example,
                // ARRIVED is step 4.
                statusStep = when (book.status) {
                    Book.PENDING -> 1

                    Book.CONFIRM -> 3

                    Book.PRE -> 1

                    Book.CONFIRM_PRE -> 2

                    Book.ARRIVED -> 4

                    Book.COLLECTING -> 5

                    // While delivering, the base is 4, or 5 when a merchant is COP. With
                    // merchants, only the first merchant's progress is added; otherwise progress
                    // is summed over all recipients. For example, two recipients at 3 and 1 give 4
                    // + 4 = 8 out of 12.
                    Book.DELIVERING -> {
                        val merchantStep =
                            if (isMerchantCOP == true) {
                                5
                            } else 4

                        if (hasMerchant) {
                            merchantStep + deliveryInfo.merchants!![0].let {
                                currentProgressStatus(it)
                            }
                        } else {
                            val totalCompletedRecipient =
                                deliveryInfo.recipients?.sumBy { location ->
                                    currentProgressStatus(location)
                                } ?: 0

                            merchantStep + totalCompletedRecipient
                        }
                    }

                    else -> getTotalStatus()
                }
            }
        }

        return statusStep
    }

    // Maps a location's status code to 0 through 4, so each location adds at most the 4 steps per
    // recipient that getTotalStatus reserves. checkBook is used only as a guard, and a missing
    // book or deliveryInfo gives 0.
    private fun currentProgressStatus(model: DeliveryInfo.DeliveryLocation): Int {
        var completedProgress = 0

        checkBook()?.let { book ->
            book.deliveryInfo?.let {
                completedProgress = when (model.getStatusInt()) {
                    1 -> 1

                    6 -> 2

                    9 -> 3

                    -5 -> 4

                    else -> 0
                }
            }
        }

        return completedProgress
    }

    private fun initProgress() {
        // Assumes pg_status.max was already set in onViewCreated from getTotalStatus.
        pg_status.progress = currentStatusStep()
    }

    @Subscribe
    fun onUpdateBook(event: UpdateOrderDeliveryEvent) {
        // Events are ignored unless the fragment has been resumed and not paused since.
        if(state != 3) return

        // Only events for this booking count, and REMOVE updates are ignored.
        if(bookId == event.book.bookId && event.book.updateStatus != Book.REMOVE) {

            // Progress is recomputed from the presenter's copy of the book, not from event.book.
            initProgress()

            val book = event.book
            val statusConfirm = arrayListOf(Book.PRE, Book.PENDING, Book.CONFIRM_PRE)
            if (presenter!!.isShowButtonTrack && !statusConfirm.contains(book.status)) {
                imv_share.visibility()

                imv_share.addOnClick {
                    presenter!!.getLinkTrack()
                }

            } else {
                imv_share.gone()
            }

            // A delivering booking whose recipients are all done goes to payment completion; every
            // other update re-binds the sheet from the event's book.
            when (book.status) {
                Book.DELIVERING -> {
                    if (allRecipientDelivered(book)) {
                        startActivityForResult(PaymentCompletedActivity.getIntent(true, context!!, book.bookId!!), 11)
                        activity?.finish()
                    } else {
                        initInfo(book)
                    }
                }

                else -> initInfo(book)
            }
        }
    }

    // Returns true only for a non-empty recipient list where every status is exactly "delivered"
    // or "completed". For example, ["delivered", "completed"] gives true, while a null or empty
    // list gives false.
    private fun allRecipientDelivered(book: Book) : Boolean {

        val isAllRecipientSuccess =
            when {
                book.deliveryInfo?.recipients != null
                        && book.deliveryInfo!!.recipients!!.size > 0 -> {
                    book.deliveryInfo!!.recipients?.all { location ->
                        location.status == "delivered" || location.status == "completed"
                    }
                }

                else -> false
            }

        return (isAllRecipientSuccess == true)
    }

    // Lifecycle marker: -1 before the first resume, 3 while resumed, 4 after a pause.
    private var state: Int = -1

    override fun onResume() {
        super.onResume()

        // On the first resume the previous value is -1, so initInfo is not repeated after
        // onViewCreated has already bound the view.
        val previousState = state
        state = 3

        //Refresh the info when coming back from a pause
        if(previousState == 4) {
            checkBook()?.let {
                initInfo(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Setting 4 here both mutes onUpdateBook and makes the next onResume re-bind from the
        // presenter's book.
        state = 4
    }

    @Subscribe
    fun onFleetInfoResponse(response: FleetInfoResponse) {
        //Nothing to update for fleet info here
    }
}
