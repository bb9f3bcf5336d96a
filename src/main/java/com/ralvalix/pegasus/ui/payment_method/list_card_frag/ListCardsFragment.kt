/*
 * Shows the user's saved payment cards, lets a tap make one card the default, lets a long press
 * select personal cards for deletion, and opens card entry. An IntentAddCardModel from the
 * arguments, or from saved state, sets the affiliate flag and add-card data; onViewCreated then
 * watches the presenter's delete result and builds the list from presenter.getCreditCards. Taps
 * and long presses arrive through MyRecyclerViewItemClickListener and are routed by isMultiSelect.
 * The delete menu item sends a JSON array to presenter.deleteCard, and the observed response
 * removes the cards locally. A card returned from AddCardActivity, or a ListCardResponse event
 * while no adapter exists, refreshes the list.
 */
package com.ralvalix.pegasus.ui.payment_method.list_card_frag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.DeleteCardResponse
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.payment_method.CardViewModel
import com.ralvalix.pegasus.util.MyRecyclerViewItemClickListener
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@ActivityScoped
class ListCardsFragment @Inject constructor()  : AppFragment2<CardViewModel>(), MyRecyclerViewItemClickListener.OnItemClickListener {
    companion object {
        const val CARD = "card"
        const val CARD_DATA = "cardData"
        private const val ACTION_ADD_CARD = 1

        /**
         * Packs the card data under CARD_DATA, the same key onViewCreated reads back and
         * onSaveInstanceState writes.
         */
        fun newInstance(
            isAffiliate: Boolean, addCard: ListCardResponse.AddCard
        ): ListCardsFragment {
            val fragment = ListCardsFragment()
            val addCardModel = IntentAddCardModel(addCard, isAffiliate)
            val args = Bundle()
            args.putSerializable(CARD_DATA, addCardModel)
            fragment.arguments = args
            return fragment
        }


    }

    override fun getDefaultLayout() = R.layout.list_cards_frag

    private var creditCardAdapter: CardAdapterRecy? = null
    /**
     * Positions from tap and long-press callbacks index into this list. initAdapter replaces it,
     * and deletion and added cards change it in place.
     */
    private var cards: MutableList<CreditCard> = ArrayList()
    private var isAffiliate = false
    private var addCardModel: ListCardResponse.AddCard? = null

    //data multi delete
    private var btnDelete: MenuItem? = null

    /**
     * After each multiSelected call, isMultiSelect is true exactly while mListItemSelected is
     * non-empty.
     */
    private var isMultiSelect = false
    private val mListItemSelected: MutableList<CreditCard> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Both views start hidden; checkCardEmpty and initAdapter show them again when needed.
        requireView().findViewById<TextView>(R.id.tvNoMethod).gone()
        requireView().findViewById<TextView>(R.id.addCard).gone()

        arguments?.let {
            val data = it.getSerializable(CARD_DATA) as IntentAddCardModel
            isAffiliate = data.isCrossZone
            addCardModel = data.addCard
        }

        // Runs after the arguments block, so restored state overrides the arguments.
        savedInstanceState?.let {
            val data = it.getSerializable(CARD_DATA) as IntentAddCardModel
            isAffiliate = data.isCrossZone
            addCardModel = data.addCard
        }
        requireView().findViewById<TextView>(R.id.addCard).addOnClick {
            onAddCardClick()
        }

        // A response that arrives while nothing is selected is ignored, because deleteCardOK only
        // acts on the current selection.
        presenter!!.deleteCardObservable.observe(viewLifecycleOwner) {
            if (mListItemSelected.isNotEmpty()) {
                deleteCardOK(it)
            }
        }

