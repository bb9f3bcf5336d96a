/*
 * Shows and edits one intercity booking, found by bookId through the presenter's getBook.
 * checkBook fetches the Book and updateFragment draws it. Edits to the note, pickup/destination or
 * additional services go to presenter.updateIntercityBooking, and the reply comes back on
 * updateIntercityBookObservable, which draws the screen again. Otto @Subscribe handlers react to
 * bus events for the same bookId: booking updates, cancel results, socket reconnects and receipts.
 * The state field records pause and resume so that drawing is skipped while paused and repeated in
 * onResume. Cancelling runs getCancelAmount, then cancelAmountObservable, then a confirm dialog,
 * then CancelActivity.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.UpdateIntercityBookEvent
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.event.SocketEvent
import com.ralvalix.pegasus.data.network.response.BookCancelResponse
import com.ralvalix.pegasus.data.network.response.CancelAmountResponse
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateReceiptEvent
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.createDialog2
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.mapprovider.model.BookingLocation
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.intercity_detail_frag.*
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Injected per activity scope. Every Book lookup, bus-event filter and notification id below keys
 * on the bookId field.
 */
@ActivityScoped
class IntercityDetailFragment @Inject constructor() : AppFragment2<MyBookDetailViewModel>() {

    /**
     * Request codes for startActivityForResult. onActivityResult sends each result to its matching
     * booking update.
     */
    companion object {
        /**
         * Returned by OptionActivity with the edited "additionalService" list.
         */
        const val UPDATE_ADD_SERVICES = 104
        /**
         * Returned by LocationActivity with the "pickup" and "destination" extras.
         */
        const val SEARCH_LOCATION = 1025
    }

    /**
     * A value of 2 makes onViewCreated ask for the cancel amount at once. It is then reset to 0,
     * and that reset value is what onSaveInstanceState stores, so a recreated fragment does not
     * ask again.
     */
    @Inject
    @JvmField
    var from: Int = 0

    /**
     * Key for presenter.getBook, for matching bus events and, through hashCode(), for the
     * notification id cancelled in onResume and updateFragment.
     */
    @Inject
    @JvmField
    var bookId = ""

    /**
     * Restores saved ids first, then loads the booking, draws it, wires the observers and sets up
     * the click handlers. Nothing past the null check runs when the booking is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbar(header)
        // A recreated fragment reads its ids from the bundle that onSaveInstanceState wrote. The
        // !! assumes "bookId" was saved.
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getString("bookId")!!
            from = savedInstanceState.getInt("from")
        }
        val book = checkBook()
        // checkBook has already finished the activity when it returns null, so binding views here
        // would be pointless.
        if (book == null) {
            return
        }

        updateFragment(book)

        // Observers are tied to the fragment's lifecycle. The cancel-amount result always opens
        // the confirm dialog.
        presenter!!.cancelAmountObservable.observe(this, { cancelAmount ->
            onGetCancelAmount(cancelAmount)
        })

        presenter!!.updateIntercityBookObservable.observe(this, { bookResponse ->
            if (bookResponse?.code == true) {
                updateFragment(bookResponse.info!!)
            } else {
                activity?.showToastRed("Failed to update booking", false)
            }
        })

        presenter!!.updateIntercityFailedBookObservable.observe(this, {
            // Failure strings are mapped to messages by handleError.
            handleError(it)
        })

        // Reset before the request so that a later save stores 0.
        if (from == 2) {
            from = 0
            presenter!!.getCancelAmount(book.fleetId, book.bookId)
        }

        tvChangeDes.addOnClick {
            editDestination()
        }

        tvEditNote.addOnClick {
            showNote(tvNote.text.toString())
        }

        tvNote.addOnClick {
            showNote(tvNote.text.toString())
        }
        // The label reads "add" when there is no note and "edit" otherwise. showNote's Done
        // handler keeps the same rule.
        if (book.note.isNullOrEmpty()) {
            tvEditNote.text = getString(R.string.add)
        } else {
            tvEditNote.text = getString(R.string.edit)
            tvNote.text = book.note
        }

        tvEditAddl.addOnClick {
            editAdditionalServices()
        }

        // The cancel button only fetches the charge. The dialog itself is built in
        // onGetCancelAmount once the amount arrives.
        btn_cancel.addOnClick {
            presenter!!.getCancelAmount(book.fleetId, book.bookId)
        }
    }

    /**
     * "OUT_ZONE" gets its own message. Every other error string falls back to the
     * server-unavailable message.
     */
    private fun handleError(it: String) {
        when (it) {
            "OUT_ZONE" -> {
                activity!!.showToastRed(getString(R.string.out_zone), false)
            }
            else -> activity!!.showToastRed(getString(R.string.error_server_unavailable), false)
        }
    }

