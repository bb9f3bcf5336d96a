/*
 * Shows the user's payment cards for a trip in a list, filtered by the isBusiness flag, and lets
 * the user pick one. On view creation it builds a PaymentMethodAdapter from the presenter's cards,
 * swaps in the trip's current card object, preselects the default card and attaches the wallet
 * balance for the presenter's currency. The host then calls getItem, refreshAdapter or
 * settingCreditCard, and each of these needs onViewCreated to have run first so that the lateinit
 * adapter exists.
 */
package com.ralvalix.pegasus.ui.trip.payment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter
import javax.inject.Inject

class PaymentItemFragment @Inject constructor(
) : AppFragment2<HomeViewModel>(){

    private lateinit var adapter: PaymentMethodAdapter

    /**
     * Must be set before onViewCreated or refreshAdapter runs, since both filter the cards with
     * it.
     */
    var isBusiness: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the presenter's cards into a new ArrayList before filtering, and the filtered
        // result is then changed in place below.
        var list = CreditCard.filter(isBusiness,
            ArrayList<CreditCard>(presenter!!.cards))
        val card = presenter!!.tripViewModel.card.value
        var index = 0
        if (card != null) {
            // If an equal card is found, the trip's own instance replaces it at the same position,
            // so a match found at position 2 stays at 2.
            index = list.indexOf(card)
            if (index != -1) {
                list.removeAt(index)
                list.add(index,card)
            }
        }
        val cardDefault = presenter!!.cardDefault
        // The selection follows the default card, not the trip card, and indexOf gives -1 when the
        // default card was filtered out.
        index = 0
        if (cardDefault != null) {
            index = list.indexOf(cardDefault)
        }
        adapter = PaymentMethodAdapter(
            activity!!,
            presenter!!.isWalletBrandOn
        )
        adapter.clear()
        adapter.addAll(list)
        adapter.setSelectedIndex(index)
        adapter.setPaxWalletBalance(filterBalanceByCurrency())
        requireView().findViewById<ListView>(R.id.lvCards).adapter = adapter
        requireView().findViewById<ListView>(R.id.lvCards).onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(
                parent: AdapterView<*>?,
                rowView: View?,
                position: Int,
                id: Long
            ) {
                adapter.setSelectedIndex(position)
                // Each tap re-enables the apply action, as finishing the setup below does too.
                presenter!!.enableApply()
            }

        }
        presenter!!.enableApply()
    }

    /**
     * Returns the first wallet balance whose currency equals the presenter's currency, or null
     * when there is no wallet or no match.
     */
    private fun filterBalanceByCurrency(): CreditBalance? {
        val paxWallet = presenter!!.tripViewModel.paxWalletBalance
        if (paxWallet != null && paxWallet.paxWallet != null) {
            val currencyISO = presenter!!.currencyISO
            val paxWalletBalanceList: List<CreditBalance> =
                paxWallet.paxWallet!!
            for (paxWalletBalance in paxWalletBalanceList) {
                if (paxWalletBalance.currencyISO!!.equals(currencyISO)) {
                    return paxWalletBalance
                }
            }
        }
        return null
    }

    fun getItem(): CreditCard {
        // Throws when the adapter has no selected card.
        return adapter.getItem()!!
    }

    /**
     * Rebuilds the rows from the presenter's cards with the same filter, and the adapter's
     * selected index is not reset here.
     */
    fun refreshAdapter() {
        val list = CreditCard.filter(isBusiness,
            ArrayList<CreditCard>(presenter!!.cards))
        adapter.clear()
        adapter.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun settingCreditCard(creditCard: CreditCard) {
        // 0: insert the card on top, -1: reload the filtered list, 3: set it as the trip card
        when (creditCard.action) {
            CreditCard.ACTION_ADD -> {
                // The new card goes to the top without refiltering the list.
                adapter.insert(creditCard, 0)
                adapter.notifyDataSetChanged()
            }
            CreditCard.ACTION_CANCEL -> {
                val list = CreditCard.filter(isBusiness,
                    ArrayList<CreditCard>(presenter!!.cards))
                adapter.clear()
                adapter.addAll(list)
                adapter.notifyDataSetChanged()
            }
            CreditCard.ACTION_DEFAULT -> {
                // Only updates the trip model and leaves the list as it is.
                presenter!!.setTripModelCard(creditCard)
            }
            else -> {}
        }
    }

    override fun getDefaultLayout(): Int = R.layout.payment_item_frag


}
