/*
 * Shows the passenger wallet balance and the way into top-up and transaction history.
 * onViewCreated loads the currency list and observes walletInfoObserver, which feeds each response
 * into handleWalletResponse. The currency menu item exists only after onCreateOptionsMenu, so
 * initMenuCurrency runs there: it picks the top-up currency and sends the first wallet request.
 * Picking a currency in the dialog, or receiving an UpdateWalletBalanceEvent with isUpdate set,
 * requests wallet info again, and the observer redraws the balance.
 */
package com.ralvalix.pegasus.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.fleet.Currency
import com.ralvalix.pegasus.data.network.event.UpdateWalletBalanceEvent
import com.ralvalix.pegasus.data.network.response.WalletModel
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe

import javax.inject.Inject

@ActivityScoped
class WalletFragment @Inject constructor() : AppFragment2<WalletViewModel>() {
    /**
     * Loaded once in onViewCreated and shared by initMenuCurrency and the currency dialog; the
     * dialog's `!!` needs it to be non-null.
     */
    private var mListCurrency: List<Currency>? = null
    /**
     * Stays null until onCreateOptionsMenu runs, which is why initMenuCurrency writes to it only
     * through safe calls.
     */
    private var btnCurrency: MenuItem? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val tvTransactionHistory = requireView().findViewById<TextView>(R.id.tvTransactionHistory)
        tvTransactionHistory.addOnClick {
            startActivity(Intent(activity, TransactionHistoryActivity::class.java))
        }

        // This must be set before the options menu is built, or initMenuCurrency returns early and
        // no wallet request is sent.
        mListCurrency = presenter!!.getListCurrency()