    /**
     * Checked by back() before sending the user to HomeActivity.
     */
    private var isBackAble = true
    /**
     * -1 before the first resume, 3 while resumed, 4 while paused. updateFragment does nothing
     * while this is 4.
     */
    private var state = -1

    /**
     * Starts from the book's own numbers. When the presenter's first masked number is non-empty,
     * driverPhone is replaced: by the fleet phone if the booking is CONFIRM_PRE, otherwise by that
     * masked number. An empty array keeps book.driverPhone.
     */
    private fun initMaskedPhone(book: Book) {
        vhcPhone = book.vhcPhone
        driverPhone = book.driverPhone
        val arrPhoneNumber = presenter!!.maskedPhoneNumber
        if (arrPhoneNumber.isNotEmpty()) {
            if (arrPhoneNumber[0].isNotEmpty()) {
                val phoneString = if (book.status == Book.CONFIRM_PRE) {
                    presenter!!.fleetPhone
                } else {
                    arrPhoneNumber[0]
                }
                driverPhone = phoneString
            }
        }
    }

    /**
     * Replaced on every showNote call, so it only ever points at the latest sheet.
     */
    private var editNoteDialog: BottomSheetDialog? = null
    /**
     * Filled by initMaskedPhone and read by onCallClick. An empty value means there is no number
     * to call.
     */
    private var driverPhone = ""
    private var vhcPhone = ""

    /**
     * Closes any open message first. A null response, or one with charge false, gives the plain
     * confirmation; a charge embeds the amount rounded for its currency in the text.
     */
    private fun onGetCancelAmount(cancelAmount: CancelAmountResponse?) {
        closeMessage()
        var mess = getString(R.string.confirm_cancel_book)
        if (cancelAmount != null) {
            if (cancelAmount.charge) {
                val amount = cancelAmount.getValue()
                val currency = cancelAmount.currencyISO
                val cancelStr = NumberUtils.roundNumber(currency, amount)
                mess = getString(R.string.confirm_cancel_book_charge, cancelStr)
            }
        }
        val confirmView =
            layoutInflater.inflate(R.layout.dialog_confirm, null)
        // btnYes is relabelled "no" and only dismisses, which keeps the booking. btnNo is
        // relabelled "yes" and opens CancelActivity. The ids and labels are deliberately crossed.
        val confirmDialog = context!!.createDialog()
        val tvMsg = confirmView.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
        val btnKeepBook = confirmView.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
        val btnCancel = confirmView.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
        tvMsg.text = mess
        // custom ui
        btnKeepBook.setText(R.string.no)
        btnKeepBook.addOnClick {
            confirmDialog.cancel()
        }
        btnCancel.setText(R.string.yes)
        // The dialog is dismissed before the cancel screen starts, so it is not left behind it.
        btnCancel.addOnClick {
            confirmDialog.cancel()
            startActivity(
                Intent(activity, CancelActivity::class.java)
                    .putExtra("bookId", bookId)
                    .putExtra("isDelivery", false)
            )
        }
        confirmDialog.setContentView(confirmView)
        confirmDialog.show()
    }

