/*
 * RecyclerView adapter that renders a fixed list of TransactionHistory entries as rows.
 * onCreateViewHolder inflates transaction_history_item, and onBindViewHolder passes the entry at
 * the holder's adapter position to ViewHolder.onBind. onBind chooses the label, the sign and
 * colour of the amount, and the secondary text from the entry's lower-cased type. The onClick
 * callback supplied at construction reaches the rows only through addLineCount in the editbalance
 * and drivertopupforpax branches. is24h only affects how the date is formatted.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.TransactionHistoryResponse.TransactionHistory
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.getColors
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.library.util.addLineCount
import kotlinx.android.synthetic.main.transaction_history_item.view.*
import java.util.Locale

/**
 * The list is only read by index and never changed here. Despite the parameter name, onClick
 * receives whatever text tvBookID shows, which can be a reason string rather than a booking id.
 */
class TransactionHistoryAdapter(private val list: List<TransactionHistory>, private val is24h:Boolean, private val onClick:(bookId: String)->Unit)
    : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>(){
    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        /**
         * Every branch sets the tvAmount text and colour, tvType and tvBookID, so a recycled row
         * keeps none of these from its previous entry. tvDate is left untouched when date is null.
         */
        fun onBind(item: TransactionHistory,onClick:(bookId: String)->Unit){
            item.date?.let {
                itemView.tvDate.text = DateUtils.formatDate(it,is24h)
            }
            // amount must be non-null here. The plus or minus prefix is added per type below, not
            // by this call.
            val text = NumberUtils.roundNumber(item.currencyISO, item.amount!!)
            // Lower-casing with Locale.US makes matching case-insensitive regardless of the device
            // locale. A null type falls through to the else branch.
            when (item.type?.toLowerCase(Locale.US)){
                "credit" -> {
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    val cardNumber = item.cardNumber!!
                    // Only the last four digits are shown. For example, "4111111111111111" becomes
                    // "*1111", while a short value such as "12" stays whole as "*12".
                    val xNumber = if (cardNumber.length <= 4) "*${item.cardNumber}" else "*${cardNumber.takeLast(4)}"
                    itemView.tvType.setText(R.string.top_up)
                    itemView.tvBookID.text = itemView.context.getString(R.string.credit_card_x,xNumber)
                }
                "topupmolpay" ->{
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    itemView.tvType.setText(R.string.top_up)
                    itemView.tvBookID.text = String.format("%s (#%s)",itemView.context.getString(R.string.razerpay),item.transactionId)
                }
                "ride" -> {
                    itemView.tvAmount.text = "-$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.red_drop))
                    itemView.tvType.setText(R.string.ride)
                    itemView.tvBookID.text = "#" + item.bookId
                }
                "refund" -> {
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    itemView.tvType.setText(R.string.refund)
                    itemView.tvBookID.text = "#" + item.bookId
                }
                "tipaftercompleted" -> {
                    itemView.tvAmount.text = "-$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.red_drop))
                    itemView.tvType.setText(R.string.tip_after_ride)
                    itemView.tvBookID.text = "#" + item.bookId
                }
                "editbalance" -> {
                    // The sign depends on the value rather than the type. For example, an amount
                    // of 5 shows "+" plus the text, while -5 shows the text with no added prefix.
                    // Both colours come from fixed hex values instead of resources.
                    itemView.tvAmount.text = if (item.amount!! >= 0) "+$text" else text
                    itemView.tvAmount.setTextColor(Color.parseColor(if (item.amount!! >= 0) "#4FAF4F" else "#DE6C59"))
                    itemView.tvType.setText(R.string.edit_balance)
                    itemView.tvBookID.let {
                        it.text = item.reason
                        // The lambda reads tvBookID at call time, so it passes the reason text set
                        // just above.
                        it.addLineCount{ onClick(itemView.tvBookID.text.toString()) }
                    }
                }
                "debtwriteoff" -> {
                    itemView.tvAmount.text = "-$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.red_drop))
                    itemView.tvType.setText(R.string.debt_write_off)
                    // Clearing the text keeps a recycled row from showing an old booking id.
                    itemView.tvBookID.text = ""
                }
                "cashexcess" -> {
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    itemView.tvType.setText(R.string.cash_in_lieu_credit)
                    itemView.tvBookID.let {
                        // The booking id is used when reason is null or empty. For example, reason
                        // "" and bookId 42 give "#42".
                        it.text = if (item.reason == null || item.reason!!.isEmpty()) "#" + item.bookId else item.reason
                    }

                }
                "drivertopupforpax" -> {
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    // Shares its label and text fallback with cashexcess, but this branch also
                    // wires the onClick callback.
                    itemView.tvType.setText(R.string.cash_in_lieu_credit)
                    itemView.tvBookID.let {
                        it.text = if (item.reason == null || item.reason!!.isEmpty()) "#" + item.bookId else item.reason
                        it.addLineCount{ onClick(itemView.tvBookID.text.toString()) }
                    }

                }
                else -> {
                    // Unknown types are shown as a credit top-up with the raw type and transaction
                    // id, for example "foo (#T1)".
                    itemView.tvAmount.text = "+$text"
                    itemView.tvAmount.setTextColor(itemView.context.getColors(R.color.green_book))
                    itemView.tvType.setText(R.string.top_up)
                    itemView.tvBookID.text =
                        String.format("%s (#%s)", item.type, item.transactionId)

                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.transaction_history_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry is looked up by the holder's current adapter position rather than by the
        // position argument.
        holder.onBind(list[holder.adapterPosition],onClick)
    }
}
