/*
 * Shows the outstanding amount and booking list from an injected OutStandingResponse, then lets
 * the user choose a payment method and pay the whole outstanding total through the presenter.
 * Currency, zone and total are set in initEnv and are then read by the booking adapter, the method
 * dialog and the payment request, so initEnv has to run first. Results come back both through the
 * presenter's LiveData and through Otto subscriptions. Return code 200 either opens a wallet URL
 * or finishes the activity, 113 starts a Stripe confirmation, and other codes show an error toast.
 * The Stripe outcome returns through onActivityResult.
 */
package com.ralvalix.pegasus.ui.payment_pending

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingResponse
import com.ralvalix.pegasus.data.network.response.PayOutStandingTnGResponse
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter
import com.ralvalix.pegasus.ui.trip.BottomSheetFragment
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.payment.ErrorCode
import com.squareup.otto.Subscribe
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class PaymentPendingFragment  @Inject constructor() : AppFragment2<PaymentPendingViewModel>() {
    private var mAdapter: PaymentPendingAdapter? = null
    /**
     * Currency and zone are copied from the response in initEnv and sent with the payment request;
     * a null value is sent as an empty string.
     */
    private var mCurrency: String? = ""
    private var mZoneId: String? = ""
    /**
     * Amount sent in the payment request; it stays 0.0 when the response has no total.
     */
    private var totalOutStanding: Double = 0.0
    /**
     * Created in authorize; until then onActivityResult ignores every result.
     */
    private var stripe: Stripe? = null
    private var btnPay: MenuItem? = null
    private var bottomSheetFragment: BottomSheetFragment? = null
    /**
     * Recomputed in initEnv from whether the presenter has a corporate id, then passed to
     * filterCard to decide which cards are offered.
     */
    private var isCorporate: Boolean = true

    /**
     * Filled by PaymentPendingModule from the activity intent.
     */
    @Inject
    @JvmField
    var model: OutStandingResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated because initEnv looks up views through requireView.
        initEnv()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.payment_pending_frag
    }

    private fun initEnv(){
        // Without this, onCreateOptionsMenu is not called and the pay action never appears.
        setHasOptionsMenu(true)
        if(model != null){
            // When the response is null, nothing is set up and the activity stays open with an
            // empty screen.
            model!!.response?.let {
                isCorporate = !presenter!!.getCorporateId().isNullOrEmpty()
                mCurrency = it.mCurrency
                mZoneId = it.mZoneId
                totalOutStanding = it.totalOutstanding ?: 0.0
                val amountPending = requireView().findViewById<TextView>(R.id.tvPendingAmount)
                amountPending.text = NumberUtils.roundNumber(mCurrency,
                    totalOutStanding
                )
                // initAdapter throws if listBooking is null.
                initAdapter(it)
                bottomSheetFragment = BottomSheetFragment()
                // The fragment, not its view, is the lifecycle owner, and LiveData delivers only
                // while the fragment is started.
                presenter!!.payOutStandingObserver.observe(this,Observer{
                    response ->
                    processPayOutStanding(response)
                })
            }
        }else{
            activity?.finish()
        }
    }

    private fun processPayTnG(url: String) {
        // Tries the wallet app first; if it is not installed, startActivity throws and the URL
        // goes to any app that handles it, such as a browser. If none does, nothing is opened.
        try {
            val tngIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            tngIntent.setPackage("my.com.tngdigital.ewallet")
            startActivity(tngIntent)
        } catch (ex: Throwable) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(browserIntent)
            } catch (e2: Throwable) {
            }
        }
    }

    /**
     * Also subscribed on the Otto bus, so a response can arrive by either path; a null response is
     * ignored.
     */
    @Subscribe
    fun processPayOutStanding(it: PayOutStandingResponse?){
        if (it == null) {
            return
        }
        when (it.returnCode) {
            200 -> {
                //TnG
                val url = it?.response?.url ?: ""
                // A non-empty URL means the wallet flow continues outside the app and completion
                // arrives later in payTnGResult; an empty URL means the payment is finished.
                if(url.isNotEmpty()){
                    processPayTnG(url)
                }else{
                    // Posted before finishing so other subscribers learn that the outstanding
                    // payment is done.
                    bus.post(PayOutStandingEvent(false))
                    activity?.finish()
                }
            }
            113 -> {
                //stripe
                authorize(it?.response?.clientSecret)
            }
            else -> {
                // If the resource text is "Payment failed" and the server sends "card declined",
                // the toast reads "Payment failed (card declined)"; an empty resource text shows
                // no toast.
                var strMsg = getString(ErrorCode.getErrorCode(it.returnCode, 1))
                if (strMsg.isNotEmpty()) {
                    if (!TextUtils.isEmpty(it.response?.message)) {
                        strMsg = String.format(
                            Locale.getDefault(),
                            "%s (%s)", strMsg, it.response?.message
                        )
                    }
                    activity?.let { act -> showToastRed(act, strMsg, true) }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_pay, menu!!)
        btnPay = menu.findItem(R.id.actionPay)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initAdapter(mModel: OutStandingResponse.Response) {
        // Gets the presenter and the currency, with null replaced by an empty string.
        mAdapter = PaymentPendingAdapter(requireActivity(),presenter!!, mCurrency ?: "")
        mAdapter?.addAll(mModel.listBooking!!)
        val myBooking =  requireView().findViewById<ListView>(R.id.lvMyBookingNow)
        myBooking.adapter = mAdapter
        mAdapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionPay) {
            // Filters a copy so that removing cards does not change the presenter's own list.
            val listCard = filterCard(isCorporate, ArrayList<CreditCard>(presenter!!.cards(false)))
            if (listCard.size > 0) {
                showDialogMethod(listCard)
            } else {
                activity?.let { showToastRed(it, R.string.no_method, true) }
            }
        }
        // The superclass result is returned even for the pay action.
        return super.onOptionsItemSelected(item)
    }

    private fun showDialogMethod(cards: ArrayList<CreditCard>) {
        val dialog: BottomSheetDialog = requireContext().createDialog()
        val view = layoutInflater.inflate(R.layout.list_methods_dialog, null)
        val adapter =
            PaymentMethodAdapter(requireActivity(), presenter!!.isWalletBrandOn())
        adapter.clear()
        adapter.addAll(cards as List<CreditCard>?)
        adapter.setPaxWalletBalance(filterBalanceByCurrency())
        // With exactly one card it is preselected, so Apply is enabled without a tap; otherwise
        // Apply follows adapter.getItem() after each row tap.
        if (cards.size == 1) {
            adapter.setSelectedIndex(0)
        }
        val btnApply = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnApply)
        val btnCancel = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        btnApply.isEnabled = adapter.getItem() != null
        btnApply.addOnClick {
            // Pays before closing; pay does nothing when no card is selected.
            pay(adapter.getItem())
            dialog.cancel()
        }
        btnCancel.addOnClick { dialog.cancel() }
        val lvPaymentMethods = view.findViewById<ListView>(com.mivitra.autoaide.R.id.lvPaymentMethods)
        lvPaymentMethods.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                adapter.setSelectedIndex(position)
                btnApply.isEnabled = adapter.getItem() != null
            }
        lvPaymentMethods.adapter = adapter
        dialog.setContentView(view)
        // Together with setCancelable(false), the dialog can close only through Apply or Cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Maps the card type to a method name and a token. A type matching none of the cases sends an
     * empty method and an empty value.
     */
    private fun pay(creditCard: CreditCard?) {
        creditCard?.let {cardItem ->
            var method = ""
            var value = ""
            when (cardItem.type) {
                CreditCard.PERSONAL -> {
                    method = "credit"
                    value = cardItem.localToken ?: ""
                }
                CreditCard.CORPORATE -> {
                    method = "corporateCard"
                    value = cardItem.localToken ?: ""
                }
                CreditCard.PRE_PAID -> {
                    // Prepaid sends no token, so value stays empty.
                    method = "prePaid"
                }
                CreditCard.WALLET -> {
                    method = "paxWallet"
                    value = ""
                }
                CreditCard.TNG_WALLET -> {
                    method = "tngeWallet"
                    value = ""
                }
            }
            // The request always covers the full outstanding total, not single bookings.
            presenter!!.payOutStandingReceipt(method,value,totalOutStanding,mCurrency ?: "",mZoneId ?: "")
        }
    }

    private fun authorize(clientSecret: String?) {
        // The publishable key comes from the presenter's cached card list response.
        val addCard = presenter?.getListCardResponse()?.addCard
        val publicKey = addCard?.publicKey
        // Without both a client secret and a key, no confirmation is attempted and only an error
        // toast is shown.
        if (clientSecret.isNullOrEmpty() || publicKey.isNullOrEmpty()) {
            activity?.let {
                showToastRed(it, R.string.error_415, true)
            }
            return
        }
        activity?.let {
            // The configuration is initialised with the key, and the Stripe instance is built from
            // it and kept for onActivityResult.
            PaymentConfiguration.init(it, publicKey)
            stripe = Stripe(requireContext(), PaymentConfiguration.getInstance(it).publishableKey)
            ActivityUtils.confirmPayment(this, stripe!!, clientSecret)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe?.let {
            // A first value of 0 is treated as success and shows the presenter's loading state.
            // Any other value shows the second value as a toast, unless it is null or empty.
            ActivityUtils.onPaymentResult(
                it,
                requestCode,
                data
            ) { info ->
                if (info.first == 0) {
                    presenter?.showLoading()
                } else {
                    //process error
                    val msgError : String? = info.second
                    if (!msgError.isNullOrEmpty()) {
                        activity?.let { showToastRed(it, msgError, true) }
                    }
                }
            }
        }
    }

    /**
     * Returns the wallet balance whose currencyISO matches mCurrency, comparing case-sensitively.
     * It returns null when there is no card response or no match, and throws if paxWallet is null.
     */
    private fun filterBalanceByCurrency(): CreditBalance? {
        val listCardResponse = presenter!!.getListCardResponse()
        if (listCardResponse != null) {
            val balances: List<CreditBalance> = listCardResponse.paxWallet!!
            for (balance in balances) {
                if (balance.currencyISO!!.equals(mCurrency, false)) {
                    return balance
                }
            }
        }
        return null
    }

    /**
     * Mutates and returns the list it is given. It removes cards whose type is from 1 to 5
     * inclusive, and cards for which CreditCard.filter returns null for the business flag.
     */
    private fun filterCard(
        isBusiness: Boolean,
        creditCards: ArrayList<CreditCard>
    ): ArrayList<CreditCard> {
        // The loop walks a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        val listTemp = ArrayList<CreditCard>(creditCards)
        for (card in listTemp) {
            if (card.type >= 1 && card.type <= 5) {
                creditCards.remove(card)
            }
            if (CreditCard.filter(isBusiness, card) == null) {
                creditCards.remove(card)
            }
        }
        return creditCards
    }

    /**
     * Finishes only when the nested returnCode is 200; any other code or a missing response is
     * ignored.
     */
    @Subscribe
    fun payTnGResult(model: PayOutStandingTnGResponse){
       val returnCode : Int? = model?.response?.returnCode
        if(returnCode != null && returnCode == 200){
            bus.post(PayOutStandingEvent(false))
            activity?.finish()
        }
    }
}