        presenter!!.walletInfoObserver.observe(viewLifecycleOwner) {
            if (it != null)
                handleWalletResponse(it.response)
        }
    }

    private fun handleWalletResponse(wallet: WalletModel?) {
        if (wallet == null)
            return

        // With no wallet setting both top-up views are hidden, and the balance views keep whatever
        // state they already had.
        val walletSetting = presenter!!.getWalletSetting()
        if (walletSetting == null) {
            requireView().findViewById<View>(R.id.viewTopup).gone()
            requireView().findViewById<TextView>(R.id.tvTopUp).gone()
        } else {
            // Top-up is offered only when paying via credit or via wallet is enabled
            if (walletSetting.viaCredit!! || walletSetting.viaWallet!!) {
                requireView().findViewById<TextView>(R.id.tvTopUp).visibility()
                requireView().findViewById<View>(R.id.viewTopup).visibility()
                // The listener is set again on each response, so the top-up screen always gets the
                // most recent wallet.
                requireView().findViewById<TextView>(R.id.tvTopUp).addOnClick {
                    startActivity(TopupActivity.getIntent(activity!!, wallet))
                }
            } else {
                requireView().findViewById<View>(R.id.viewTopup).gone()
                requireView().findViewById<TextView>(R.id.tvTopUp).gone()
            }

            // A response without paxWallet leaves both balance layouts as they were.
            val paxWallet = wallet.paxWallet ?: return
            // A customized wallet hides the plain balance block and shows the wallet name, the
            // currency symbol and the amount rounded to 2 decimals in separate views; otherwise
            // one formatted string goes into tvBalanceAmount.
            if (walletSetting.customizeWallet == true) {
                requireView().findViewById<ConstraintLayout>(R.id.ctlBalance).gone()
                requireView().findViewById<View>(R.id.viewBackgroundWallet).visibility()
                requireView().findViewById<android.widget.TextView>(R.id.tvWalletName).text = walletSetting.walletName
                requireView().findViewById<android.widget.TextView>(R.id.tvCurrencySymbol).text = NumberUtils.getCurrency(paxWallet.currencyISO).symbol
                requireView().findViewById<android.widget.TextView>(R.id.tvAmount).text = NumberUtils.round(paxWallet.value, 2).toString()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.ctlBalance).visibility()
                requireView().findViewById<View>(R.id.viewBackgroundWallet).gone()
                requireView().findViewById<TextView>(R.id.tvBalanceAmount).text = NumberUtils.roundNumber(paxWallet.currencyISO, NumberUtils.round(paxWallet.value, 2))
            }
        }


    }

    private fun initMenuCurrency() {
        if (mListCurrency == null)
            return

        // Read before any default is stored, so an empty or null value means nothing has been
        // chosen yet.
        val currencyTopupSaved = presenter!!.getCurrencyTopupSaved()

        // Both branches use the first currency; an empty list stores no currency.
        if (mListCurrency!!.size > 1) {
            // For example, with three currencies and nothing saved, the first ISO code is stored
            // and shown as the menu title; with a saved code, that code is shown instead.
            btnCurrency?.isVisible = true
            if (currencyTopupSaved.isNullOrEmpty()) {
                presenter!!.addCurrencyTopup(mListCurrency!![0].iso ?:"")
                btnCurrency?.title = mListCurrency!![0].iso?:""
            } else {
                btnCurrency?.title = currencyTopupSaved
            }
        } else {
            // A single currency overwrites the saved value on every menu build, and the item is
            // hidden because there is nothing to choose.
            mListCurrency!!.firstOrNull()?.let { presenter!!.addCurrencyTopup(it.iso?:"") }
            btnCurrency?.isVisible = false
        }

        // Reads the saved value again so that a default stored just above is used; if nothing was
        // stored, an empty code is sent.
        presenter!!.getWalletInfo(presenter!!.getCurrencyTopupSaved() ?: "")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_currency, menu)
        btnCurrency = menu.findItem(R.id.actionCurrency)
        // Called after findItem so that btnCurrency is set before initMenuCurrency changes its
        // title and visibility.
        initMenuCurrency()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionCurrency) {
            showDialogCurrency()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDialogCurrency() {
        activity?.let {
            val builder = it.getBuilder()
            val inflated: View = layoutInflater.inflate(R.layout.currency_dialog, null)
            val btnCancel: Button = inflated.findViewById(com.mivitra.autoaide.R.id.btnCancel)
            val rvCurrency: RecyclerView? = inflated.findViewById(R.id.rvCurrency)
            builder.setView(inflated)
            // The dialog cannot be dismissed from outside, so only Cancel or picking a currency
            // closes it.
            builder.setCancelable(false)
            val dialog = builder.create()
            rvCurrency?.let { rv ->
                rv.layoutManager = CustomLayoutManager(rv.context)
                // A pick updates the title and requests that currency's wallet, but it does not
                // call addCurrencyTopup, so later event-driven refreshes still use the saved
                // currency.
                rv.adapter = CurrencyAdapter(mListCurrency!!) {
                    btnCurrency?.title = it.iso
                    presenter!!.getWalletInfo(it.iso?:"")
                    dialog.cancel()
                }
            }
            btnCancel.addOnClick {
                dialog.cancel()
            }
            dialog.show()
        }
    }

    @Subscribe
    fun updateWalletBalance(event: UpdateWalletBalanceEvent) {
        event.status?.let {
            when(it) {
                UpdateWalletBalanceEvent.Status.SUCCESS -> activity!!.showToastBlue(R.string.topup_success, true)
                UpdateWalletBalanceEvent.Status.NOTIFY -> {
                    // CLEAR_TOP brings WalletActivity to the front again, and the current activity
                    // finishes so the wallet screen is rebuilt.
                    startActivity(Intent(requireActivity(), WalletActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    activity?.finish()
                }
                UpdateWalletBalanceEvent.Status.CLOSE -> activity!!.showToastBlue(R.string.topup_transaction_closed, true)
                UpdateWalletBalanceEvent.Status.PROCESSING -> {
                    if (event.transactionId.isNullOrEmpty()) {
                        activity!!.showToastBlue(getString(R.string.topup_processing_noid), true)
                    } else {
                        activity!!.showToastBlue(getString(R.string.topup_processing, event.transactionId), true)
                    }
                }
                else -> {}
            }
        }

        // Checked apart from status, so a refresh can follow any status, even a null one.
        if (event.isUpdate)
            presenter!!.getWalletInfo(presenter!!.getCurrencyTopupSaved() ?: "")
    }

    override fun getDefaultLayout(): Int {
        return R.layout.wallet_frag
    }
}
