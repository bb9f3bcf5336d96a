/*
 * Runs the delivery order screen: it fills the form from the trip's pickup, destination and nearby
 * vehicles, then lets the user pick a vehicle type, pickup time, payment method and promo before
 * the order goes to the DeliveryViewModel presenter. Each choice is stored in presenter state
 * (pickup, merchants, recipients, packageInformation, card, promo, timePickUp). updateInfo and
 * setCarTypeChange rebuild the location list from that state through addLocationInfo. Replies come
 * back through LiveData observers registered in onViewCreated, and card entry and payment
 * confirmation return through onActivityResult.
 */
package com.ralvalix.pegasus.ui.delivery

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.data.network.response.filterPromo
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel.ChangeLocation
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.ui.trip.promo.PromoSelectionAdapter
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.removeAll
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import com.mivitra.lib.ui.payment.ErrorCode
import com.mivitra.mapprovider.model.BookingLocation
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * An activity-scoped fragment whose presenter is the DeliveryViewModel. Most methods dereference
 * presenter and view with !!, so they must run only while the fragment has a presenter and a
 * created view.
 */
@ActivityScoped
class PlaceOrderFragment @Inject constructor() : AppFragment2<DeliveryViewModel>() {

    /**
     * The dialog for typing a promo code by hand, kept so that addPromoOK can close it once a code
     * is accepted.
     */
    private var addPromoDialog: AlertDialog? = null
    /**
     * The adapter behind the promo selection sheet. While that sheet is showing, addPromoOK
     * appends a newly added code to it and selects that code.
     */
    private var promoSelectionAdapter: PromoSelectionAdapter? = null
    /**
     * The bottom sheet that lists the available promos. addPromoOK checks isShowing on it to
     * decide whether a new code joins the list or is checked at once.
     */
    private var promoDialog: BottomSheetDialog? = null
    /**
     * Set by updateInfo when a referral code may be applied automatically. getListPromoOk then
     * searches the next list it handles for a referral promo instead of showing the list, and
     * clears the flag.
     */
    private var autoApplyPromo: Boolean = false
    /**
     * Created during pre-authorization. onActivityResult forwards results to the Stripe payment
     * handler only once this is non-null.
     */
    private var stripe: Stripe? = null
    /**
     * The payment method sheet that is currently shown. It is cancelled before a new one is built,
     * so only one sheet is open at a time.
     */
    private var cardDialog: Dialog? = null

    override fun getDefaultLayout(): Int {
        return R.layout.place_order_frag
    }

    /**
     * Registers every observer first, then seeds the pickup and first recipient from the trip,
     * builds the vehicle tabs, which also render the location rows, and wires the buttons. The
     * observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.apply {
            changeLocationObserver.observe(viewLifecycleOwner) {
                // A location change is applied only while viewState is 0. In any other state it is
                // ignored here.
                if (presenter!!.viewState.value == 0) {
                    updateInfo(it)
                }
            }
            deliveryETAObservable.observe(viewLifecycleOwner) {
                handleETAResponse(it)
            }
            showErrorObserver.observe(viewLifecycleOwner) {
                activity?.showToastRed(it)
            }
            errorBookObserver.observe(viewLifecycleOwner) {
                // The booking error channel carries several types. A String is shown as text and
                // an Int is a booking result code. A pre-authorize request carries a Stripe client
                // secret, and a TopUpResponse is handled as a wallet charge result. Any other
                // value is ignored.
                when (it) {
                    is String -> showError(it)
                    is Int -> showBookError(it)
                    is HomeViewModel.BookPreAuthorize -> handStripePreAuth(it.clientSecret)
                    is TopUpResponse -> handChargeResult(it)
                    else -> {
                    }
                }
            }
            bookSuccessObserver.observe(viewLifecycleOwner) {
                showRequestSuccess(it)
            }
            promoObserver.observe(viewLifecycleOwner) {
                getListPromoOk(it.list)
            }
            promoResponse.observe(viewLifecycleOwner) {
                // The pair's second item is the promo and its first is the action name, so they
                // are passed to addPromoOK in reverse order.
                it?.run {
                    addPromoOK(this.second, this.first)
                }
            }
        }
        // Must run before initDeliveryTab, which may swap pickup and recipients[0] when the
        // shop-for-you mode changes.
        initLocationInfo()
        // When the vehicle list value is null, no tabs are built and no location rows are added.
        initDeliveryTab(presenter!!.tripViewModel.vehicleDriverNear.value)

        view.findViewById<TextView>(R.id.add_recipient).addOnClick {
            // Type 3 with no location asks the presenter, in mode 1, to start entering a second
            // recipient.
            presenter!!.changeLocation(ChangeLocation(null, 3, null), 1)
        }

        view.findViewById<Button>(R.id.btn_cancel).run {
            // The button reuses the btn_cancel id but is relabelled as the place order button.
            // Pressing it submits the order through the presenter.
            setText(R.string.place_order)
            addOnClick {
                val context = context!!
                presenter!!.makeOrder(context)
            }
        }
        view.findViewById<TextView>(R.id.tv_payment_method).addOnClick {
            showDialogMethod()
        }
        view.findViewById<TextView>(R.id.tv_promo_code).addOnClick {
            presenter!!.getListPromoCode()
        }
        view.findViewById<TextView>(R.id.tv_pickup_time).addOnClick {
            onTimePickUpClick()
        }
    }

    /**
     * Copies the pickup and destination from the trip into the presenter. When user info exists,
     * the pickup gets the user's first name and full formatted phone. apply changes the trip's own
     * pickup object, so the trip's pickup carries the same values. A null trip pickup leaves the
     * presenter's pickup null.
     */
    private fun initLocationInfo() {
        presenter!!.let {
            it.pickup = it.tripViewModel.pickup?.apply {
                val info = it.getUserInfo()
                if (info != null) {
                    customerName = info.firstName
                    customerPhone = info.phoneFormat?.full
                }
            }
            it.recipients[0] = it.tripViewModel.destination
        }
    }