        initAdapter()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_delete, menu)
        btnDelete = menu.findItem(R.id.actionDelete)
        // Stays hidden until a long press selects a personal card.
        btnDelete?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionDelete) {
            onDeleteClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // addCardModel must be non-null here, so the fragment needs card data from its arguments
        // or saved state.
        outState.putSerializable(CARD_DATA, IntentAddCardModel(addCardModel!!, isAffiliate))
        super.onSaveInstanceState(outState)
    }

    private fun initAdapter() {
        checkCardEmpty()
        // Cast to a mutable list because deletion and added cards edit it later. If the list is
        // empty, no adapter is built and creditCardAdapter stays null, so onGetListCardResponse
        // and settingCreditCard can call initAdapter again.
        cards = presenter!!.getCreditCards(isAffiliate) as MutableList<CreditCard>
        if (cards.isNotEmpty()) {
            creditCardAdapter = CardAdapterRecy(cards, presenter!!)

            // The wallet balance is passed only when there is exactly one paxWallet entry.
            presenter!!.listCardObservable.value?.paxWallet?.let {
                if (it.size == 1) {
                    creditCardAdapter!!.setPaxWalletBalance(it[0])
                }
            }

            requireView().findViewById<RecyclerView>(R.id.rvCards).apply {
                layoutManager = CustomLayoutManager(context)
                adapter = creditCardAdapter
                addOnItemTouchListener(MyRecyclerViewItemClickListener(context, this@ListCardsFragment, this))
            }
        }
        // Without these conditions, the add button stays hidden from onViewCreated.
        if (presenter!!.isRequireCreditCardBooking() || isAffiliate) {
            requireView().findViewById<TextView>(R.id.addCard).visibility()
        }
    }

    private fun checkCardEmpty() {
        // Reads the presenter's list, not the local cards list.
        if (presenter!!.getCreditCards(isAffiliate).isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvNoMethod).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvNoMethod).visibility()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        if (isMultiSelect) {
            multiSelected(position)
        } else {
            itemClick(position)
        }
    }

    /**
     * Single choice. For example, tapping position 1 of three cards sets card 1's isDefault to
     * true and cards 0 and 2 to false. The presenter gets card 1's localToken with false, or its
     * crossToken with true when isCrossZone is set.
     */
    private fun itemClick(position: Int) {
        for (i in cards.indices) {
            val card = cards[i]
            card.let {
                if (i == position) {
                    it.isDefault = true
                    if (!it.isCrossZone) {
                        presenter!!.updateCardDefault(it.localToken!!, false)
                    } else {
                        presenter!!.updateCardDefault(it.crossToken!!, true)
                    }
                    it.action = 3
                    creditCardAdapter!!.notifyNormalMode()
                    presenter!!.setDefaultCard(it.getID)
                } else {
                    it.isDefault = false
                }
            }
        }
        creditCardAdapter?.notifyDataSetChanged()
    }

    override fun onItemLongClick(view: View, position: Int) {
        // Long presses on non-PERSONAL cards do nothing, so only personal cards can start a
        // selection.
        if (cards[position].type == CreditCard.PERSONAL) {
            btnDelete?.isVisible = true
            if (!isMultiSelect) {
                mListItemSelected.clear()
                isMultiSelect = true
            }
            multiSelected(position)
        }

    }

    private fun multiSelected(position: Int) {
        val creditCard = cards[position]
        if (creditCard.type == CreditCard.PERSONAL) {
            // Toggles membership. Removing the last selected card hides the delete button and
            // leaves multi-select mode.
            if (mListItemSelected.contains(creditCard)) {
                mListItemSelected.remove(creditCard)
            } else {
                mListItemSelected.add(creditCard)
            }
            val rc = requireView().findViewById<RecyclerView>(R.id.rvCards)
            (rc.adapter as CardAdapterRecy).setCardSelected(mListItemSelected)
            btnDelete?.isVisible = mListItemSelected.size > 0
            isMultiSelect = mListItemSelected.size > 0

        }
    }

    private fun onAddCardClick() {
        // Nothing happens when no add-card data was supplied.
        addCardModel?.let { model ->
            val paymentMethodModel = presenter!!.getPaymentMethods("credit")
            // With no credit payment method, the gateway is taken as "Stripe". A Stripe gateway
            // without a publicKey shows an error instead of opening AddCardActivity.
            val gateway = paymentMethodModel?.gateway ?: "Stripe"
            if ("Stripe" == gateway && model.publicKey.isNullOrEmpty()) {
                requireActivity().showToastRed(R.string.error_415, false)
            } else {
                val data = IntentAddCardModel(model, isAffiliate)
                startActivityForResult(AddCardActivity.getIntent(requireContext(), data), ACTION_ADD_CARD)
            }
        }

    }

    private fun onDeleteClick() {
        if (mListItemSelected.isEmpty()) {
            return
        }
        val paymentMethodModel = presenter!!.getPaymentMethods("credit")
        val gateway = paymentMethodModel?.gateway ?: "Stripe"

        // Builds one object per selected card with the gateway and both tokens. If one object
        // fails to build, it is skipped and the rest are still sent.
        val list = JSONArray()
        for (creditCard in mListItemSelected) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("gateway", gateway)
                jsonObject.put("localToken", creditCard.localToken)
                jsonObject.put("crossToken", creditCard.crossToken)
                list.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        presenter!!.deleteCard(list)
    }

    private fun deleteCardOK(response: DeleteCardResponse) {
        // Any code other than 200 keeps the selection and the delete button, so the user can try
        // again.
        if (response.returnCode != 200) {
            activity?.showToastRed(R.string.error_connection, false)

        } else {
            var isDefault = false
            for (card in mListItemSelected) {
                if (card.isDefault) {
                    isDefault = card.isDefault
                    // Only a default card passes its localToken to deleteCardLocal; the others
                    // pass null.
                    presenter!!.deleteCardLocal(card, card.localToken)
                } else {
                    presenter!!.deleteCardLocal(card, null)
                }
                cards.remove(card)
            }
            // The cast works because mListItemSelected is declared as an ArrayList.
            creditCardAdapter!!.remove(mListItemSelected as ArrayList<CreditCard>)
            btnDelete?.isVisible = false
            isMultiSelect = false
            mListItemSelected.clear()
            checkCardEmpty()
            // Example: deleting the default A from [A, B, C] leaves [B, C], and B becomes the
            // default. B is then reported to updateCardDefault by its localToken or its
            // crossToken, depending on isCrossZone.
            if (isDefault && cards.size > 0) {
                // When a deleted card was the default, the first remaining card becomes the
                // default. The presenter is told only when the new first card is not type 2.
                if (isDefault && cards[0].type != CreditCard.CASH) {
                    cards[0].isDefault = true
                    presenter!!.setDefaultCard(cards[0].id!!)
                } else {
                    cards[0].isDefault = true
                }
                if (!cards[0].isCrossZone) {
                    presenter!!.updateCardDefault(cards[0].localToken!!, false)
                } else {
                    presenter!!.updateCardDefault(cards[0].crossToken!!, true)
                }
            }
            creditCardAdapter!!.notifyDataSetChanged()
        }
    }


    @Subscribe
    fun onGetListCardResponse(response: ListCardResponse) {
        // Builds the list only on returnCode 1 and only when no adapter exists yet, so a list
        // already on screen is not rebuilt.
        if (1 == response.returnCode && null == creditCardAdapter) {
            initAdapter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled; the "cardAdded" extra is cast to CreditCard.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                ACTION_ADD_CARD -> {
                    val creditCard = data?.getSerializableExtra("cardAdded")
                    settingCreditCard(creditCard as CreditCard)
                }
            }
    }

    private fun settingCreditCard(creditCard: CreditCard) {
        // A card whose isCrossZone differs from this screen's affiliate flag is ignored.
        if (isAffiliate == creditCard.isCrossZone) {
            if (creditCardAdapter != null) {
                // ACTION_ADD puts the card at the top. ACTION_DEFAULT first clears every other
                // default, then inserts the card and tells the presenter. For any other action
                // nothing is inserted, but the list is still refreshed.
                when (creditCard.action) {
                    CreditCard.ACTION_ADD -> cards.add(0, creditCard)
                    CreditCard.ACTION_DEFAULT -> {
                        for (card in cards) {
                            card.isDefault = false
                        }
                        cards.add(0, creditCard)
                        presenter!!.setDefaultCard(creditCard.getID)
                    }
                }
                requireView().findViewById<TextView>(R.id.tvNoMethod).gone()
                activity!!.runOnUiThread {
                    creditCardAdapter!!.notifyDataSetChanged()
                }
            } else {
                // A missing adapter means the list was empty, so it is rebuilt from the
                // presenter's cards.
                initAdapter()
            }
        }

    }
}