    /**
     * Builds a fresh bottom-sheet editor with the current note and a live "n/1000" counter, for
     * example "12/1000" for a 12-character note. With no current note the counter keeps its layout
     * text until the first keystroke.
     */
    private fun showNote(currentNote: String?) {
        editNoteDialog = context!!.createDialog2()
        val contentView =
            layoutInflater.inflate(R.layout.intercity_note_view, null)
        editNoteDialog?.setContentView(contentView)
        val edtNote = contentView.findViewById<EditText>(R.id.edtNote)
        val tvCancel = contentView.findViewById<TextView>(R.id.tvCancel)
        val tvDone = contentView.findViewById<TextView>(R.id.tvDone)
        val tvLength = contentView.findViewById<TextView>(R.id.tvLength)
        if (!currentNote.isNullOrEmpty()) {
            edtNote.setText(currentNote)
            tvLength.text = "%s/1000".format(edtNote.text.length)
        }
        tvCancel.addOnClick {
            editNoteDialog?.dismiss()
        }
        tvDone.addOnClick {
            // The screen is updated before the server replies. Only the note argument is non-null,
            // and clearing the text sends an empty string.
            val note = edtNote.text.toString()
            if (note.isNotEmpty()) {
                tvNote.text = note
                tvEditNote.text = getString(R.string.edit)
            } else {
                tvNote.text = ""
                tvEditNote.text = getString(R.string.add)
            }
            hideKeyboard()
            editNoteDialog?.dismiss()
            // The reply arrives on updateIntercityBookObservable and draws the whole booking
            // again.
            presenter!!.updateIntercityBooking(bookId, note, null, null, null)
        }
        edtNote.addTextChange {
            tvLength.text = "%s/1000".format(edtNote.text.length)
        }
        // open the sheet fully expanded
        editNoteDialog?.setOnShowListener {
            // The content view's parent is only known once the dialog is shown. That parent is
            // cast to View to get its BottomSheetBehavior.
            val bottomSheet = contentView?.parent
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet as View)
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        editNoteDialog?.show()
        // Called after show() so the EditText is attached when focus is requested.
        showKeyboard(edtNote)
    }

    /**
     * callingActivity is null when this screen was not started for a result. In that case
     * HomeActivity is opened with from = 1 before leaving.
     */
    private fun checkCallingActivity() {
        if (activity?.callingActivity == null) {
            activity?.startActivity(
                Intent(activity, HomeActivity::class.java)
                    .putExtra("from", 1)
            )
        }
    }

    /**
     * Returns false in every case. The only effect is the possible redirect home.
     */
    override fun back(): Boolean {
        if (isBackAble) {
            checkCallingActivity()
        }
        return false
    }

    /**
     * Returning from a pause draws the booking again, because updateFragment ignored events while
     * state was 4. It also restarts driver tracking, then clears the "direct_tag" notification for
     * this booking.
     */
    override fun onResume() {
        super.onResume()
        val preState = state
        state = 3
        if (preState == 4) {
            val book = checkBook() ?: return
            updateFragment(book)
            checkDriver(book)
        }
        val notificationManager = activity!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel("direct_tag", bookId.hashCode())
    }

    /**
     * From here until the next onResume, updateFragment returns early.
     */
    override fun onPause() {
        super.onPause()
        state = 4
    }

    override fun getDefaultLayout(): Int = R.layout.intercity_detail_frag

    /**
     * Pairs with the restore in onViewCreated. Both keys must keep the same names.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bookId", bookId)
        outState.putInt("from", from)
        super.onSaveInstanceState(outState)
    }

    /**
     * Opens OptionActivity in mode 4 with the booking's current services. The result comes back
     * under UPDATE_ADD_SERVICES.
     */
    private fun editAdditionalServices() {
        val parent = activity
        parent?.let { activity ->
            val book = checkBook() ?: return
            startActivityForResult(
                Intent(activity, OptionActivity::class.java)
                    .putExtra("type", 4)
                    .putExtra("additionalService", book.bookAddServices as ArrayList<AddServiceModel>),
                UPDATE_ADD_SERVICES
            )
        }
    }

