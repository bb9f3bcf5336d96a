/*
 * Shows one booking's details (pickup, destinations, note, passengers, fare and promo, payment,
 * pickup time, services, tip, flight info) and forwards edit taps to the presenter. onViewCreated
 * looks the book up by bookId through checkBook, fills the views with initBook, wires the click
 * handlers and observes tip updates. The tip flow is two-step: the dialog stores the entered value
 * in newTipValue and calls presenter.updateTip, and only the updateTipObserve callback commits it
 * to tipValue and the book. Otto @Subscribe handlers react to fleet info, book updates and note
 * edits. A book update re-fetches the book and reruns initBook.
 */
package com.ralvalix.pegasus.ui.book.detail.wtf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.EditNoteResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.data.network.response.UpdateTipResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.getHeightView
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.model.address
import com.squareup.otto.Subscribe
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class WTFFragment @Inject constructor() : AppFragment2<MyBookDetailViewModel>() {
    /**
     * Key for every presenter lookup. It is replaced by the saved value on recreation and written
     * back in onSaveInstanceState.
     */
    @Inject
    @JvmField
    var bookId = ""

    /**
     * current tip percent of the book
     */
    private var tipValue = 0
    /**
     * Tip entered in the dialog and sent to the presenter. It stays pending until updateTipObserve
     * fires, which copies it into tipValue and book.tip.
     */
    private var newTipValue = 0

    /**
     * should hide promo ?
     */
    private var hidePromoValue = false
    /**
     * Holds the most recently created tip dialog, so the update observer and the cancel button can
     * close it.
     */
    private var tipDialog: AlertDialog? = null
    /**
     * Set from outside this class. Here only its peekHeight is written, at the end of
     * onViewCreated and only when a book was found.
     */
    var behavior: BottomSheetBehavior<*>? = null

    /**
     * is super helper
     */
    private var superHelper = false
    override fun getDefaultLayout() = R.layout.book_detail_wtf_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the saved id takes precedence over the injected one. The !! throws if the
        // bundle lacks the key.
        if (savedInstanceState != null) {
            bookId = savedInstanceState.getString(BUNDLE_BOOK_ID)!!
        }
        val book = checkBook()
        if (book != null) {
            // Computed once, before initBook, because visiblePromo and the end of initBook both
            // read it. Example: travelerType 1 with hideFareCorpoBooking true hides the promo/fare
            // row for the life of the view.
            hidePromoValue = book.travelerType == 1 && presenter!!.hideFareCorpoBooking
            // Must be set before initBook, which uses it to fill the note field with instructions
            // instead of the note.
            superHelper = book.superHelper
            initBook(book)
            // These handlers capture this book instance and its ids. Later book refreshes do not
            // rebind them.
            requireView().findViewById<Button>(R.id.btn_cancel).addOnClick {
                presenter!!.getCancelAmount(book.fleetId, book.bookId)
            }
            requireView().findViewById<TextView>(R.id.tvAddServices).addOnClick {
                presenter!!.editAdditionalServices(book.bookId)
            }
            requireView().findViewById<TextView>(R.id.tvDestination).addOnClick {
                presenter!!.editDestination(book.bookId)
            }
            requireView().findViewById<TextView>(R.id.tvExtraDestination).addOnClick {
                presenter!!.editExtraDestination(book.bookId)
            }
            requireView().findViewById<TextView>(R.id.tvNote).addOnClick {
                presenter!!.editNote(book.bookId)
            }
            requireView().findViewById<TextView>(R.id.tvTip).addOnClick {
                showDialogSetTip()
            }
            // Tip row visibility is decided once from the presenter flag, not per book.
            if (presenter!!.isTipActive) {
                requireView().findViewById<TextView>(R.id.tvTip).visibility()
            } else {
                requireView().findViewById<TextView>(R.id.tvTip).gone()
            }
            // Runs per update response. The label, tipValue and book.tip take newTipValue even
            // when the response body is null. Only the fare refresh and presenter.updateBook need
            // a response, whose eta fare becomes the book's ETA. The dialog is closed last.
            presenter!!.updateTipObserve.observe(viewLifecycleOwner, Observer<UpdateTipResponse> {
                initTip(newTipValue)
                tipValue = newTipValue
                book.tip = newTipValue
                if (it?.response != null) {
                    book.bookETA = it.response!!.eta!!.fare
                    presenter!!.updateBook(book)
                    initPromoAndETA(book)
                }
                tipDialog?.cancel()
            })
            // Peek height is 3.5 pickup rows. For example, a 40 px row gives (40 * 3.5).toInt() =
            // 140 px.
            val peekHeight = (requireView().findViewById<TextView>(R.id.tvPickUp).getHeightView() * 3.5).toInt()
            behavior?.peekHeight = peekHeight
        }
    }

    /**
     * init promo and total amount
     */
    private fun initPromoAndETA(book: Book) {
        // Four cases. With an ETA, the amount icon is shown with either the fare alone or the fare
        // plus the reward. Without an ETA, the row is hidden when there is no promo, otherwise
        // only the reward is shown with the promo icon.
        val promoValue = book.promoInfo?.value
        if (book.bookETA != null) {
            visiblePromo()
            requireView().findViewById<TextView>(R.id.tvPromo)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_amount, 0, 0, 0)
            if (promoValue.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvPromo).text = NumberUtils.roundNumber(book.currencyISO, book.bookETA!!.etaFare)
            } else {
                // Any promo type other than "amount" (case-insensitive) is shown as a percent:
                // value "10" gives "-10%". Type "amount" parses the value and formats it in the
                // promo's own currency, prefixed with "-".
                val rewardAmount = "-" + (if (book.promoInfo!!.type!!.lowercase(Locale.US) != "amount") book.promoInfo!!.value + "%" else NumberUtils.roundNumber(book.promoInfo!!.currencyISO, promoValue.toDouble()))
                requireView().findViewById<TextView>(R.id.tvPromo).text =
                    getString(R.string.total_amount_promo, NumberUtils.roundNumber(book.currencyISO, book.bookETA!!.etaFare), rewardAmount)
            }
        } else {
            //No ETA
            if (promoValue.isNullOrEmpty()) {
                hidePromo()
            } else {
                visiblePromo()
                val rewardAmount = "-" + (if (book.promoInfo!!.type!!.lowercase(Locale.US) != "amount") book.promoInfo!!.value + "%" else NumberUtils.roundNumber(book.promoInfo!!.currencyISO, promoValue.toDouble()))
                requireView().findViewById<TextView>(R.id.tvPromo)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_promo, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tvPromo).text = rewardAmount
            }
        }
    }

    /**
     * returns the book, finishing the activity when it is missing
     */
    private fun checkBook(): Book? {
        // Every refresh fetches the book again from the presenter. A null result finishes the host
        // activity, and callers then skip all view work.
        val book = presenter!!.getBook(bookId)
        if (book == null) {
            activity?.finish()
            return null
        }
        return book
    }

    /**
     * show tip dialog
     */
    @SuppressLint("InflateParams")
    private fun showDialogSetTip() {
        // Does nothing when the fragment is not attached to an activity.
        val context = activity ?: return
        val builder = context.getBuilder()
        val dialog = layoutInflater.inflate(R.layout.set_tip_dialog, null)
        val edtTipValue = dialog.findViewById<EditText>(R.id.edtTipValue)
        val btnSave = dialog.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialog.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        builder.setView(dialog)
        tipDialog = builder.create()
        // A tip of 0 leaves the field empty. The cursor is then placed after any prefilled text.
        edtTipValue.setText(if (tipValue == 0) "" else tipValue.toString())
        edtTipValue.setSelection(edtTipValue.text.length)
        edtTipValue.addTextChange {
            // Save is enabled only when the text is non-empty, at most 100 and different from the
            // current tip. Example with tipValue 10: "10" disables it, "15" enables it, "150"
            // disables it.
            btnSave.isEnabled = it.isNotEmpty() && Integer.valueOf(it) <= 100 && edtTipValue.text.toString().toInt() != tipValue
        }
        btnSave.addOnClick {
            // Only records the pending value. tipValue and the label change when the presenter's
            // response reaches the observer.
            newTipValue = edtTipValue.text.toString().toInt()
            presenter!!.updateTip(bookId, newTipValue)
        }
        btnCancel.addOnClick {
            // Hides the keyboard before closing, since the dialog opens with it shown for the tip
            // field.
            hideKeyboard()
            tipDialog?.cancel()
        }
        showKeyboard(edtTipValue)
        tipDialog?.show()
    }

    @Subscribe
    fun onFleetInfoResponse(response: FleetInfoResponse) {
        // Applies only when the fleet disallows destination edits. A book with no destination
        // loses its destination and extra-destination rows. Both destination rows then get
        // addOnClick with no handler, whether or not a destination exists.
        if (!response.editDestination) {
            val book = checkBook()
            book?.let {
                if (it.destination == null) {
                    requireView().findViewById<TextView>(R.id.tvExtraDestination).gone()
                    requireView().findViewById<View>(R.id.vExtra).gone()
                    requireView().findViewById<TextView>(R.id.tvDestination).gone()
                }
                requireView().findViewById<TextView>(R.id.tvDestination).addOnClick()
                requireView().findViewById<TextView>(R.id.tvExtraDestination).addOnClick()
            }
        }
    }

    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        // Ignores events for other books and events whose status is REMOVE. The view is redrawn
        // from a freshly fetched book, not from event.book. superHelper and hidePromoValue are not
        // recomputed.
        if (bookId == event.book.bookId) {
            if (event.book.updateStatus != Book.REMOVE) {
                val book = checkBook()
                book?.let {
                    initBook(it)
                }
            }
        }
    }

    @Subscribe
    fun onEditResponse(response: EditNoteResponse) {
        // For super helper bookings the note field shows instructions, so edited notes are not
        // written into it.
        if (!superHelper) {
            requireView().findViewById<TextView>(R.id.tvNote).text = response.note
        }
    }

    private fun initBook(book: Book) {
        // A null tip keeps the previous tipValue, so the dialog's initial value and the Save check
        // still use it.
        book.tip?.let {
            tipValue = it
        }
        // Pickup is required. A book without one throws here.
        requireView().findViewById<TextView>(R.id.tvPickUp).text = book.pickup!!.address()
        if (book.destination != null) {
            requireView().findViewById<TextView>(R.id.tvDestination).text = book.destination!!.address()
        }
        val extraDestinations = book.extraDestinations
        // Only the first extra destination is displayed. While extras exist, the rate-type row is
        // hidden and the destination icon changes; otherwise setTypeRate decides that row.
        if (!extraDestinations.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvExtraDestination).visibility()
            requireView().findViewById<View>(R.id.vExtra).visibility()
            requireView().findViewById<TextView>(R.id.tvExtraDestination).text = extraDestinations[0]!!.address()
            requireView().findViewById<View>(R.id.v8).gone()
            requireView().findViewById<TextView>(R.id.tv_type_rate).gone()
            requireView().findViewById<TextView>(R.id.tvDestination).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_des_2, 0, 0, 0)
        } else {
            setTypeRate(book.etaTypeRate)
            requireView().findViewById<View>(R.id.vExtra).gone()
            requireView().findViewById<TextView>(R.id.tvExtraDestination).gone()
        }
        // Super helper bookings relabel the note field and show instructions only when their
        // content is non-empty. Otherwise the note is shown only when non-empty, so an empty value
        // leaves earlier text in place.
        if (superHelper) {
            requireView().findViewById<TextView>(R.id.tvNote).hint = getString(R.string.items_to_get)
            val instructions = book.instructions
            if (instructions?.content?.isNotEmpty() == true) {
                requireView().findViewById<TextView>(R.id.tvNote).text = instructions.content
            }
        } else {
            if (!book.note.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvNote).text = book.note
            }
        }
        // Needs both counts. If either is missing, the whole row is hidden.
        if (book.paxNumber != null && book.luggageNumber != null) {
            requireView().findViewById<TextView>(R.id.tv_pax_luggage).text = getString(R.string.pax_luggage_number, book.paxNumber, book.luggageNumber)
        } else {
            requireView().findViewById<TextView>(R.id.tv_pax_luggage).gone()
        }
        // May make the promo row visible. The hidePromoValue check near the end of initBook hides
        // it again when needed.
        initPromoAndETA(book)
        requireView().findViewById<TextView>(R.id.tvCarTypeName).text = book.vehicleTypeRequest

        /**
         * display payment
         */
        val isWalletBrandOn = presenter!!.isWalletBrandOn
        // Each known payment type maps to a fixed label and icon, and wallet picks a branded icon
        // when isWalletBrandOn is set. Any other value is treated as a card.
        when (book.paymentType) {
            Book.CASH -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.cash)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_cash, 0, 0, 0)
            }
            Book.DIRECT_BILLING -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.direct_invoicing)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_direct, 0, 0, 0)
            }
            Book.FLEET_CARD -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.fleet_card)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_extenal, 0, 0, 0)
            }
            Book.PRE_PAID -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.corp_prepaid)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pre_paid, 0, 0, 0)
            }
            Book.QR_CODE -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.qr_code)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_qr_code, 0, 0, 0)
            }
            Book.WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.wallet)
                if (isWalletBrandOn) {
                    requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_wallet_brand, 0, 0, 0)
                } else {
                    requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_wallet, 0, 0, 0)
                }
            }
            Book.TNG_WALLET -> {
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setText(R.string.tng_ewallet)
                requireView().findViewById<TextView>(R.id.tvPaymentMethod)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tng_wallet, 0, 0, 0)
            }
            else -> {
                val cardMask = book.cardMask
                // Keeps the last four characters of longer masks: "411111111234" becomes "*1234".
                // Masks of four or fewer characters are shown unchanged, and a null mask sets null
                // text.
                val maskedCard: String? = if (cardMask != null && cardMask.length > 4) {
                    "*" + cardMask.takeLast(4)
                } else {
                    cardMask
                }
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).text = maskedCard
                requireView().findViewById<TextView>(R.id.tvPaymentMethod).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getCardImageFromCardType(book.cardType, isWalletBrandOn), 0, 0, 0
                )
            }
        }
        /**
         * display pickup time
         */
        val timeDisplay = DateUtils.formatDate(book.pickUpTime!!, book.pickup!!.timezone, presenter!!.is24h)
        requireView().findViewById<TextView>(R.id.tvTimePickup).text = timeDisplay
        if (!book.bookAddServices.isNullOrEmpty()) {
            // Sums fees of services that are enabled or active. For example, fees 5.0 (enabled)
            // and 3.0 (neither flag) total 5.0, rounded in the book's currency inside the label.
            var totalServices = 0.0
            for (service in book.bookAddServices!!) {
                if (service.enable || service.active) {
                    totalServices += service.fee
                }
            }
            requireView().findViewById<TextView>(R.id.tvAddServices).text = String.format(
                Locale.US,
                "%s (%s)",
                getString(R.string.additional_services),
                NumberUtils.roundNumber(book.currencyISO, totalServices)
            )
        } else {
            requireView().findViewById<TextView>(R.id.tvAddServices).gone()
            // Both the services row and its divider v11 go when there are no services.
            requireView().findViewById<View>(R.id.v11).gone()
        }
        // With no tip on the book the label is not rewritten, so it keeps its previous text.
        book.tip?.let {
            initTip(it)
        }

        // Type -1 shows only the flight number, and hides the flight rows when it is empty. Other
        // types show the service name and fee: type 0 is on-curb, any other is meet-and-greet, and
        // a fee of 0 or less shows "no charge".
        if (book.type == -1) {
            if (book.flightNumber.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_flight_info).gone()
                requireView().findViewById<TextView>(R.id.tv_flight_number).gone()
                requireView().findViewById<View>(R.id.v9).gone()
            } else {
                requireView().findViewById<TextView>(R.id.tv_flight_info).text = book.flightNumber
            }
        } else {
            val fare = if (book.meetDriverFee > 0) NumberUtils.roundNumber(book.currencyISO!!, book.meetDriverFee) else getString(R.string.no_charge)
            val flightInfo: String = if (book.type == 0) {
                String.format("%s = %s", getString(R.string.on_curb), fare)
            } else {
                String.format("%s = %s", getString(R.string.meet_greet), fare)
            }
            requireView().findViewById<TextView>(R.id.tv_flight_info).text = flightInfo
            // Airline code and flight number are joined with no separator.
            requireView().findViewById<TextView>(R.id.tv_flight_number).text = String.format(
                "%s%s",
                book.iata,
                book.flightNumber
            )
        }
        // Runs after initPromoAndETA so this flag wins over any visiblePromo call made there.
        if (hidePromoValue) {
            hidePromo()
        }
        /**
         * hide services info
         */
        requireView().findViewById<TextView>(R.id.tvBookType).gone()
        requireView().findViewById<View>(R.id.v7).gone()
        requireView().findViewById<TextView>(R.id.tv_ride_sharing).gone()
        requireView().findViewById<View>(R.id.v10).gone()
    }

    private fun setTypeRate(typeRate: Int) {
        // Shows the row first, and the else branch hides it again for rate types without a label.
        // Round trip reuses the flat-rate icon.
        requireView().findViewById<View>(R.id.v8).visibility()
        requireView().findViewById<TextView>(R.id.tv_type_rate).visibility()
        when (Book.TypeRate.get(typeRate)) {
            Book.TypeRate.ROUND_TRIP -> {
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.round_trip)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context?.getDrawables(
                        R.drawable.ic_flat_rate
                    ), null, null, null)
            }
            Book.TypeRate.FLAT_RATE -> {
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.flat_rate)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context?.getDrawables(
                        R.drawable.ic_flat_rate
                    ), null, null, null)
            }
            Book.TypeRate.HOURLY -> {
                requireView().findViewById<TextView>(R.id.tv_type_rate).text = getText(R.string.duration)
                requireView().findViewById<TextView>(R.id.tv_type_rate).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context?.getDrawables(
                        R.drawable.ic_duration
                    ), null, null, null)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_type_rate).gone()
                requireView().findViewById<View>(R.id.v8).gone()
            }
        }
    }

    /**
     * set tip percent to field
     */
    private fun initTip(tip: Int) {
        // Example: a tip of 15 gives the tip string followed by " (15%)".
        requireView().findViewById<TextView>(R.id.tvTip).text = getString(R.string.tip) + " (" + tip + "%)"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets onViewCreated restore the same booking after recreation.
        outState.putString(BUNDLE_BOOK_ID, bookId)
        super.onSaveInstanceState(outState)
    }

    private fun hidePromo() {
        requireView().findViewById<TextView>(R.id.tvPromo).gone()
        requireView().findViewById<View>(R.id.v5).gone()
    }

    private fun visiblePromo() {
        // No-op when hidePromoValue is set, so initPromoAndETA cannot reveal a hidden promo row.
        if (!hidePromoValue) {
            requireView().findViewById<TextView>(R.id.tvPromo).visibility()
            requireView().findViewById<View>(R.id.v5).visibility()
        }
    }

    companion object {
        private const val BUNDLE_BOOK_ID = "bookId"
    }
}
