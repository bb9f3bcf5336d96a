/*
 * Runs a wallet top-up screen. It loads the deposit limits, builds a list of payment choices from
 * saved cards and wallet gateways, checks the amount (and the email and phone for the razerpay
 * choice), and sends the top-up through the presenter. Data arrives through the presenter
 * observers set up in onViewCreated: wallet info leads to requests for the card list and preset
 * amounts, and the card list picks the default method and fills the card row. Each response either
 * posts an UpdateWalletBalanceEvent on the bus and finishes the activity, opens a third-party or
 * Stripe confirmation, or shows an error. The chosen method, held in creditCardDefault and
 * localCardId, is shared by the submit handlers, checkEnable and the bottom-sheet list.
 */
package com.ralvalix.pegasus.ui.wallet.topup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.event.UpdateWalletBalanceEvent
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.ListValueDefaultResponse
import com.ralvalix.pegasus.data.network.response.TopUpResponse
import com.ralvalix.pegasus.data.network.response.WalletInfoResponse
import com.ralvalix.pegasus.data.network.response.WalletModel
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.MyRecyclerViewItemClickListener
import com.ralvalix.pegasus.util.addCallBack
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getImageCardTypeRound
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.payment.ErrorCode
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import kotlinx.android.synthetic.main.topup_frag.*
import java.util.Locale
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
@ActivityScoped
class TopupFragment @Inject constructor() : AppFragment2<TopupViewModel>(), MyRecyclerViewItemClickListener.OnItemClickListener {
    /**
     * When this is injected non-null with a non-zero hash code, it is used at once and the wallet
     * info request is skipped.
     */
    @JvmField
    @Inject
    var walletInfoModel: WalletModel? = null
    /**
     * Holds the deposit limits and pax wallet balance read by checkEnable and the submit calls;
     * checkEnable dereferences it with !!, which is why the amount field stays disabled until it
     * is set.
     */
    private var mWalletModel: WalletModel? = null
    /**
     * The payment method now selected; its type decides whether a submit goes to topupByWallet or
     * to topup.
     */
    private var creditCardDefault: CreditCard? = null
    /**
     * Taken from the latest card list response; its publicKey gates the add-card flow and sets up
     * Stripe for return code 113.
     */
    private var addCardModel: ListCardResponse.AddCard? = null
    /**
     * Saved cards followed by the gateway entries built in listCardResponse; adapter rows and item
     * clicks index into this list by position.
     */
    private var cards = mutableListOf<CreditCard>()
    private var creditCardAdapter: ListCardAdapter? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var stripe: Stripe? = null
    /**
     * Set once initValueCard has run, and checkEnable requires it, so submit stays disabled until
     * a method is chosen.
     */
    private var isSetCard = false
    /**
     * Id of the preferred method, first read from presenter.methodDefaultID; it picks the default
     * entry and is passed to ListCardAdapter.
     */
    private var localCardId: String? = ""
    /**
     * True while the selected entry has cardType "razerpay"; checkEnable then requires a phone
     * number and a valid email.
     */
    private var isMolpay = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Without usable wallet info the amount field is disabled and the info is requested; the
        // walletInfoObserver below enables it again.
        if (walletInfoModel == null || walletInfoModel!!.hashCode() == 0) {
            edtAmount.isEnabled = false
            presenter!!.getWalletInfo()
        } else {
            mWalletModel = walletInfoModel
            initPlaceHolder(mWalletModel!!)
        }
        // Submit starts disabled; only checkEnable turns it on, once the amount, the method and
        // any required contacts pass.
        enableSubmit(false)
        localCardId = presenter!!.methodDefaultID
        // With no cards, back() first collapses the sheet if it is open, then the add-card flow
        // starts in either case.
        tvAddNewCard.addOnClick {
            if (cards.size == 0) back()
            gotoAddCard()
        }
        btnConfirm.addOnClick {
            // The button is enabled only after checkEnable has parsed this same text, so it holds
            // a number here.
            val amount = edtAmount.text.toString().toDouble()
            // Wallet-type methods send the pax wallet value and currency (0.0 and empty when
            // missing) plus the trimmed email and phone; any other method sends the card's local
            // token.
            if (null != creditCardDefault && CreditCard.WALLET == creditCardDefault?.type) {
                presenter!!.topupByWallet(
                    "",
                    amount,
                    mWalletModel?.paxWallet?.value ?: 0.0,
                    mWalletModel?.paxWallet?.currencyISO ?: "",
                    null,
                    edtEmail.text.toString().trim(),
                    edtPhone.text.toString().trim()
                )
            } else {
                presenter!!.topup("", "credit", amount, creditCardDefault?.localToken ?: "")
            }
        }
        // All three fields trigger revalidation because the submit rule depends on each of them.
        edtAmount.addTextChange {
            checkEnable()
        }
        edtEmail.addTextChange {
            checkEnable()
        }
        edtPhone.addTextChange {
            checkEnable()
        }
        // Binding to viewLifecycleOwner stops these callbacks once the fragment's view is
        // destroyed.
        presenter!!.listCardObserver.observe(viewLifecycleOwner, Observer<ListCardResponse> { listCardResponse(it) })
        presenter!!.topUpObserver.observe(viewLifecycleOwner, Observer<TopUpResponse> { topUpResponse(it) })
        presenter!!.topUpByWalletObserver.observe(viewLifecycleOwner, Observer<TopUpResponse> { topUpByWalletResponse(it) })
        // Stores the wallet, sets the amount hint (which also requests the card list and preset
        // values) and then enables amount entry.
        presenter!!.walletInfoObserver.observe(viewLifecycleOwner, Observer<WalletInfoResponse> {
            it?.apply {
                mWalletModel = it.response
                initPlaceHolder(mWalletModel!!)
                edtAmount.isEnabled = true
            }
        })

