/*
 * RecyclerView adapter that shows a user's payment cards and wallets, one card_item row per entry,
 * with CardViewHolder.onBind filling in the image, label and number. The adapter also holds a list
 * of cards selected for deletion. When that list is non-empty, personal-card rows show the delete
 * checkbox in place of the default checkbox. setCardSelected replaces the selection and rebinds
 * every row, while remove drops cards from both lists. notifyNormalMode and remove act on the
 * last-bound holder, so at least one row must be bound before they are called.
 */
package com.ralvalix.pegasus.ui.payment_method.list_card_frag

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.ui.payment_method.CardViewModel
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.NumberUtils
import kotlinx.android.synthetic.main.card_item.view.*
import java.util.ArrayList
import java.util.Locale

class CardAdapterRecy(var cards: MutableList<CreditCard>, internal var presenter: CardViewModel) :
    RecyclerView.Adapter<CardAdapterRecy.CardViewHolder>() {
    /**
     * Balance shown on the paxwallet row. Setting it does not rebind anything, so it only appears
     * when rows are next bound.
     */
    private var paxWalletBalance: CreditBalance? = null

    /**
     * A non-empty list puts personal-card rows into delete mode. Membership is tested with
     * contains, so CreditCard equality decides which boxes are checked.
     */
    private var cardsSelected: MutableList<CreditCard> = mutableListOf()
    /**
     * Holder from the most recent onBindViewHolder call, null until the first bind.
     */
    private var holder: CardViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int = cards.size

    fun setPaxWalletBalance(model: CreditBalance?) {
        paxWalletBalance = model
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Kept so notifyNormalMode and remove have a row to restyle.
        this.holder = holder
        holder.onBind(cards[position], paxWalletBalance, presenter)

        // Rows that are not personal cards (type 0) keep the normal styling in delete mode.
        if (cardsSelected.isNotEmpty()) {
            // Only personal cards can be selected for deletion
            if (cards[position].type == CreditCard.PERSONAL) {
                setViewIndicatingChoiceMode(holder)
                holder.itemView.cbForDelete.isChecked = cardsSelected.contains(cards[position])
            } else {
                setViewIndicatingNormalMode(holder)
            }
        } else {
            setViewIndicatingNormalMode(holder)
        }
    }

    private fun setViewIndicatingChoiceMode(holder: CardViewHolder) {
        gone(holder.itemView.cbDefault)
        visibility(holder.itemView.cbForDelete)
    }

    private fun setViewIndicatingNormalMode(holder: CardViewHolder) {
        visibility(holder.itemView.cbDefault)
        gone(holder.itemView.cbForDelete)
    }

    fun notifyNormalMode() {
        // Restyles only the last-bound row; other rows keep their look until rebound. Throws if no
        // row has been bound yet.
        setViewIndicatingNormalMode(holder!!)
    }


    /**
     * Cards leave the selection and the displayed list. Telling RecyclerView about the removed
     * items is left to the caller.
     */
    fun remove(credit: ArrayList<CreditCard>) {
        cardsSelected.removeAll(credit)
        cards.removeAll(credit)
        setViewIndicatingNormalMode(holder!!)
    }

    fun getItem(i: Int): CreditCard = cards[i]


    fun setCardSelected(cardSelected: MutableList<CreditCard>) {
        // The caller's list object itself is kept, so later changes the caller makes to it change
        // the selection too.
        this.cardsSelected = cardSelected
        notifyDataSetChanged()
    }

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(card: CreditCard, paxWalletBalance: CreditBalance?, presenter: CardViewModel) {


            with(itemView) {
                // Lower-casing with Locale.US lets the keys below match regardless of the stored
                // case. Throws if cardType is null.
                val cardType = card.cardType!!.toLowerCase(Locale.US)

                imCardImage.setImageDrawable(
                    getDrawables(
                        context,
                        getCardImageFromCardType(
                            cardType,
                            presenter.isWalletBrandOn
                        )
                    )
                )

                // Chooses the label from the card type. Every listed type except unionpay also
                // marks the row clickable.
                when (cardType) {
                    "paxwallet" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.wallet)
                    }

                    "tngewallet" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.tng_paymentmethod)
                    }

                    "prepaid" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.corp_prepaid)
                    }

                    "unionpay" -> {
                        tvCardHolder.setText(R.string.union_pay)
                    }

                    "cash" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.cash)
                    }

                    "directbilling" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.direct_invoicing)
                    }

                    "fleetcard" -> {
                        isClickable = true
                        tvCardHolder.setText(R.string.fleet_card)
                    }

                    else -> {
                        // Types not listed above fall back on card.type, and only corporate cards
                        // become clickable here.
                        when (card.type) {
                            CreditCard.PERSONAL -> tvCardHolder.setText(R.string.personal_card)
                            CreditCard.CORPORATE -> {
                                tvCardHolder.setText(R.string.corporate_card)
                                isClickable = true
                            }
                        }
                    }
                }

                // A paxwallet row with a null balance falls through to the mask check like any
                // other card.
                if (cardType == "paxwallet" && paxWalletBalance != null) {
                    visibility(tvCardNumber)
                    tvCardNumber.text = NumberUtils.roundNumber(
                        paxWalletBalance.currencyISO,
                        paxWalletBalance.value
                    )
                } else if (!TextUtils.isEmpty(card.cardMask)) {
                    var cardMask = card.cardMask
                    // A corporate mask longer than four characters becomes the holder name plus
                    // the last four, e.g. holder H and mask XXXXXXXX1234 give "H *1234". Shorter
                    // masks stay as they are.
                    if (card.type == CreditCard.CORPORATE) {
                        if (cardMask!!.length > 4) {
                            cardMask = String.format(
                                Locale.US,
                                "%s *%s",
                                card.cardHolder,
                                cardMask.takeLast(4)
                            )
                        }
                    }

                    if (card.type == CreditCard.PERSONAL)
                        // Personal cards show an asterisk and the last four characters, e.g.
                        // "1234" gives "*1234". takeLast returns the whole mask when it is shorter
                        // than four.
                        cardMask = String.format(Locale.US, "*%s", cardMask!!.takeLast(4))

                    tvCardNumber.visibility = View.VISIBLE
                    tvCardNumber.text = cardMask
                } else {
                    // Hidden when there is neither a wallet balance to show nor a mask.
                    tvCardNumber.visibility = View.GONE
                }
                cbDefault.isChecked = card.isDefault

            }
        }
    }

}