    /**
     * Passes the current pickup and destination to LocationActivity's search screen. The chosen
     * locations come back under SEARCH_LOCATION.
     */
    private fun editDestination() {
        val book = checkBook() ?: return
        val intent = LocationActivity.getSearchIntent(activity!!, LocationActivity.SearchType.FROM, book.pickup, book.destination,
            null, null, true, true, false, true,
            null, false)
        startActivityForResult(intent, SEARCH_LOCATION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == SEARCH_LOCATION) {
            // as? gives null for a missing or mistyped extra. Those nulls go through to
            // updateIntercityBooking unchanged.
            val destination = data?.getSerializableExtra("destination") as? BookingLocation
            val pickup = data?.getSerializableExtra("pickup") as? BookingLocation
            presenter!!.updateIntercityBooking(bookId, null, pickup, destination, null)
        }
        if (requestCode == UPDATE_ADD_SERVICES) {
            val addl: ArrayList<AddServiceModel>? = data?.getSerializableExtra("additionalService") as? ArrayList<AddServiceModel>?
            val book = checkBook() ?: return
            book.bookAddServices?.let { bookAddServices ->
                if (addl == null) {
                    return
                }
                // zip pairs the lists by index and stops at the shorter one. A pair counts only
                // when both have the same _id and different active flags. Example: returned [A
                // active=true] against booked [A active=false] gives isDiff true, so the update is
                // sent. If the ids differ at an index, that pair never counts.
                val isDiff = addl.zip(bookAddServices).any { (serviceUpdate, booksService) ->
                    (serviceUpdate._id == booksService._id && serviceUpdate.active != booksService.active)
                }
                if (isDiff) {
                    presenter!!.updateIntercityBooking(bookId, null, null, null, addl)
                }
            }
        }
    }

    /**
     * Bus events for other bookings are ignored. A REMOVE update shows the server message, and
     * dismissing it leaves the screen, opening home first if needed.
     */
    @Subscribe
    fun updateFragment(event: UpdateBookEvent) {
        val book = event.book
        if (book.bookId != bookId) {
            return
        }
        if (book.updateStatus != Book.REMOVE) {
            updateFragment(book)
        } else {
            activity?.showMessage(book.msg) {
                checkCallingActivity()
                activity?.finish()
            }
        }
    }

    /**
     * Only a successful cancel (returnCode 1) for this booking closes the loading view and the
     * screen.
     */
    @Subscribe
    fun onCancelResponse(responseBook: BookCancelResponse) {
        if (responseBook.returnCode == 1) {
            if (responseBook.bookId == bookId) {
                presenter?.closeLoading()
                activity?.finish()
            }
        }
    }

    /**
     * After a socket reconnect, driver tracking is subscribed again, but only for the statuses
     * accepted by checkDriver.
     */
    @Subscribe
    fun onSocketEvent(event: SocketEvent) {
        if (event.status == "reconnect") {
            val book = checkBook()
            if (book != null) {
                checkDriver(book)
            }
        }
    }

    /**
     * A receipt for this booking shows its message first. Dismissing it opens ReceiptActivity with
     * the receipt and closes this screen.
     */
    @Subscribe
    fun onUpdateReceipt(event: UpdateReceiptEvent) {
        if (bookId != event.receipt.bookId) {
            return
        }
        activity?.showMessage(event.message) {
            startActivity(
                Intent(activity, ReceiptActivity::class.java)
                    .putExtra("model", event.receipt)
            )
            activity?.finish()
        }
    }