    /**
     * Shows the success message, opens the booking detail for bookId in a new task with the back
     * stack cleared, and finishes the host activity. A null event does nothing.
     */
    private fun showRequestSuccess(bookSuccess: BookSuccess?) {
        bookSuccess?.let {
            activity?.showToastBlue(it.resId)
            Intent(activity, MyBookDetailActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("bookId", it.bookId).apply {
                    activity?.startActivity(this)
                    activity?.finish()
                }
        }
    }

    /**
     * Shows the chosen pickup time in 12 or 24 hour style. When timePickUp is null it shows the
     * today_asap string instead.
     */
    private fun setPickupTime() {
        var time = presenter!!.timePickUp?.let {
            DateUtils.formatDate(it, presenter!!.is24h())
        } ?: getString(R.string.today_asap)
        view!!.findViewById<TextView>(R.id.tv_pickup_time).setText(time)
    }

    private fun showError(text: String) {
        activity?.showToastRed(text)
    }

    /**
     * Maps booking result codes from BookSuccess to messages or follow-up actions. Any code
     * without its own case is treated as a string resource id.
     */
    private fun showBookError(it: Int) {
        when (it) {
            // When a card is required, this leads to onPaymentMethodClick. That opens the add card
            // flow, or the payment method sheet if the user has no cards.
            BookSuccess.CREDIT_REQUIRE -> {
                val error = getString(R.string.error_required_credit_card)
                showError(error)
                presenter!!.tripViewModel.let { tripViewModel ->
                    onPaymentMethodClick(tripViewModel)
                }
            }
            BookSuccess.WALLET_BALANCE_NOT_ENOUGH -> {
                // Builds a synthetic top-up response with return code 519. It falls into the else
                // branch of handChargeResult, which shows the message ErrorCode maps to that code.
                val topUpResponse = TopUpResponse()
                topUpResponse.returnCode = 519
                handChargeResult(topUpResponse)
            }
            // Only asks the presenter for outstanding receipts; nothing in this method shows them.
            BookSuccess.OUT_STANDING_PAYMENT -> presenter!!.getListOutStandingReceipt()
            BookSuccess.LIMIT_POB_DISTANCE -> activity?.showToastRed(R.string.route_not_supported)
            BookSuccess.DIFF_PU_COUNTRY -> {
                activity?.showToastRed(R.string.destination_must_diffirent_country)
            }
            BookSuccess.DO_NOT_SUPPORT -> {
                activity?.showToastRed(R.string.destination_out_of_service)
            }
            BookSuccess.PU_DIFF_EX_DO -> {
                activity?.showToastRed(R.string.extra_different_pickup)
            }
            BookSuccess.EX_DO_DIFF_DO -> {
                activity?.showToastRed(R.string.extra_destination_are_same)
            }
            BookSuccess.EX_DO_COUNTRY -> {
                activity?.showToastRed(R.string.extra_destination_out_of_service)
            }
            BookSuccess.EXTRA_DO_NOT_SUITE -> {
                activity?.showToastRed(R.string.extra_not_suitable_for_route)
            }
            BookSuccess.NO_RATE_ASSIGN -> {
                showBaseFareNA()
            }
            BookSuccess.PICKUP_NO_SERVICE -> {
                activity?.showToastRed(getString(R.string.error_address_delivery_no_service))
            }
            else -> {
                // The code is passed to getString as a resource id. If it is not a valid id, the
                // exception is swallowed and nothing is shown.
                try {
                    val error = getString(it)
                    showError(error)
                } catch (e: Throwable) {
                }
            }
        }
    }

    private fun showBaseFareNA() {
        activity?.showMessage(R.string.error_book_with_no_rate) { }
    }

    /**
     * Confirms a payment intent with Stripe for the given client secret. The affiliate flag
     * chooses publicKeyQUp over publicKey, and an empty key shows error_415 and stops. Otherwise
     * PaymentConfiguration is initialised with the key and a Stripe client is built from it. That
     * client stays in the stripe field for onActivityResult. Nothing happens when the trip has no
     * addCard data.
     */
    private fun handStripePreAuth(clientSecret: String) {
        presenter!!.tripViewModel.addCard?.let {
            val publicKey = if (presenter!!.isAffiliate() == true) {
                it.publicKeyQUp
            } else {
                it.publicKey
            }
            if (publicKey.isNullOrEmpty()) {
                showError(getString(R.string.error_415))
                return
            } else {
                PaymentConfiguration.init(
                    activity!!,
                    publicKey
                )
                stripe = Stripe(
                    activity!!,
                    PaymentConfiguration.getInstance(activity!!).publishableKey
                )
                stripe?.let { stripeVal ->
                    ActivityUtils.confirmPayment(this, stripeVal, clientSecret)
                }
            }
        }
    }

    /**
     * Builds the payment method bottom sheet. PERSONAL, WALLET and TNG_WALLET entries are always
     * allowed, and plain CASH is allowed only in shop-for-you mode when a cash method exists.
     * Outside shop-for-you, when cash exists, cash-by-sender and cash-by-recipient entries are
     * appended instead.
     */
    private fun showDialogMethod() {
        cardDialog?.cancel()
        val deliveryPayment = presenter!!.getPaymentMethods("cash")
        val cardTypes = arrayListOf(CreditCard.PERSONAL, CreditCard.WALLET, CreditCard.TNG_WALLET)
        if (presenter!!.isShopForYou && deliveryPayment != null) {
            cardTypes.add(CreditCard.CASH)
        }
        // A copy of the presenter's card list is filtered down to the allowed types.
        val dataCards = CreditCard.filter(false, ArrayList(presenter!!.getCards()), cardTypes)
        if (deliveryPayment != null) {
            if (!presenter!!.isShopForYou) {
                dataCards.add(presenter!!.getCashBySender())
                dataCards.add(presenter!!.getCashByRecipient())
            }
        }
        val dialog = context!!.createDialog()
        val dialogView = layoutInflater.inflate(R.layout.list_methods_dialog, null)
        val adapter = PaymentMethodAdapter(activity!!, presenter!!.isWalletBrandOn()).apply {
            clear()
            addAll(dataCards)
            val paxWalletBalance = filterBalanceByCurrency()
            setPaxWalletBalance(paxWalletBalance)
            // indexOf gives -1 when the current card is not in the list. Only a null card falls
            // back to the first row.
            setSelectedIndex(presenter!!.card?.run {
                dataCards.indexOf(this)
            } ?: 0)
        }
        val btnApply = dialogView.findViewById<View>(R.id.btnApply)
        val tvAddCard = dialogView.findViewById<View>(R.id.tvAddCard)
        tvAddCard.visibility()
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        // Apply is enabled only while the adapter reports a selected item, and this is checked
        // again on every row tap.
        btnApply.isEnabled = adapter.getItem() != null
        btnApply.addOnClick {
            // Applying a method sets the label and the presenter's card, then asks the presenter
            // to store that card as the default.
            adapter.getItem()?.let {
                setCardDefault(it, view!!.findViewById<TextView>(R.id.tv_payment_method))
                presenter!!.updateDefault(it)
                dialog.cancel()
            }
        }
        btnCancel.addOnClick { dialog.cancel() }
        tvAddCard.addOnClick { onAddCardClick() }
        dialogView.findViewById<ListView>(R.id.lvPaymentMethods).run {
            onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                adapter.setSelectedIndex(i)
                adapter.notifyDataSetChanged()
                btnApply.isEnabled = adapter.getItem() != null
            }
            setAdapter(adapter)
        }
        dialog.run {
            setContentView(dialogView)
            // With both flags off, the sheet can be closed only through its buttons.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Once the sheet is shown, its parent's behavior is forced to expanded, so the whole
            // list is visible without dragging.
            setOnShowListener {
                dialogView.parent?.run {
                    ((this as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.run {
                        if (this is BottomSheetBehavior<*>) {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }
        dialog.show()
        cardDialog = dialog
    }

    /**
     * Stores the card in the presenter, then sets the payment field's label and icon by card type.
     * Cash types keep the cash icon. Personal and corporate cards show the masked number and a
     * brand icon. Unknown or null types show the generic payment label with the cash icon. The
     * icon step is skipped only when the resolved id is 0.
     */
    private fun setCardDefault(card: CreditCard?, tvMethod: TextView?) {
        presenter!!.card = card
        tvMethod?.let {
            var drawable = R.drawable.ic_cash
            val isWalletBrand = presenter!!.isWalletBrandOn()
            when (card?.type) {
                CreditCard.CASH -> it.setText(R.string.cash)
                CreditCard.CASH_BY_RECIPIENT, CreditCard.CASH_BY_SENDER -> {
                    it.setText(
                        if (card?.type == CreditCard.CASH_BY_RECIPIENT)
                            R.string.cash_by_recipient_short
                        else R.string.cash_by_sender_short
                    )
                }
                CreditCard.PRE_PAID -> {
                    it.setText(R.string.corp_prepaid)
                    drawable = R.drawable.ic_pre_paid
                }
                CreditCard.FLEET_CARD -> {
                    it.setText(R.string.fleet_card)
                    drawable = R.drawable.ic_extenal
                }
                CreditCard.DIRECT_BILLING -> {
                    it.setText(R.string.direct_invoicing)
                    drawable = R.drawable.ic_direct
                }
                CreditCard.TNG_WALLET -> {
                    it.setText(R.string.tng_ewallet)
                    drawable = R.drawable.ic_tng_wallet
                }
                CreditCard.WALLET -> {
                    it.setText(R.string.wallet)
                    drawable = if (isWalletBrand) R.drawable.ic_wallet_brand else R.drawable.ic_wallet
                }
                CreditCard.CORPORATE, CreditCard.PERSONAL -> {
                    setCardMask(card!!, it)
                    drawable = getCardImageFromCardType(
                        card.cardType,
                        isWalletBrand
                    )
                }
                else -> {
                    it.setText(R.string.payment)
                }
            }
            if (drawable != 0) {
                val cardDrawable = context?.getDrawables(drawable)
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(cardDrawable, null, null, null)
            }
        }
    }

    private fun setCardMask(card: CreditCard, tvMethod: TextView) {
        // Masks longer than four characters show a star and their last four: "4242424242424242"
        // becomes "*4242". Masks of four or fewer characters, or a null mask, are shown as they
        // are.
        val mask = if (card.cardMask?.length ?: 0 > 4) "*${card.cardMask?.takeLast(4)}" else card.cardMask
        tvMethod.text = mask
    }

    /**
     * Returns the rider wallet balance whose ISO currency exactly matches the presenter's
     * currency, with case counted. Returns null when no balance matches or no balances were
     * loaded.
     */
    private fun filterBalanceByCurrency(): CreditBalance? {
        val currency = presenter!!.getCurrencyISO()
        return presenter!!.tripViewModel.paxWalletBalance?.paxWallet?.find {
            it.currencyISO!!.equals(currency, ignoreCase = false)
        }
    }

    /**
     * With no saved cards, this falls back to the payment method sheet. When the credit gateway is
     * Stripe, or no credit method exists, an empty public key shows error_415 and stops. The add
     * card screen opens only for affiliates or when the presenter requires a card for booking.
     */
    private fun onPaymentMethodClick(tripViewModel: TripViewModel) {
        if (presenter!!.isCardEmpty()) {
            showDialogMethod()
            return
        }
        tripViewModel.addCard?.let {
            presenter!!.getPaymentMethods("credit").let { paymentMethod ->
                val provider = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
                if (provider == "Stripe") {
                    val publicKey = if (presenter!!.isAffiliate() == true) {
                        it.publicKeyQUp
                    } else {
                        it.publicKey
                    }
                    if (publicKey.isNullOrEmpty()) {
                        activity!!.showToastRed(R.string.error_415)
                        return
                    }
                }
            }
            if (presenter!!.isAffiliate() == true || presenter!!.isRequiredCardBooking()) {
                val intentAddCard = AddCardActivity.getIntent(context!!, IntentAddCardModel(it, presenter!!.isAffiliate() == true))
                startActivityForResult(intentAddCard, ACTION_ADD_CARD)
            }
        }
    }

    /**
     * Uses the same gateway and key check as onPaymentMethodClick but always opens the add card
     * screen. The result returns to onActivityResult as ACTION_ADD_CARD, which reopens the payment
     * sheet.
     */
    private fun onAddCardClick() {
        presenter!!.tripViewModel.addCard?.let {
            presenter!!.getPaymentMethods("credit").let { paymentMethod ->
                val provider = if (paymentMethod != null) paymentMethod.gateway else "Stripe"
                if (provider == "Stripe") {
                    val publicKey = if (presenter!!.isAffiliate() == true) {
                        it.publicKeyQUp
                    } else {
                        it.publicKey
                    }
                    if (publicKey.isNullOrEmpty()) {
                        activity?.showToastRed(R.string.error_415)
                        return
                    }
                }
            }
            val intentAddCard = AddCardActivity.getIntent(context!!, IntentAddCardModel(it, presenter!!.isAffiliate() == true))
            startActivityForResult(intentAddCard, ACTION_ADD_CARD)
        }
    }

    /**
     * In auto-apply mode, applies the first referral promo left after filterPromo. If there is
     * none, it only refreshes the fare. It then leaves auto-apply mode without showing anything.
     * Otherwise an empty list opens the manual entry dialog, and a non-empty list opens the
     * selection sheet with the current promo preselected.
     */
    private fun getListPromoOk(promos: List<Promo>?) {
        if (autoApplyPromo == true) {
            val promoAutoApply = promos!!.run {
                // The referral match lowercases with a fixed locale, so "Referral" and "REFERRAL"
                // both match.
                filter { it.promoCustomerType?.lowercase(Locale.US) == "referral" }.filterPromo()
            }
            if (!promoAutoApply.isNullOrEmpty()) {
                setPromo(promoAutoApply[0])
                presenter!!.mPromoCustomerType = promoAutoApply[0].promoCustomerType
            } else {
                presenter!!.callETA(context!!)
            }
            autoApplyPromo = false
            return
        }
        if (promos.isNullOrEmpty()) {
            addPromo()
        } else {
            val promoAvailable = promos.filterPromo()
            // -1 means no promo is applied yet. No row is then preselected, and the cancel button,
            // which removes the promo, is hidden.
            val lastIndex: Int = presenter!!.promo?.let {
                promoAvailable.indexOf(it)
            } ?: -1
            promoSelectionAdapter = PromoSelectionAdapter(context!!, presenter!!.getCurrencyISO())
            promoSelectionAdapter?.apply {
                index = lastIndex
                addAll(promoAvailable)
            }
            promoDialog = context!!.createDialog()
            val dialogView = layoutInflater.inflate(R.layout.promo_dialog, null)
            val lvPromo = dialogView.findViewById<ListView>(R.id.lvPromo)
            val addPromo = dialogView.findViewById<View>(R.id.add_promo)
            val btnApply = dialogView.findViewById<View>(R.id.btnApply)
            val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
            lvPromo.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                promoSelectionAdapter?.index = i
                promoSelectionAdapter?.notifyDataSetChanged()
            }
            lvPromo.setAdapter(promoSelectionAdapter)
            addPromo.addOnClick {
                addPromo()
            }
            btnApply.addOnClick {
                // Apply sends the chosen promo to checkPromo. With no row selected, the promo is
                // null and the current promo is cleared.
                val promoSelected = promoSelectionAdapter?.item
                checkPromo(promoSelected)
            }
            btnCancel.addOnClick {
                // Cancel also removes any applied promo and refreshes the fare; it does more than
                // close the sheet.
                hideKeyboard()
                setPromo(null)
                promoDialog?.cancel()
            }
            if (lastIndex == -1) {
                btnCancel.gone()
            } else {
                btnCancel.visibility()
            }
            promoDialog?.setContentView(dialogView)
            promoDialog?.show()
            dialogView?.parent?.let {
                val bottomSheetBehavior = (it as View).layoutParams?.run {
                    (this as CoordinatorLayout.LayoutParams).behavior
                }
                if (bottomSheetBehavior is BottomSheetBehavior<*>) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Shows the dialog for typing a code. PromoTextChangeHandler gets the apply and clear buttons
     * to update as the text changes. Apply sends the typed text to the presenter, and the reply
     * arrives through promoResponse and then addPromoOK.
     */
    private fun addPromo() {
        activity?.run {
            val builder = getBuilder()
            val dialogView = this@PlaceOrderFragment.layoutInflater.inflate(R.layout.promo_add_dialog, null)
            val edtPromo = dialogView.findViewById<EditText>(R.id.edtPromoCode)
            val imvClear = dialogView.findViewById<ImageButton>(R.id.imv_clear)
            val btnApply = dialogView.findViewById<Button>(R.id.btnApply)
            val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
            builder.setView(dialogView)
            addPromoDialog = builder.create()
            edtPromo.addTextChange(PromoTextChangeHandler(btnApply, imvClear))
            btnApply.addOnClick {
               presenter!!.addPromoCode(edtPromo.text.toString(), context!!)
            }
            btnCancel.addOnClick {
                hideKeyboard()
                addPromoDialog?.cancel()
            }
            imvClear.addOnClick {
                edtPromo.setText("")
            }
            showKeyboard(edtPromo)
            addPromoDialog?.show()
        }
    }

    /**
     * A null promo clears the applied promo, recomputes the fare and restores the default promo
     * label. A non-null promo is sent to the presenter for checking, and the reply comes back
     * through addPromoOK.
     */
    private fun checkPromo(promo: Promo?) {
        val context = context!!
        if (promo == null) {
            presenter!!.promo = promo
            presenter!!.callETA(context)
            view!!.run {
                findViewById<TextView>(R.id.tv_promo_code).setText(R.string.promo)
            }
        } else {
            presenter!!.checkPromoCode(promo, context)

        }
    }

    /**
     * Applies or clears the promo without checking it. It always recomputes the fare, then shows
     * the promo code or the default promo label.
     */
    private fun setPromo(promo: Promo?) {
        presenter!!.promo = promo
        presenter!!.callETA(context!!)
        view!!.run {
            promo?.let {
                findViewById<TextView>(R.id.tv_promo_code).text = it.promotionCode
            } ?: findViewById<TextView>(R.id.tv_promo_code).setText(R.string.promo)
        }
    }

    /**
     * For the checkPromotionCode action, both promo dialogs close and the promo is applied. For
     * any other action, the new promo is added to the selection sheet and selected if that sheet
     * is open. Otherwise it is sent for checking at once.
     */
    private fun addPromoOK(promo: Promo?, action: String?) {
        hideKeyboard()
        if ("checkPromotionCode" == action) {
            addPromoDialog?.cancel()
            promoDialog?.cancel()
            setPromo(promo)
        } else if (promoDialog?.isShowing == true) {
            addPromoDialog?.cancel()
            promoSelectionAdapter!!.add(promo)
            // getPosition gives -1 when the promo is not in the adapter, and the selection is then
            // left unchanged.
            promoSelectionAdapter!!.getPosition(promo).takeIf { it != -1 }?.let {
                promoSelectionAdapter!!.index = it
            }
            activity?.showToastBlue(R.string.add_promo_success)
        } else {
            activity?.showToastBlue(R.string.add_promo_success)
            checkPromo(promo)
        }
    }

    /**
     * Opens the date and time picker for a scheduled pickup. It returns without a dialog when
     * vehicle data is missing, or when the requested vehicle type exists with bLb set to false.
     * The pickers start at the trip's pickup time if one is set, and at the current time
     * otherwise.
     */
    private fun onTimePickUpClick() {
        val tripViewModel = presenter!!.tripViewModel
        val vehicleNear = tripViewModel.vehicleDriverNear.value ?: return
        val carType = presenter!!.vehicleTypeRequest?.let { vehicleNear.getVehicleNearByType(it) }
        if (carType != null && carType.bLb == false) {
            return
        }
        val dialog = context!!.createDialog()
        val dialogView = layoutInflater.inflate(R.layout.dialog_date_time_picker, null)
        val datePicker = dialogView.findViewById<DatePicker>(R.id.datePicker)
        val timePicker = dialogView.findViewById<TimePicker>(R.id.timePicker)
        timePicker.setIs24HourView(presenter!!.is24h())
        var calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        tripViewModel.timePickUp?.let { timeBook ->
            calendar.time = timeBook
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
        timePicker.currentHour = hour
        timePicker.currentMinute = minute
        datePicker.init(year, month, day) { _, _, _, _ -> }
        // The booking window in days comes from the presenter, unless the vehicle list is
        // cross-zone. In that case the vehicle data supplies it.
        val maxDay: Long = if (!vehicleNear.crossZone) {
            presenter!!.getMaximumBookAhead()
        } else {
            vehicleNear.maximumBookAhead
        }
        // Converts days to milliseconds in Long arithmetic, so 7 days gives 7 × 86,400,000 =
        // 604,800,000 ms. A window of 0 leaves the date picker with no maximum date.
        val maxBookAhead = maxDay * 24 * 3600 * 1000
        if (maxBookAhead != 0L) datePicker.maxDate = Date().time + maxBookAhead
        val btnOk = dialogView.findViewById<Button>(R.id.btnYes)
        btnOk.addOnClick {
            // The picked date and time go into the same calendar with seconds set to 0, and the
            // result is stored as the presenter's pickup time.
            calendar.set(
                datePicker.year,
                datePicker.month,
                datePicker.dayOfMonth,
                timePicker.currentHour,
                timePicker.currentMinute,
                0
            )
            presenter!!.timePickUp = calendar.time
            setPickupTime()
            dialog.cancel()
        }
        val btnNo = dialogView.findViewById<Button>(R.id.btnNo)
        // The ASAP button is hidden for LATER service. For other services it shows, unless the
        // service is HOURLY and no hourly vehicle has bNb set. For example, HOURLY with one such
        // vehicle shows the button, and HOURLY with none hides it.
        val visible = if (tripViewModel.serviceType == VehicleDriverNear.ServiceType.LATER) {
            false
        } else {
            val listHourly = vehicleNear.getVehicleTypeHourly(tripViewModel.serviceType)
            val hasHourly = listHourly.find { vehicleNear: VehicleNear ->
                vehicleNear.bNb
            } != null
            hasHourly || tripViewModel.serviceType != VehicleDriverNear.ServiceType.HOURLY
        }
        btnNo.visibility = if (visible) View.VISIBLE else View.GONE
        btnNo.setText(R.string.asap_full)
        btnNo.addOnClick {
            // ASAP clears the pickup time, which setPickupTime then shows as today_asap.
            presenter!!.timePickUp = null
            setPickupTime()
            dialog.cancel()
        }
        dialog.setContentView(dialogView)
        dialog.show()
        ((dialogView?.parent as View?)?.layoutParams as CoordinatorLayout.LayoutParams?)?.run {
            val bottomSheetBehavior = behavior
            if (bottomSheetBehavior is BottomSheetBehavior<*>) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * When a Stripe client exists, the result goes to its payment handler first. A pair whose
     * first value is 0 triggers a booking status check; any other pair with a message shows that
     * message. Then, only for RESULT_OK, the third-party request checks the status again and the
     * add card request reopens the payment sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.let {
            ActivityUtils.onPaymentResult(it, requestCode, data) { pair ->
                if (pair.first == 0) {
                    presenter?.checkBookStatus()
                } else if (!pair.second.isNullOrEmpty()) {
                    activity?.showToastRed(pair.second!!, true)
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                THIRD_PARTY_CODE -> {
                    presenter?.checkBookStatus(false)
                }
                ACTION_ADD_CARD -> {
                    showDialogMethod()
                }
            }
        }
    }

    /**
     * Shows the fare area. A missing response or inner response shows not_available. Otherwise the
     * fare is rounded for its currency, and the expand icon opens the package display.
     */
    private fun handleETAResponse(response: DeliveryETAResponse?) {
        view!!.findViewById<View>(R.id.container_eta).visibility()
        val etaResponse = response?.response
        if (etaResponse == null) {
            view!!.findViewById<TextView>(R.id.tv_fare).setText(R.string.not_available)
            return
        }
        view!!.findViewById<TextView>(R.id.tv_fare).run {
            text = NumberUtils.roundNumber(etaResponse.currencyISO, etaResponse.etaFare)
        }
        view!!.findViewById<AppCompatImageView>(R.id.imv_expand).setOnClickListener {
            presenter!!.goToDisplayPackage()
        }
    }

    /**
     * Applies one location change, then rebuilds every location row from presenter state.
     * typeLocation 0 is the sender, 1 the merchant, 2 the first recipient and 3 the second
     * recipient. A null location clears that slot. When any package is set, it then refreshes the
     * fare, or first fetches promos if a referral code may be auto-applied.
     */
    fun updateInfo(change: ChangeLocation) {
        // reset layout
        //remove all item on layout
        view!!.findViewById<LinearLayout>(R.id.ll_container_info).removeAllViews()
        when (change.typeLocation) {
            // sender
            0 -> {
                presenter!!.pickup = change.location
            }
            // merchant
            1 -> {
                presenter!!.merchants[0] = change.location
                presenter!!.packageInformation[0] = change.packageInfo
                // With cash on pickup, an empty pickup is filled from the first recipient. Without
                // cash on pickup, the pickup is cleared.
                if (presenter!!.cashOnPickUp) {
                    if (presenter!!.pickup == null) {
                        presenter!!.pickup = presenter!!.recipients[0]
                    }
                } else {
                    presenter!!.pickup = null
                }
                //handle fot cash on pick up
            }
            // first recipient
            2 -> {
                presenter!!.recipients[0] = change.location
                if (!presenter!!.isShopForYou) {
                    presenter!!.packageInformation[0] = change.packageInfo
                }
                // Clearing the first recipient moves the second into slot 0. Recipients [null, B]
                // with packages [null, P] become [B, null] and [P, null].
                if (presenter!!.recipients[0] == null) {
                    presenter!!.recipients[0] = presenter!!.recipients[1]
                    presenter!!.packageInformation[0] = presenter!!.packageInformation[1]
                    presenter!!.recipients[1] = null
                    presenter!!.packageInformation[1] = null
                }
                // The add recipient button shows only outside shop-for-you mode, and only while at
                // most one package is set.
                val isViewAdd = if (presenter!!.isShopForYou) false else {
                    presenter!!.packageInformation.count { it != null } <= 1
                }
                setAddRecipientVisibility(isViewAdd)
            }
            // second recipient
            3 -> {
                presenter!!.recipients[1] = change.location
                presenter!!.packageInformation[1] = change.packageInfo
                // Adding or clearing a second recipient drops any promo. With more than one
                // package, the promo field is hidden and no more recipients can be added.
                setPromo(null)
                //show promo code
                val count = presenter!!.packageInformation.count { it != null }
                if (count > 1) {
                    view!!.findViewById<TextView>(R.id.tv_promo_code).gone()
                    setAddRecipientVisibility(false)
                } else {
                    view!!.findViewById<TextView>(R.id.tv_promo_code).visibility()
                    setAddRecipientVisibility(true)
                }
            }
        }

        //---------- add location from
        if (presenter!!.pickup != null) {
            addLocationInfo(presenter!!.pickup, 0)
        }
        //------------- add product location

        var enabled = false
        // Merchant rows carry their package info only in shop-for-you mode, and recipient rows
        // carry it only outside that mode. An empty merchant row is added in shop-for-you mode and
        // an empty recipient row otherwise, so there is always a row to tap.
        presenter!!.merchants.forEachIndexed { index, merchant ->
            if (merchant != null) {
                enabled = true
                addLocationInfo(
                    merchant, 1,
                    if (presenter!!.isShopForYou) presenter!!.packageInformation[index] else null
                )
            }
        }
        if (!enabled && presenter!!.isShopForYou) {
            addLocationInfo(null, 1)
        }


        //-------- add product to location
        enabled = false
        presenter!!.recipients.forEachIndexed { index, location ->
            if (location != null) {
                enabled = true
                addLocationInfo(
                    location,
                    index + 2,
                    if (presenter!!.isShopForYou) null else presenter!!.packageInformation[index]
                )
            }
        }
        if (!enabled && !presenter!!.isShopForYou) {
            addLocationInfo(null, 2)
        }
        val hasPackage = presenter!!.packageInformation.any { it != null }
        if (hasPackage) {
            // autoApplyPromo is set just after the request, so getListPromoOk treats the list that
            // answers it as the auto-apply case.
            if (presenter!!.canAutoApplyReferralCode()) {
                presenter!!.getListPromoCode()
                autoApplyPromo = true
            } else presenter!!.callETA(context!!)
        }
    }

    /**
     * Closes the loading indicator, then acts on the return code. Code 200 opens the returned URL.
     * Code 113 starts Stripe pre-authorization with the returned client secret. Any other code
     * shows the error that ErrorCode maps it to. Nothing happens without an activity.
     */
    private fun handChargeResult(topUpResponse: TopUpResponse) {
        presenter!!.closeLoading()
        activity?.run {
            val returnCode = topUpResponse.returnCode
            when(topUpResponse.returnCode) {
                200 -> {
                    // The booking status check starts before the wallet app opens. Then, if the
                    // wallet app's package cannot be launched, the same URL is offered to any app
                    // that can view it. If no app can, nothing is opened.
                    val url = topUpResponse.response?.url
                    if (!url.isNullOrEmpty()) {
                            // open the url in the TNG eWallet app
                            try {
                                presenter!!.checkBookStatus(false)
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                ).apply {
                                    setPackage("my.com.tngdigital.ewallet")
                                }
                                this@PlaceOrderFragment.startActivity(intent)
                            } catch (e: Throwable) {
                                // open the url in any app that can handle it
                                try {
                                    this@PlaceOrderFragment.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        )
                                    )
                                } catch (e2: Throwable) {
                                }
                            }
                         }
                }
                113 -> {
                    val clientToken = topUpResponse.response?.clientSecret
                    if (!clientToken.isNullOrEmpty()) {
                        handStripePreAuth(clientToken)
                    }

                }
                else -> {
                    // For example, a mapped error E with the server message "x" is shown as "E
                    // [x]". With no message, only E is shown.
                    val debugMessage = topUpResponse.message
                    val res = requireContext()
                    val errorString = res.getString(ErrorCode.getErrorCode(returnCode, typeApp = 1))
                    val error = if (debugMessage.isNullOrEmpty()) {
                        errorString
                    } else {
                        String.format("%s [%s]", errorString, debugMessage)
                    }
                    showToastRed(error)
                }
            }
        }
    }

    /**
     * Builds the delivery vehicle tabs and selects a vehicle. The requested type is reused if the
     * list still has it. Otherwise the first delivery vehicle is taken, or its first child if it
     * is a multi type. That choice is applied as a user change, so the order state is reset. At
     * least one delivery vehicle must exist, because vehicles[0] is read.
     */
    private fun initDeliveryTab(vehicleDriverNear: VehicleDriverNear?) {
        vehicleDriverNear?.run {
            val vehicles = getVehicleType(VehicleDriverNear.ServiceType.DELIVERY)
            view!!.findViewById<HorizontalScrollView>(R.id.tab_delivery).visibility()
            view!!.findViewById<HorizontalScrollView>(R.id.tab_delivery).removeAllViews()
            CarTypeRadioGroup(activity!!).apply {
                // Tapping a tab clears the rows and applies the new vehicle as a user change.
                listener = {
                    view!!.findViewById<LinearLayout>(R.id.ll_container_info).removeAllViews()
                    setCarTypeChange(it, true)
                }
                orientation = LinearLayout.HORIZONTAL
                setCarTypes(vehicles, presenter!!)
            }.also {
                view!!.findViewById<HorizontalScrollView>(R.id.tab_delivery).addView(it)
            }
            var topAuto = false
            val vehicleTypeRequestChange = presenter!!.vehicleTypeRequest
            var carVehicle: VehicleNear? = vehicleTypeRequestChange?.let { getVehicleNearByType(it) }
            if (carVehicle == null) {
                carVehicle = vehicles[0]
                if (carVehicle.isMulti()) {
                    carVehicle = carVehicle.child!![0]
                }
                topAuto = true
            }
            setCarTypeChange(carVehicle, topAuto)
        }
    }

    /**
     * A user change resets the cash options, the second recipient and all package info, and
     * records the new vehicle type. Then shop-for-you mode follows the vehicle's superHelper flag.
     * The time, promo and payment labels are refreshed, and the location rows are added again.
     */
    private fun setCarTypeChange(carType: VehicleNear, fromUser: Boolean) {
        if (fromUser) {
            presenter!!.cashOnPickUp = false
            presenter!!.cashOnDelivery.removeAll()
            presenter!!.vehicleTypeRequest = carType.vehicleType
            presenter!!.recipients[1] = null
            presenter!!.packageInformation.removeAll()
        }
        val isShopForYouCurrent = presenter!!.isShopForYou
        presenter!!.isShopForYou = carType.superHelper
        setPickupTime()
        val promo = presenter!!.promo
        if (promo != null) {
            view!!.findViewById<TextView>(R.id.tv_promo_code).text = promo.promotionCode
        } else view!!.findViewById<TextView>(R.id.tv_promo_code).setText(R.string.promo)
        val cardDefault = presenter!!.cardDefault()
        setCardDefault(cardDefault, view!!.findViewById<TextView>(R.id.tv_payment_method))
        // When shop-for-you mode flips, the pickup and first recipient swap. Entering the mode
        // then clears the pickup, so pickup A and recipient B become pickup null and recipient A.
        // Leaving the mode runs removeAll on the recipients instead.
        if (isShopForYouCurrent != presenter!!.isShopForYou) {
            val tempPickUp = presenter!!.pickup
            val desPlace0 = presenter!!.recipients[0]
            presenter!!.pickup = desPlace0
            presenter!!.recipients[0] = tempPickUp
            if (presenter!!.isShopForYou) {
                presenter!!.pickup = null
            } else {
                presenter!!.recipients.removeAll()
            }
        }
        // In shop-for-you mode the pickup is shown as the merchant row (type 1). Other vehicles
        // run removeAll on the merchants and recipients before adding the sender row.
        if (carType.superHelper) {
            addLocationInfo(presenter!!.pickup, 1)
            addLocationInfo(presenter!!.recipients[0], 2)
        } else {
            presenter!!.merchants.removeAll()
            presenter!!.recipients.removeAll()
            addLocationInfo(presenter!!.pickup, 0)
            addLocationInfo(presenter!!.recipients[0], 2)
        }
        setAddRecipientVisibility(false)
    }

    private fun setAddRecipientVisibility(visible: Boolean) {
        if (visible) {
            view!!.findViewById<View>(R.id.v_container_info).visibility()
            view!!.findViewById<TextView>(R.id.add_recipient).visibility()
        } else {
            view!!.findViewById<View>(R.id.v_container_info).gone()
            view!!.findViewById<TextView>(R.id.add_recipient).gone()
        }
    }

    /**
     * Inflates one row for a location and adds it to ll_container_info, at index when one is
     * given. typeLocation picks the hint and icon: 1 is the merchant, 0 the sender, and any other
     * value a recipient. Tapping the row asks the presenter to edit the location in mode 1, and
     * the package link asks in mode 2.
     */
    @SuppressLint("SetTextI18n")
    fun addLocationInfo(
        location: BookingLocation?, typeLocation: Int = 0,
        packageInfo: ArrayList<HashMap<String, Any>>? = null,
        index: Int? = null
    ) {
        val viewItem = layoutInflater.inflate(
            R.layout.delivery_personal_info_item,
            null, false
        )
        val iconId: Int = when (typeLocation) {
            1 -> {
                viewItem.findViewById<android.widget.TextView>(R.id.tvAddress).hint =
                    getString(R.string.pickup_order_from)
                R.drawable.ic_super_helper
            }
            0 -> {
                viewItem.findViewById<android.widget.TextView>(R.id.tvAddress).hint =
                    getString(R.string.enter_sender_detail)
                R.drawable.ic_pick
            }
            else -> {
                viewItem.findViewById<android.widget.TextView>(R.id.tvAddress).hint =
                    getString(R.string.enter_recipient_details)
                R.drawable.ic_des
            }
        }
        // Name and phone appear only when a customer name exists, shown as "name | phone".
        if (!location?.customerName.isNullOrEmpty()) {
            viewItem.findViewById<android.widget.TextView>(R.id.tvName).visibility()
            viewItem.findViewById<android.widget.TextView>(R.id.tvName).text =
                String.format("%s | %s", location?.customerName, location?.customerPhone)
        }
        viewItem.addOnClick {
            presenter!!.changeLocation(
                ChangeLocation(
                    location,
                    typeLocation,
                    packageInfo
                ),
                1
            )
        }
        // A sender row with cash on pickup shows the amount and tag computed from the first
        // package's selected items.
        if (typeLocation == 0 && presenter!!.cashOnPickUp) {
            presenter!!.packageInformation[0]?.let {
                val locationWrapper = DeliveryInfo.DeliveryLocation()
                val menuData = DeliveryInfo.MenuData()
                menuData.selectedItems = it
                locationWrapper.menuData = menuData
                val value = locationWrapper.getAmountCOP()
                viewItem.findViewById<android.widget.TextView>(R.id.tvItemValueTitle).visibility()
                viewItem.findViewById<android.widget.TextView>(R.id.tvItemValue).run {
                    visibility()
                    text = value
                }
                viewItem.findViewById<android.widget.TextView>(R.id.tvDeliveryMode).run {
                    visibility()
                    background = context.getDrawables(R.drawable.bg_tag_cop)
                    setText(R.string.cop)
                    val color =
                        context.getColors(R.color.txt_cop)
                    setTextColor(color)
                }
            }
        }
        // The package info is wrapped in a DeliveryLocation so its COD check and amount can be
        // used. The close button shows only when more than one package exists, and it clears this
        // slot through updateInfo.
        if (packageInfo != null) {
            val locationWrapper = DeliveryInfo.DeliveryLocation()
            val menuData = DeliveryInfo.MenuData()
            menuData.selectedItems = packageInfo
            locationWrapper.menuData = menuData
            if (locationWrapper.isCOD()) {
                val value = locationWrapper.getAmountCOD()
                viewItem.findViewById<android.widget.TextView>(R.id.tvItemValueTitle).visibility()
                viewItem.findViewById<android.widget.TextView>(R.id.tvItemValue).run {
                    visibility()
                    text = value
                }
                viewItem.findViewById<android.widget.TextView>(R.id.tvDeliveryMode)?.run {
                    visibility()
                    background = context.getDrawables(R.drawable.bg_tag_cod)
                    setText(R.string.cod)
                    val color =
                        context.getColors(R.color.txt_cod)
                    setTextColor(color)
                }
            }
            if (presenter!!.packageInformation.count { it != null } > 1) {
                viewItem.findViewById<ImageButton>(R.id.imv_close).visibility()
            }
            viewItem.findViewById<ImageButton>(R.id.imv_close).addOnClick {
                updateInfo(ChangeLocation(null, typeLocation, null))
            }
            viewItem.findViewById<android.widget.TextView>(R.id.tvPackageInfo).run {
                visibility()
                addOnClick {
                    presenter!!.changeLocation(
                        ChangeLocation(
                            location,
                            typeLocation,
                            packageInfo
                        ),
                        2
                    )
                }
            }
        }
        viewItem.findViewById<ImageView>(R.id.imvAddress).setBackgroundResource(iconId)
        // A null location sets empty text, so the hint chosen above is shown.
        viewItem.findViewById<android.widget.TextView>(R.id.tvAddress).text =
            location?.shortAddress(presenter!!.getFormatAddress())
        if (index != null) {
            view!!.findViewById<LinearLayout>(R.id.ll_container_info).addView(viewItem, index)
        } else view!!.findViewById<LinearLayout>(R.id.ll_container_info).addView(viewItem)
    }

    companion object {

        /**
         * Request codes for startActivityForResult, matched again in onActivityResult.
         */
        private const val THIRD_PARTY_CODE = 102
        private const val ACTION_ADD_CARD = 105
    }
}
