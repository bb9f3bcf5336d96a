/*
 * Shows the details of a single delivery booking, looked up by bookId through the view model, and
 * closes the host activity when no booking is found. onViewCreated fetches the booking first, then
 * wires the cancel button and an inner bottom sheet, and finally calls initBookInfo, which fills
 * the time, order id, fare, promo code and payment rows before initPersonalInfo adds the pickup,
 * merchant and recipient rows. The inner sheet's collapsed and expanded states switch the toolbar
 * title, the header elevation and the share item. The share item exists only if
 * onCreateOptionsMenu inflated it, so every use of btnShare goes through a safe call.
 */
package com.ralvalix.pegasus.ui.book.detail.delivery

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.Header
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.EditNoteResponse
import com.ralvalix.pegasus.data.network.response.FleetInfoResponse
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailViewModel
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addCallBack
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.squareup.otto.Subscribe

import java.util.Calendar

import javax.inject.Inject

@ActivityScoped
class DeliveryDetailFragment @Inject constructor() :
    AppFragment2<MyBookDetailViewModel>() {

    /**
     * Injected booking id used for the view-model lookup and the cancel intent, and written to the
     * saved state under the key "bookId".
     */
    @JvmField
    @Inject
    var bookId: String = ""
    /**
     * Outer sheet behavior, expanded and made non-hideable in onViewCreated; while it is null
     * those calls do nothing.
     */
    var behavior: BottomSheetBehavior<*>? = null
    /**
     * Inner sheet around frPackageInfo; its state changes drive the title, elevation and
     * share-item logic set up in onViewCreated.
     */
    private var behaviorInner: QUpBottomSheetBehavior<*>? = null
    /**
     * Stays null unless the track menu was inflated, so visibility updates on it may be skipped.
     */
    private var btnShare: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbar(requireView().findViewById(R.id.header))

        // Keeps the outer sheet fully open and prevents the user from swiping it away.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.isHideable = false

        // Reacting to state 1 shows viewBottom and collapses the inner sheet; setViewState(1)
        // further down triggers this once a booking exists.
        presenter!!.viewState.observe(this@DeliveryDetailFragment, Observer { state ->
            if (state == 1) {
                requireView().findViewById<View>(R.id.viewBottom).visibility()
                behaviorInner?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
        // If the booking is missing, checkBook has already finished the activity, and nothing
        // below runs.
        val book = checkBook() ?: return

        presenter!!.setViewState(1)
        requireView().findViewById<AppCompatImageView>(R.id.imv_expand).setOnClickListener {
            gotoPackageDetails(book, 0)
        }

        // Bookings with status 5, 1, 6, 7 or 8 get no cancel button; any other status shows it.
        if (arrayOf(5, 1, 6, 7, 8)
                .contains(book.status)
        ) requireView().findViewById<Button>(R.id.btn_cancel).gone()
        else requireView().findViewById<Button>(R.id.btn_cancel).visibility()
        requireView().findViewById<Button>(R.id.btn_cancel).backgroundTintList =
            ContextCompat.getColorStateList(requireActivity(), R.color.tint_button_cancel)
        requireView().findViewById<Button>(R.id.btn_cancel).addOnClick {
            onCancelClick()
        }
        // The cast requires frPackageInfo's layout behavior to be a QUpBottomSheetBehavior,
        // otherwise a ClassCastException is thrown here.
        behaviorInner =
            BottomSheetBehavior.from(requireView().findViewById<FrameLayout>(R.id.frPackageInfo)) as QUpBottomSheetBehavior<*>
        // With dragging off, the inner sheet's state is changed from code, such as the viewState
        // observer above, rather than by the user's touch.
        behaviorInner?.setAllowDragging(false)
        behaviorInner?.addCallBack {
            when (behaviorInner?.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // View elevation exists only from API 21, hence the version check around each
                    // elevation change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requireView().findViewById<Header>(R.id.header).elevation = this.resources.getDimension(R.dimen.pad_4)
                    }
                    // Share stays hidden for status 4, 0 or 5, the same list that
                    // onCreateOptionsMenu uses, so both paths agree.
                    btnShare?.isVisible =
                        ArrayList<Int>().apply { addAll(arrayOf(4, 0, 5))}.let {
                            !it.contains(book.status)
                        }
                    setTitle(getString(R.string.order_details))
                }
                // Expanded means package details are in front: share is hidden and the header is
                // flattened to 0 elevation.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    btnShare?.isVisible = false
                    setTitle(getString(R.string.package_details))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requireView().findViewById<Header>(R.id.header).elevation = 0F
                    }
                }
            }
        }
        // Called last, after the listeners are attached, because it adds views that depend on the
        // booking.
        initBookInfo(book)
    }

    @Subscribe
    fun onEditResponse(response: EditNoteResponse) {

    }

    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {

    }

    @Subscribe
    fun onFleetInfoResponse(response: FleetInfoResponse) {

        // Only when destination editing is off: a booking without a destination has its
        // destination views hidden, and the destination labels are then given addOnClick with no
        // handler argument.
        if (!response.editDestination) {
            val book = checkBook() ?: return
            if (book.destination == null) {
                requireView().findViewById<TextView>(R.id.tvExtraDestination).gone()
                requireView().findViewById<View>(R.id.vExtra).gone()
                requireView().findViewById<TextView>(R.id.tvDestination).gone()
            }
            requireView().findViewById<TextView>(R.id.tvDestination).addOnClick()
            requireView().findViewById<TextView>(R.id.tvExtraDestination).addOnClick()
        }
    }

    /**
     * Appends rows to llPersonalInfo, passing position 0 for the pickup, 1 for each merchant and
     * index + 2 for recipients; three recipients get 2, 3 and 4.
     */
    private fun initPersonalInfo(book: Book) {

        book.deliveryInfo?.let {
            // Every row receives the total recipient count, 0 when the recipient list is null.
            val recipientNumber = book.deliveryInfo!!.recipients?.size ?: 0
            val formatAddress = presenter!!.formatAddress
            val shopForYou = it.isShopForYou()
            // The first merchant is passed only to the pickup row, and only for shop-for-you
            // deliveries.
            val merchant = if (shopForYou) it.merchants?.get(0) else null
            // A pickup with a null address adds no row.
            if (it.pickup?.address != null) {
                requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(
                    PersonalInfoItem(
                        requireContext(),
                        it.pickup,
                        0,
                        formatAddress,
                        recipientNumber,
                        false,
                        shopForYou,
                        merchant,
                        {}
                    )
                )
            }
            //merchant
            it.merchants?.forEach { pickup ->
                requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(
                    PersonalInfoItem(
                        requireContext(),
                        pickup,
                        1,
                        formatAddress,
                        recipientNumber,
                        false,
                        shopForYou,
                        null,
                        {
                            //merchant
                            gotoPackageDetails(book, 0)
                        }
                    )
                )
            }
            //dropStack Package details
            it.recipients?.forEachIndexed { index, destination ->
                requireView().findViewById<LinearLayout>(R.id.llPersonalInfo).addView(
                    PersonalInfoItem(requireContext(), destination, index + 2, formatAddress, recipientNumber, false, shopForYou, null, {
                        // Opens package details at this recipient's zero-based index, while
                        // merchant rows always open index 0.
                        gotoPackageDetails(book, index)
                    })
                )
            }
        }
    }

    internal fun gotoPackageDetails(book: Book, index: Int) {
        // Started with request code 0 so the result comes back to this fragment.
        startActivityForResult(PackageInfoDetailActivity.getIntentBook(requireActivity(), book, index), 0)
    }

    private fun onCancelClick() {
        // No parent is given because the layout becomes the dialog's content view below.
        val layout = layoutInflater.inflate(R.layout.dialog_confirm, null)
        val dialog = createDialog(requireContext())
        val txtMess = layout.findViewById<TextView>(com.mivitra.lib.R.id.tv_content_mess)
        val btnNo = layout.findViewById<Button>(com.mivitra.lib.R.id.btnYes)
        val btnYes = layout.findViewById<Button>(com.mivitra.lib.R.id.btnNo)
        txtMess.text = getString(R.string.confirm_cancel_order)
        btnNo.setText(R.string.no)
        btnNo.addOnClick {
            dialog.cancel()
        }

        btnYes.setText(R.string.yes)
        btnYes.addOnClick {
            dialog.cancel()
            // Closes the confirmation before opening CancelActivity with the booking id and the
            // delivery flag.
            startActivity(
                with(Intent(requireActivity(), CancelActivity::class.java)) {
                    putExtra("bookId", bookId)
                    putExtra("isDelivery", true)
                }
            )
        }
        dialog.setContentView(layout)
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun initBookInfo(book: Book) {
        val today: Calendar = Calendar.getInstance()
        val bookTime: Calendar = Calendar.getInstance().also {
            // pickUpTime must be non-null here; the !! throws otherwise, even though the later
            // calls fall back to an empty string.
            it.timeInMillis = DateUtils.parseDateGTM(book.pickUpTime!!).time
        }
        val dayToday = today.get(Calendar.DAY_OF_MONTH)
        val monthToday = today.get(Calendar.MONTH)
        val yearToday = today.get(Calendar.YEAR)
        // Moves today forward one day; Calendar rolls over, so 31 January becomes 1 February and
        // dayTomorrow is 1, and the today object now holds tomorrow's month for the next check.
        today.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + 1)
        val dayTomorrow = today.get(Calendar.DAY_OF_MONTH)
        val dayBook = bookTime.get(Calendar.DAY_OF_MONTH)
        // A pickup on today's day, month and year gets the label "(today)"; otherwise it gets
        // "(tomorrow)" when its day and month match the advanced date, and with neither match only
        // the formatted time is shown.
        if (dayToday == dayBook && monthToday == bookTime.get(Calendar.MONTH) && yearToday == bookTime.get(Calendar.YEAR)) {
            requireView().findViewById<TextView>(R.id.tv_time).text = String.format(
                "%s (%s)",
                DateUtils.formatDate(
                    book.pickUpTime ?: "",
                    null,
                    presenter!!.is24h
                ),
                getString(R.string.today)
            )
        } else if (dayTomorrow == bookTime.get(Calendar.DAY_OF_MONTH) && today.get(Calendar.MONTH) == bookTime.get(Calendar.MONTH)) {
            requireView().findViewById<TextView>(R.id.tv_time).text = String.format(
                "%s (%s)",
                DateUtils.formatDate(
                    book.pickUpTime ?: "",
                    null,
                    presenter!!.is24h
                ),
                getString(R.string.tomorrow)
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_time).text = DateUtils.formatDate(book.pickUpTime ?: "", null, presenter!!.is24h)
        }
        // Prefixes the id with a hash, so 123 is shown as "#123".
        requireView().findViewById<TextView>(R.id.tv_order_id).text = String.format("#%s", book.bookId)
        // Without ETA data the fare and promo views keep their layout defaults.
        book.bookETA?.let { booking ->
            requireView().findViewById<TextView>(R.id.tv_fare).text = NumberUtils.roundNumber(book.currencyISO, booking.etaFare)
            if (!booking.promoCode.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_promo_code).visibility()
                requireView().findViewById<TextView>(R.id.tv_promo_code).text = booking.promoCode
            }
            else {
                requireView().findViewById<TextView>(R.id.tv_promo_code).gone()
            }
        }

        val isBrandWallet = presenter!!.isWalletBrandOn
        // 0 marks that no icon was chosen, which the check after the when relies on.
        var resIcon = 0

        when (book.paymentType) {
            Book.CASH -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.cash)
                resIcon = R.drawable.ic_cash
            }

            Book.DIRECT_BILLING -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.direct_invoicing)
                resIcon = R.drawable.ic_direct
            }

            Book.FLEET_CARD -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.fleet_card)
                resIcon = R.drawable.ic_extenal
            }

            Book.PRE_PAID -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.corp_prepaid)
                resIcon = R.drawable.ic_pre_paid
            }
            Book.QR_CODE -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.qr_code)
                resIcon = R.drawable.ic_qr_code
            }
            Book.WALLET -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.wallet)
                // The wallet icon depends on the brand-wallet setting from the view model.
                resIcon = if (isBrandWallet) R.drawable.ic_wallet_brand else R.drawable.ic_wallet
            }
            Book.TNG_WALLET -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.tng_ewallet)
                resIcon = R.drawable.ic_tng_wallet
            }

            Book.CASH_BY_SENDER -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.cash_by_sender_short)
                resIcon = R.drawable.ic_cash
            }
            Book.CASH_BY_RECIPIENT -> {
                requireView().findViewById<TextView>(R.id.tv_payment_method).setText(R.string.cash_by_recipient_short)
                resIcon = R.drawable.ic_cash
            }
            else -> {
                // A mask longer than four characters is cut to a star plus its last four, so
                // "4111222233334444" becomes "*4444"; shorter or empty masks are shown unchanged.
                var last4 = book.cardMask
                if (!last4.isNullOrEmpty() && last4.length > 4) {
                    last4 = "*${last4.takeLast(4)}"
                }
                requireView().findViewById<TextView>(R.id.tv_payment_method).text = last4
                resIcon = getCardImageFromCardType(book.cardType, isBrandWallet)
            }
        }

        // Sets the icon at the start edge, which is the right side in right-to-left layouts; when
        // resIcon is 0 no icon is applied.
        if (resIcon != 0) requireView().findViewById<TextView>(R.id.tv_payment_method)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(context?.getDrawables(resIcon), null, null, null)

        // Personal info rows are added only after the booking summary is filled.
        initPersonalInfo(book)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Statuses 4, 0 and 5 hide the share item, the same list the collapsed-sheet callback
        // uses.
        val listShowShare = arrayListOf(4, 0, 5)
        // The share item is inflated only when the view model enables tracking; otherwise btnShare
        // is not assigned here.
        if (presenter!!.isShowButtonTrack) {
            inflater.inflate(R.menu.action_share, menu)
            btnShare = menu.findItem(R.id.actionShare)
        }
        // A missing booking finishes the activity, and the share item keeps its menu default.
        val book = checkBook() ?: return
        btnShare?.isVisible = !listShowShare.contains(book.status)
    }

    override fun getDefaultLayout(): Int = R.layout.delivery_detail_frag

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bookId", bookId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Every caller returns early on null, and the activity is already finishing by then.
     */
    private fun checkBook(): Book? {
        val book = presenter!!.getBook(bookId)
        if (book == null) {
            activity?.finish()
        }
        return book
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionShare) {
            // Asks the view model for the tracking link, then still passes the item to super, so
            // the item is not marked as handled here.
            presenter!!.getLinkTrack()
        }
        return super.onOptionsItemSelected(item)
    }
}