    /**
     * Skipped while paused. A CONFIRM booking is handed to MyBookDetailActivity to swap fragments,
     * so this view is only drawn for the other statuses.
     */
    private fun updateFragment(book: Book) {
        if (state == 4) {
            return
        }
        val parent = activity as MyBookDetailActivity
        if (book.status == Book.CONFIRM) {
            // detect to change fragment
            parent.updateFragmentDetail()
            return
        }
        //update UI
        setTitle(book.vehicleTypeRequest ?: "")
        tvBookId!!.text = "#%s".format(book.bookId)
        tvTime!!.text = DateUtils.formatDateInBox(book.pickUpTime ?: "", presenter!!.is24h)
        // pickupCal starts at now and is moved forward one day to find tomorrow. Setting
        // DAY_OF_MONTH past the month's end rolls over, so on Jan 31 it becomes Feb 1. A pickup on
        // Feb 1 then matches both day and month and is labelled tomorrow.
        val pickupCal = Calendar.getInstance()
        val nextPickupCal = Calendar.getInstance()
        nextPickupCal.timeInMillis = DateUtils.parseDateGTM(book.pickUpTime!!).time
        val dayInWeek = pickupCal[Calendar.DAY_OF_MONTH]
        val monthToday = pickupCal[Calendar.MONTH]
        pickupCal[Calendar.DAY_OF_MONTH] = dayInWeek + 1
        val nextDayInWeek = pickupCal[Calendar.DAY_OF_MONTH]
        if (dayInWeek == nextPickupCal[Calendar.DAY_OF_MONTH] && monthToday == nextPickupCal[Calendar.MONTH]) {
            // check today
            val timeDate = DateUtils.formatDate(book.pickUpTime ?: "", null, presenter!!.is24h)
            tvTime!!.text = "%s (%s)".format(timeDate, getString(R.string.today))
        } else if (nextDayInWeek == nextPickupCal[Calendar.DAY_OF_MONTH] && pickupCal[Calendar.MONTH] == nextPickupCal[Calendar.MONTH]
        ) {
            // check tomorrow
            val timeDate = DateUtils.formatDate(book.pickUpTime ?: "", null, presenter!!.is24h)
            tvTime!!.text = "%s (%s)".format(timeDate, getString(R.string.tomorrow))
        } else {
            // check date
            tvTime!!.text = DateUtils.formatDate(book.pickUpTime ?: "", null, presenter!!.is24h)
        }
        // Each address view is shown and filled only when its address is non-empty. Otherwise it
        // keeps its current visibility.
        val formatAddress = presenter!!.formatAddress
        if (book.pickup != null && !TextUtils.isEmpty(book.pickup!!.address)) {
            tvPickUp.visibility()
            tvPickUp!!.text = book.pickup!!.shortAddress(formatAddress)
        }
        if (book.destination != null && !TextUtils.isEmpty(
                book.destination!!.address
            )
        ) {
            tvDropOff.visibility()
            tvDropOff!!.text = book.destination!!.shortAddress(formatAddress)
        }
        tvNote.text = book.note

        val promoValue = book.promoInfo?.value
        // Type "amount" shows a currency amount. Any other type shows a percent, so type "percent"
        // with value "10" shows "-10%". With no value, the promo row and its divider are hidden.
        if (!promoValue.isNullOrEmpty()) {
            val promo = when (book.promoInfo!!.type!!.lowercase(Locale.US)) {
                "amount" -> {
                    "-" + NumberUtils.roundNumber(book.promoInfo!!.currencyISO, promoValue.toDouble())
                }
                else -> {
                    "-" + book.promoInfo!!.value + "%"
                }
            }
            tvPromoValue.text = promo
        } else {
            tvPromoValue.gone()
            tvPromo.gone()
            view2.gone()
        }
        // fare
        if (book.bookETA != null) {
            tvFareValue.text = NumberUtils.roundNumber(book.currencyISO, book.bookETA!!.etaFare)
        }
        tvSeatValue.text = book.paxNumber.toString()
        tvLuggageValue.text = book.luggageNumber.toString()
        initPaymentMethodByPaymentType(book)
        var listAddl: List<AddServiceModel>? = null
        val addl = book.bookAddServices
        if (addl != null && addl.isNotEmpty()) {
            // A service counts when it is enabled or active. Example: fees 5 (active), 3 (neither)
            // and 2 (enabled) total 7, and that rounded amount is appended to the label.
            listAddl = addl.filter { it.enable || it.active }
            if (listAddl.isNotEmpty()) {
                var totalAddlFee = 0.0
                addl.forEach { serviceModel ->
                    if (serviceModel.enable || serviceModel.active) {
                        totalAddlFee += serviceModel.fee
                    }
                }
                tvEditAddl.text = getString(R.string.change)
                tvAddlService.text = String.format(Locale.US, "%s (%s)", getString(R.string.additional_services),
                    NumberUtils.roundNumber(book.currencyISO, totalAddlFee))
            } else {
                tvEditAddl.text = getString(R.string.add)
                tvAddlService.text = getString(R.string.additional_services)
            }
            tvAddlService.visibility()
            tvEditAddl.visibility()
        } else {
            tvAddlService.gone()
            tvEditAddl.gone()
        }
        // Services can only be edited on cash bookings. The later driver branch also hides the
        // button.
        if (book.paymentType != Book.CASH) {
            tvEditAddl.gone()
        }
        // Only intercityInfo.status == 1 shows the driver block, which also hides service editing.
        // A null or any other status shows the "assigned soon" text instead.
        if (book.intercityInfo?.status == null || book.intercityInfo?.status != 1) {
            tv_remind_time.text = getString(R.string.driver_assigned_soon)
            viewDriverInfo.gone()
        } else {
            viewDriverInfo.visibility()
            initDriver(book)
            tvEditAddl.gone()
            if (listAddl.isNullOrEmpty()) {
                tvAddlService.gone()
            }
        }

        // The message is only shown for statuses outside confirm, in car, confirm-pre and arrived.
        // stoppedDispatch asks whether to cancel: "no" clears the notification and closes the
        // message, "yes" clears it and starts the cancel-amount flow.
        if (book.status != Book.CONFIRM && book.status != Book.IN_CAR && book.status != Book.CONFIRM_PRE &&
                book.status != Book.ARRIVED && book.msg.isNotEmpty()) {
            if (book.stoppedDispatch == true) {
                val notificationManager = parent.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                parent.showMessageConfirm(book.msg, R.string.no, R.string.yes, {
                    notificationManager.cancel("direct_tag", bookId.hashCode())
                    closeMessage()
                }, {
                    notificationManager.cancel("direct_tag", bookId.hashCode())
                    presenter!!.getCancelAmount(book.fleetId, book.bookId)
                })
            } else {
                parent.showToastBlue(book.msg, true)
            }
        }
        // Run last so the call numbers always come from the book just drawn.
        initMaskedPhone(book)
    }

