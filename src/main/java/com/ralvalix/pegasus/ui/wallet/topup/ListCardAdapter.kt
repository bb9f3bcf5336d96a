/*
 * Shows credit cards in a RecyclerView and ticks the card whose id matches localCardId, ignoring
 * case. While cardsSelected has entries, personal cards switch to a choice mode in which a delete
 * tick shows whether each card is selected. remove drops the given cards from both lists and puts
 * the last bound holder back into normal mode.
 */
package com.ralvalix.pegasus.ui.wallet.topup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.util.getImageCardTypeRound
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import kotlinx.android.synthetic.main.method_item.view.*
import java.util.Locale

class ListCardAdapter(var cards: MutableList<CreditCard>, internal var localCardId: String) :
    RecyclerView.Adapter<ListCardAdapter.CardViewHolder>() {

    private val cardsSelected = mutableListOf<CreditCard>()
    /**
     * Holds the most recently bound view holder. remove dereferences it with !!, so at least one
     * bind must happen before remove is called.
     */
    private var holder: CardViewHolder? = null

    class CardViewHolder(view: View, localCardId: String) : RecyclerView.ViewHolder(view) {
        /**
         * Holds the id passed in when the holder was created, so a later change to the adapter's
         * localCardId reaches only holders created after that change.
         */
        private var mLocalCardId: String = localCardId

        fun onBind(card: CreditCard) {
            itemView.imvCardType.setImageDrawable(
                itemView.context.getImageCardTypeRound(
                    card.cardType!!.toLowerCase(Locale.US)
                )
            )
            val cardMask = card.cardMask
            // Wallet cards never show a mask. Other cards show their last four characters, so a
            // mask ending in "1234" displays as "*1234".
            if (card.type == CreditCard.WALLET) {
                itemView.tvCardMask.gone()
            } else if (!TextUtils.isEmpty(cardMask)) {
                itemView.tvCardMask.visibility()
                itemView.tvCardMask.text =
                    String.format(Locale.US, "*%s", cardMask!!.takeLast(4))
            } else {
                itemView.tvCardMask.gone()
            }
            itemView.tvCardHolder.text = card.cardHolder
            // Matching ignores case; a null card id never matches.
            itemView.imvTick.isChecked = mLocalCardId.equals(card.id, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layout: View = LayoutInflater.from(parent.context).inflate(
            R.layout.method_item, parent, false
        )
        return CardViewHolder(layout,localCardId)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        this.holder = holder
        holder.onBind(cards[position])
        // Choice mode changes only PERSONAL rows, and rows of other types are left as they are.
        // Normal mode is applied to every row.
        if (cardsSelected.size > 0) {
            if (cards[position].type == CreditCard.PERSONAL) {
                setViewIndicatingChoiceMode(holder)
                holder.itemView.imvTickDelete.isChecked =
                    cardsSelected.contains(cards[position])
            }
        }
        else {
            setViewIndicatingNormalMode(holder)
        }
    }

    private fun setViewIndicatingChoiceMode(holder: CardViewHolder) {
        holder.itemView.imvTick.gone()
        holder.itemView.imvTickDelete.visibility()
    }

    private fun setViewIndicatingNormalMode(holder: CardViewHolder) {
        holder.itemView.imvTick.visibility()
        holder.itemView.imvTickDelete.gone()
    }

    fun remove(credit: ArrayList<CreditCard>) {
        cardsSelected.removeAll(credit)
        cards.removeAll(credit)
        // Only the last bound holder is reset to normal mode.
        setViewIndicatingNormalMode(holder!!)
    }

    fun getItem(i: Int): CreditCard {
        // Has no bounds check, so an index outside cards throws.
        return cards[i]
    }
}