        // Inflates one tappable preset view per model. Each shows that model's value in the top-up
        // currency, truncated to an Int, and tapping it copies the number into the amount field
        // with the cursor at the end. Each pass shows the row first, so the last model processed
        // decides whether it ends up visible.
        presenter!!.valueDefaultObserver.observe(viewLifecycleOwner, Observer<ArrayList<ListValueDefaultResponse.Model>> {
            it?.apply {
                if (this.isNotEmpty()) {
                    it.forEach {outer->
                        llDefaultValue.visibility()
                        val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        params.weight = 1.0f
                        params.setMarginEnd(20)
                        var value: View = layoutInflater.inflate(R.layout.default_value_view, null, false)
                        value.layoutParams = params
                        // toInt truncates, so a value of 50.9 shows as "50"; a missing currency
                        // match gives null and no view is added.
                        val values = outer.values!!.filterByCurrency()?.value?.toInt()
                        if (values != null && values>0) {
                            (value as TextView).text = values.toString()
                            llDefaultValue.addView(value)
                            value.addOnClick{
                                edtAmount.setText((it as TextView).text.toString())
                                edtAmount.setSelection(it.text.length)
                            }
                        } else {
                            llDefaultValue.gone()
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the first balance whose currencyISO equals presenter.currencyTopup, or null when
     * nothing matches; every pass gives the same result, and an empty list leaves it null.
     */
    private fun ArrayList<CreditBalance>.filterByCurrency(): CreditBalance? {
        var balance: CreditBalance? = null
        this.forEach { _ ->
            balance = this.filter {
                presenter!!.currencyTopup == it.currencyISO
            }.getOrNull(0)
        }
        return balance
    }


    /**
     * Otto subscriber: a NOTIFY status closes the screen, first opening HomeActivity when the
     * launching intent has a "from" extra.
     */
    @Subscribe
    fun updateWalletBalance(event: UpdateWalletBalanceEvent) {
        if (event.status == UpdateWalletBalanceEvent.Status.NOTIFY) {
            if (activity?.intent?.hasExtra("from") == true) {
                activity?.startActivity(Intent(activity!!, HomeActivity::class.java))
            }
            activity?.finish()
        }
    }

    /**
     * Handles card top-up results; a null response is ignored.
     */
    private fun topUpResponse(it: TopUpResponse?) {
        it ?: return
        when (it.returnCode) {
            // Without a URL the top-up is complete, so SUCCESS is posted and the screen closes;
            // with a URL the third-party screen opens and its result comes back under
            // THIRD_PARTY_CODE.
            200 -> {
                if (it.response == null || it.response?.url.isNullOrEmpty()) {
                    bus.post(UpdateWalletBalanceEvent(true, UpdateWalletBalanceEvent.Status.SUCCESS))
                    activity!!.finish()
                } else {
                    startActivityForResult(
                        ThirdPartyActivity.getIntent(context!!, it.response!!.url, it.response?.type),
                        THIRD_PARTY_CODE
                    )
                }
            }
            // Posts CLOSE and finishes only when a response body is present; otherwise nothing
            // happens.
            522 -> {
                if (it.response != null) {
                    bus.post(UpdateWalletBalanceEvent(false, UpdateWalletBalanceEvent.Status.CLOSE))
                    activity!!.finish()
                }
            }
            // Needs Stripe confirmation: PaymentConfiguration is set up with the card list's
            // publicKey, and the created client confirms the clientSecret. The outcome arrives in
            // onActivityResult through the stored stripe field. A missing key shows error_415
            // instead.
            113 -> {
                val key = addCardModel?.publicKey
                if (key.isNullOrEmpty()) {
                    showToastRed(activity!!, R.string.error_415, false)
                    return
                }
                PaymentConfiguration.init(activity!!, key)
                stripe = Stripe(context!!, PaymentConfiguration.getInstance(activity!!).publishableKey)
                ActivityUtils.confirmPayment(this, stripe!!, it.response!!.clientSecret!!)
            }
            else -> {
                // Maps the code to a message resource and appends the server message when present,
                // so "X" with message "Y" becomes "X (Y)"; nothing is shown when the mapped text
                // is empty or the fragment is detached.
                var content = getString(ErrorCode.getErrorCode(it.returnCode))
                if (content.isNotEmpty()) {
                    if (!TextUtils.isEmpty(it.response?.message)) {
                        content = String.format("%s (%s)", content, it.response?.message)
                    }
                    if (activity != null) {
                        showMessage(activity!!, content)
                    }
                }
            }
        }
    }

    /**
     * Handles wallet top-up results. Unlike the card path, a 200 response without a URL posts
     * PROCESSING rather than SUCCESS.
     */
    private fun topUpByWalletResponse(it: TopUpResponse?) {
        it?.apply {
            when (it.returnCode) {
                200 -> {
                    if (it.response != null && !it.response!!.url.isNullOrEmpty()) {
                        startActivityForResult(
                            ThirdPartyActivity.getIntent(
                                context!!,
                                it.response!!.url,
                                it.response!!.type
                            ), THIRD_PARTY_CODE
                        )
                        return
                    }
                    bus.post(UpdateWalletBalanceEvent(true, UpdateWalletBalanceEvent.Status.PROCESSING))
                    activity!!.finish()
                }
                // A pending result: when a transaction id is present, PROCESSING is posted with
                // that id and the screen closes; an empty id leads to no action.
                518 -> {
                    it.response?.apply {
                        if (!this.transactionId.isNullOrEmpty()) {
                            bus.post(UpdateWalletBalanceEvent(false, UpdateWalletBalanceEvent.Status.PROCESSING, it.response!!.transactionId))
                            activity!!.finish()
                        }
                    }
                }
                522 -> {
                    if (it.response != null) {
                        bus.post(UpdateWalletBalanceEvent(false, UpdateWalletBalanceEvent.Status.CLOSE))
                        activity!!.finish()
                    }
                }
                // Server unavailable: a message is shown only while the fragment is attached.
                525 -> {
                    if (activity != null) {
                        showMessage(activity!!, R.string.error_server_unavailable)
                    }
                }
                else -> {
                    // Other codes show a blue toast with the mapped message, adding the server
                    // message in parentheses when there is one.
                    if (it.response?.message == null) {
                        showToastBlue(activity!!, ErrorCode.getErrorCode(it.returnCode), true)
                    } else
                        showToastBlue(activity!!, getString(ErrorCode.getErrorCode(it.returnCode)) + " (" + it.response?.message + ")", true)
                }
            }
        }
    }

    /**
     * Rebuilds the payment choices from the response and the presenter's wallet settings, then
     * picks and shows the default entry.
     */
    private fun listCardResponse(response: ListCardResponse?) {
        response?.apply {
            addCardModel = this.addCard
            val responseCards = this.cards
            val walletSetting = presenter!!.walletSetting
            val viaCredit = walletSetting?.viaCredit ?: false
            val viaWallet = walletSetting?.viaWallet ?: false
            this@TopupFragment.apply {
                // Saved cards (after CreditCard.filter) replace the list only when a payment
                // method exists, is active and viaCredit is on; otherwise the add-card link is
                // hidden and cards keeps its earlier content.
                presenter!!.getPaymentMethod()?.let {
                    if (it.isActive && viaCredit) {
                        tvAddNewCard.visibility()
                        this.cards = CreditCard.filter(false, responseCards ?: arrayListOf())
                    } else {
                        tvAddNewCard.gone()
                    }
                } ?: kotlin.run {
                    tvAddNewCard.gone()
                }

                var listPaymentMethod = presenter!!.getListPaymentMethod()
                listPaymentMethod?.apply {
                    // filter credit
                    if (!viaCredit) {
                        // Drops entries of type "credit" when the settings do not allow top-up by
                        // credit.
                        listPaymentMethod = this.filter { pM -> pM.type != "credit" }
                    }
                    // With viaWallet on, each PaxWallet method (type matched ignoring case,
                    // gateway matched exactly) of gateway GCash, TnG or MOLPay adds an entry of
                    // type 6 after the saved cards. The MOLPay entry gets cardType "razerpay",
                    // which initValueCard checks.
                    if (viaWallet) {
                        for (pm in this.iterator()) {
                            if (pm.type!!.equals("PaxWallet", true) && pm.gateway.equals("GCash")) {
                                val creditCard = CreditCard()
                                creditCard.type = 6
                                creditCard.gateway = "GCash"
                                creditCard.id = "GCash"
                                creditCard.cardHolder = "GCash"
                                creditCard.cardMask = "GCash"
                                creditCard.cardType = "GCash"
                                cards.add(creditCard)
                            } else if (pm.type!!.equals("PaxWallet", true) && pm.gateway.equals("TnG")) {
                                val creditCard = CreditCard()
                                creditCard.type = 6
                                creditCard.gateway = "TnG"
                                creditCard.id = "TnG"
                                creditCard.cardHolder = "TnG"
                                creditCard.cardMask = "TnG"
                                creditCard.cardType = "TnG"
                                cards.add(creditCard)
                            } else if (pm.type!!.equals("PaxWallet", true) && pm.gateway.equals("MOLPay")) {
                                val creditCard = CreditCard()
                                creditCard.type = 6
                                creditCard.gateway = "Razer Pay"
                                creditCard.id = "razerpay"
                                creditCard.cardHolder = "Razer Pay"
                                creditCard.cardMask = "Razer Pay"
                                creditCard.cardType = "razerpay"
                                cards.add(creditCard)
                            }
                        }
                    }
                }
                // Binds the bottom sheet and the card-icon click again on every card list
                // response.
                setupListPaymentMethods()
                // The default is the entry whose id equals localCardId (the last one if several
                // match), else cards[0]; for example localCardId "GCash" selects the GCash entry.
                // An empty list selects nothing, so isSetCard stays false and submit remains
                // disabled.
                if (cards.isNotEmpty()) {
                    creditCardDefault = if (localCardId.isNullOrEmpty()) {
                        cards[0]
                    } else {
                        var localCard = cards[0]
                        for (creditCard in cards) {
                            if (creditCard.id.equals(localCardId)) {
                                localCard = creditCard
                            }
                        }
                        localCard
                    }
                    initValueCard()
                }
            }
        }
    }

    /**
     * Marks a method as chosen and revalidates. It then shows the fee note for wallet types, the
     * mask and icon, and the contact fields for razerpay.
     */
    private fun initValueCard() {
        isSetCard = true
        checkEnable()
        if (creditCardDefault != null && CreditCard.WALLET == creditCardDefault?.type) {
            // Without a walletMethod this returns early, so the mask, icon and contact fields keep
            // their previous state.
            val walletMethod = presenter!!.walletMethod ?: return
            val methodText = creditCardDefault?.gateway
            val chargeExtraText = "${walletMethod.chargeExtraAmount}"
            val chargeExtraType = walletMethod.chargeExtraType
            chargeExtraType?.apply {
                // "discount" and "extra" use different strings with the amount and gateway in
                // swapped argument order; any other type hides the note.
                when (this) {
                    "discount" -> {
                        tvDiscountExtra.visibility()
                        tvDiscountExtra.text = getString(R.string.topup_wallet_charge_discount_fee,chargeExtraText, methodText)
                    }
                    "extra" -> {
                        tvDiscountExtra.visibility()
                        tvDiscountExtra.text = getString(R.string.topup_wallet_charge_extra_fee, methodText, chargeExtraText)
                    }
                    else -> {
                        tvDiscountExtra.gone()
                    }
                }
            } ?: run {
                tvDiscountExtra.gone()
            }
        } else {
            tvDiscountExtra.gone()
        }
        // Every selectable entry needs a non-null cardMask; the gateway entries set it to their
        // label.
        val cardMask = creditCardDefault?.cardMask!!
        // Wallet entries and masks of four characters or fewer are shown whole; longer masks
        // become "*" plus the last four, so "4242424242424242" shows "*4242".
        if ((creditCardDefault != null && CreditCard.WALLET == creditCardDefault?.type) || cardMask.length <= 4) {
            tvCardMask.text = cardMask
        } else {
            tvCardMask.text = String.format(Locale.US, "*%s", cardMask.takeLast(4))
        }
        imvCardType.setImageDrawable(getImageCardTypeRound(activity!!, creditCardDefault?.cardType))
        // Setting the phone and email text fires the text listeners, which run checkEnable again
        // now that isMolpay has its new value; the earlier checkEnable call saw the old value.
        if (creditCardDefault?.cardType.equals("razerpay")) {
            isMolpay = true
            tilPhone.visibility()
            tilEmail.visibility()
            val user = presenter!!.userInfo
            tilPhone.hint = "${getString(R.string.phone)} *"
            tilEmail.hint = "${getString(R.string.email)} *"
            edtPhone.setText(user?.phoneFormat?.full ?: "")
            edtEmail.setText(user?.email ?: "")
        } else {
            isMolpay = false
            tilPhone.gone()
            tilEmail.gone()
        }
    }

    /**
     * Needs addCardModel, a payment method and, for the Stripe gateway, a publicKey; otherwise it
     * shows error_415 or does nothing. The new card returns under ADD_CARD_CODE.
     */
    private fun gotoAddCard() {
        addCardModel?.let {
            val paymentMethod = presenter!!.getPaymentMethod() ?: run {
                if (activity != null) {
                    showToastRed(activity!!, R.string.error_415, false)
                }
                return
            }
            if ("Stripe" == paymentMethod.gateway) {
                    val key = it.publicKey
                    if (key.isNullOrEmpty()) {
                        showToastRed(activity!!, R.string.error_415, false)
                        return
                    }
            }
            startActivityForResult(AddCardActivity.getIntent(context!!, IntentAddCardModel(it, false)), ADD_CARD_CODE)
        }
    }

    private fun checkEnable() {
        val amountStr = edtAmount!!.text.toString()
        if (amountStr.isNotEmpty() && amountStr != ".") {
            val amount = amountStr.toDouble()
            with(mWalletModel!!) {
                val minAmount = this.minimumDeposit!!.value
                val maxAmount = this.maximumDeposit!!.value
                // True only when razerpay is selected and the phone is empty, which blocks submit.
                val phone = edtPhone.text.isNullOrEmpty() && isMolpay
                // False only when razerpay is selected and the email is empty or fails
                // EmailValidator; for any other method it is true.
                val mail = if (edtEmail.text.isNullOrEmpty() || !EmailValidator.validate(edtEmail.text.toString())) !isMolpay else true

                // The range is inclusive: with min 10 and max 500, both 10 and 500 pass, while 5
                // disables submit and turns the amount red.
                if (amount in minAmount..maxAmount && isSetCard && !phone && mail) {
                    enableSubmit(true)
                } else {
                    enableSubmit(false)
                }

                if (amount >= minAmount && amount <= maxAmount) {
                    tilAmount.setHintTextAppearance(R.style.HintText)
                    edtAmount.setTextColor(ContextCompat.getColor(context!!, R.color.text))
                } else {
                    edtAmount.setTextColor(ContextCompat.getColor(context!!, R.color.red_drop))
                    tilAmount.setHintTextAppearance(R.style.HintTextInvalid)
                }

                if (mail) {
                    tilEmail.setHintTextAppearance(R.style.HintText)
                    edtEmail.setTextColor(ContextCompat.getColor(context!!, R.color.text))
                } else {
                    edtEmail.setTextColor(ContextCompat.getColor(context!!, R.color.red_drop))
                    tilEmail.setHintTextAppearance(R.style.HintTextInvalid)
                }
            }
        } else {
            enableSubmit(false)
        }
    }

    private fun enableSubmit(enable: Boolean) {
        btnConfirm.isEnabled = enable
    }

    /**
     * The Stripe result is checked first whenever a client exists: a first value of 0 posts
     * PROCESSING and closes the screen, and otherwise a non-empty second value is shown in a red
     * toast. Request codes are handled only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        stripe?.run {
            ActivityUtils.onPaymentResult(this, requestCode, data) {
                if (it.first == 0) {
                    bus.post(UpdateWalletBalanceEvent(false, UpdateWalletBalanceEvent.Status.PROCESSING))
                    activity!!.finish()
                } else if (!it.second.isNullOrEmpty()) {
                    activity?.let { act ->
                        showToastRed(act, it.second!!, true)
                    }
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                THIRD_PARTY_CODE -> {
                    // The retry carries the URL returned by the third-party screen, and the call
                    // goes to the same path, with the same top-up type, as the first attempt.
                    val new3rdUrl = data?.getSerializableExtra("new3rdUrl") as String
                    if (null != creditCardDefault && CreditCard.WALLET == creditCardDefault?.type) {
                        presenter!!.topupByWallet(
                            new3rdUrl,
                            edtAmount.text.toString().toDouble(),
                            mWalletModel?.paxWallet?.value ?: 0.0,
                            mWalletModel?.paxWallet?.currencyISO ?: "",
                            null,
                            edtEmail.text.toString().trim(),
                            edtPhone.text.toString().trim()
                        )
                    } else {
                        presenter!!.topup(
                            new3rdUrl,
                            "credit",
                            edtAmount.text.toString().toDouble(),
                            creditCardDefault?.localToken ?: ""
                        )
                    }
                }
                // The added card arrives as the "cardAdded" serializable extra.
                ADD_CARD_CODE -> {
                    settingCreditCard(
                        data?.getSerializableExtra("cardAdded") as CreditCard
                    )
                }
            }
        }
    }

    /**
     * Only ACTION_ADD cards are kept. The first card becomes the selection and fills the row;
     * later cards are placed at the top and the adapter is rebuilt, with the selection unchanged.
     */
    private fun settingCreditCard(creditCard: CreditCard) {
        if (creditCard.action == CreditCard.ACTION_ADD) {
            if (cards.size == 0) {
                creditCardDefault = creditCard
                cards.add(0, creditCard)
                initValueCard()
            } else {
                cards.add(0, creditCard)
                initAdapter()
            }
        }
    }

    /**
     * With no entries, tapping the card icon opens add-card; otherwise it toggles the sheet and
     * title, seeds localCardId from the current selection for highlighting, and rebuilds the list.
     */
    private fun setupListPaymentMethods() {
        behavior = BottomSheetBehavior.from(cdlPaymentMethod)
        imvCardType.addOnClick {
            if (cards.isEmpty()) {
                gotoAddCard()
            } else {
                (behavior as BottomSheetBehavior<*>).apply {
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        setTitle(getString(R.string.top_up))
                    } else {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        setTitle(getString(R.string.select_payment_method))
                    }
                    if (localCardId.isNullOrEmpty()) {
                        localCardId = creditCardDefault?.id
                    }
                    initAdapter()
                }
            }
            hideKeyboard()
        }
        // Any collapse of the sheet calls back() to restore the title, and exceptions from it are
        // ignored.
        behavior?.addCallBack { newState ->
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                try {
                    back()
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    private fun initAdapter() {
        // Does nothing when the list is empty; localCardId must be non-null here because the
        // adapter takes it with !!.
        if (cards.isNotEmpty()) creditCardAdapter = ListCardAdapter(cards, localCardId!!) else return
        lvPaymentMethods.apply {
            layoutManager = CustomLayoutManager(context)
            adapter = creditCardAdapter
            addOnItemTouchListener(MyRecyclerViewItemClickListener(context, this@TopupFragment, this))
        }
    }

    /**
     * Selects the tapped entry, refreshes the row, passes its id to presenter.addMethodId and
     * closes the sheet.
     */
    override fun onItemClick(view: View, position: Int) {
        creditCardDefault = cards[position]
        initValueCard()
        localCardId = creditCardDefault!!.id
        presenter!!.addMethodId(localCardId!!)
        back()
    }

    override fun onItemLongClick(view: View, position: Int) {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.topup_frag
    }

    /**
     * Sets the amount hint from the min and max deposits, each formatted by
     * NumberUtils.roundNumber for its currency. It then requests the card list and preset values,
     * so those responses arrive only after the limits are known.
     */
    private fun initPlaceHolder(model: WalletModel) {
        tilAmount.hint = getString(
            R.string.amount_min_max_x,
            NumberUtils.roundNumber(model.minimumDeposit!!.currencyISO, model.minimumDeposit!!.value),
            NumberUtils.roundNumber(model.maximumDeposit!!.currencyISO, model.maximumDeposit!!.value)
        )

        // get list card
        presenter!!.getListCard()
        presenter!!.getValueDefault()
    }

    /**
     * Collapses the sheet if it is open and resets the title; the return value is true only when
     * the sheet was expanded.
     */
    override fun back(): Boolean {
        val cdlBackGround = behavior?.state == BottomSheetBehavior.STATE_EXPANDED
        if (cdlBackGround) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setTitle(getString(R.string.top_up))
        return cdlBackGround
    }

    companion object {

        /**
         * Request codes that onActivityResult uses to tell add-card results from third-party
         * results.
         */
        private const val ADD_CARD_CODE = 101
        private const val THIRD_PARTY_CODE = 102
    }
}