    /**
     * The reminder time is pickup minus 30 minutes, so a 10:00 pickup reads 09:30 next to 10:00.
     * The format and parse round trip feeds the timezone-aware time formatter.
     */
    private fun initDriver(book: Book) {
        val cal = Calendar.getInstance()
        cal.time = DateUtils.parseDateGTM(book.pickUpTime!!)
        cal[Calendar.MINUTE] = cal[Calendar.MINUTE] - 30
        val pickUpDate = DateUtils.parseDate(DateUtils.formatDate(cal.time))
        val pickupByPlace = DateUtils.formatDateGetTimeByTimezone(pickUpDate, presenter!!.is24h, null)
        val timePax = DateUtils.formatDateGetTime(book.pickUpTime ?: "", presenter!!.is24h)
        val remindTime = getString(R.string.remind_pickup_pax).format(pickupByPlace, timePax)
        tv_remind_time.text = remindTime
        // The avatar URL is the presenter's imageUrl base plus the book's avatar path. A null
        // bitmap is ignored, and the ?. call skips a view that no longer exists.
        Glide.with(activity).load(presenter!!.imageUrl + book.driverAvatar)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap?,
                    glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    resource ?: return
                    imvDriverAvatar?.setImageBitmap(resource)
                }
            })

        val makeAndModel = book.vehicleModeAndMake
        if (!makeAndModel.isNullOrEmpty()) {
            tvVehicle.text = book.vehicleModeAndMake
        } else {
            tvVehicle.gone()
        }
        val rating = book.rating
        // Shows the average rating rounded to one decimal, so 47 stars over 10 ratings gives
        // "4.7". A missing rating, zero stars or a count of zero or less shows "5.0".
        if (rating == null || rating.stars == 0 || rating.times <= 0) {
            tvStars.text = "5.0"
        } else {
            tvStars.text = java.lang.String.valueOf(
                NumberUtils.round(
                    rating.stars.toDouble() / rating.times,
                    1
                )
            )
        }
        val driverName = book.driverFirstOrFullName
        if (!driverName.isNullOrEmpty()) {
            tvDriverName.text = driverName
        }
        val plate = book.plateNumber
        if (!plate.isNullOrEmpty()) {
            tvPlate.text = book.plateNumber
        } else {
            tvPlate.gone()
        }
        // The listener is set again on each initDriver call and replaces the earlier one.
        btnCall.addOnClick {
            onCallClick()
        }
    }

    /**
     * Without a driver number the call is refused. The vehicle phone is preferred when present.
     * With VoIP to the driver off, the call is placed directly; with it on, the call options sheet
     * is shown with the VoIP account.
     */
    private fun onCallClick() {
        if (driverPhone.isEmpty()) {
            activity?.showToastRed(R.string.none_phone, false)
            return
        }
        val phoneData = if (TextUtils.isEmpty(vhcPhone)) {
            driverPhone
        } else {
            vhcPhone
        }
        if (!presenter!!.isVoipToDriver) {
            startCall(phoneData)
            return
        }
        val book = checkBook()
        book?.let {
            showCallOption(
                book.voipAccount, phoneData, book.driverFirstOrFullName,
                presenter!!.isRegularToDriver, bookId
            )
        }
    }

    /**
     * With no activity, returns null and does nothing else. A booking the presenter no longer has
     * finishes the screen, opening HomeActivity first when it was not started for a result.
     */
    private fun checkBook(): Book? {
        val parent = activity ?: return null
        val book = presenter!!.getBook(bookId)
        if (book == null) {
            if (parent.callingActivity == null) {
                parent.startActivity(
                    Intent(
                        parent,
                        HomeActivity::class.java
                    )
                )
            }
            parent.finish()
            return null
        }
        return book
    }

    /**
     * Known payment codes map to fixed labels and icons, and the wallet icon depends on the
     * wallet-brand flag. Any other code is treated as a card and shown by its mask.
     */
    private fun initPaymentMethodByPaymentType(book: Book) {
        val walletBrand = presenter!!.isWalletBrandOn
        val payType = book.paymentType

        if (payType == 1) {
            tvMethod.text = getString(R.string.cash)
            tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cash,
                0, 0, 0
            )
        } else if (payType == 5) {
            tvMethod.text = getString(R.string.direct_invoicing)
            tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_direct,
                0, 0, 0
            )
        } else if (payType == 6) {
            tvMethod.text = getString(R.string.fleet_card)
            tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_extenal,
                0, 0, 0
            )
        } else if (payType == 13) {
            tvMethod.text = getString(R.string.wallet)
            if (walletBrand) {
                tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_wallet_brand,
                    0, 0, 0
                )
            } else {
                tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_wallet, 0,
                    0, 0
                )
            }
        } else if (payType == 14) {
            tvMethod.text = getString(R.string.tng_ewallet)
            tvMethod.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tng_wallet,
                0, 0, 0
            )
        } else {
            // A mask longer than four characters is cut to "*" plus its last four, so
            // "4111111111111234" becomes "*1234". A null mask shows an empty text.
            var cardMask = book.cardMask
            val lengthNum = 4
            if (cardMask != null) {
                if (cardMask.length > lengthNum) {
                    cardMask = "*" + cardMask.takeLast(lengthNum)
                }
            }
            cardMask = cardMask ?: ""
            tvMethod.text = cardMask
            val image =
                getCardImageFromCardType(book.cardType, walletBrand)
            tvMethod.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
        }
    }

    /**
     * Only confirmed, in-car or arrived bookings with a driver id start tracking. The track
     * request and the subscription use the same id.
     */
    private fun checkDriver(book: Book) {
        when (book.status) {
            Book.CONFIRM, Book.IN_CAR, Book.ARRIVED -> {
                val driverId = book.driverUserId ?: return
                presenter!!.getTrackDriver(driverId)
                presenter!!.callSubscribe(driverId)
            }
        }
    }

    /**
     * Redraws only the driver block, and only for this booking. return@let leaves the lambda and
     * skips other bookings.
     */
    @Subscribe
    fun onUpdateBook(event: UpdateIntercityBookEvent) {
        event.book?.let {
            if (it.bookId != bookId) {
                return@let
            }
            initDriver(it)
        }
    }
}
