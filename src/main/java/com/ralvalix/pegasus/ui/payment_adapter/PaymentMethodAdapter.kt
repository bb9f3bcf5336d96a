/*
 * Binds CreditCard payment methods to card_selection_item rows. Each row gets a label chosen from
 * the card type, a brand image, and either a masked number or a wallet balance. The selected row
 * is tracked by index and marked through cbDefault's selected state. The row's edit fields write
 * straight back into the bound CreditCard.
 */
package com.ralvalix.pegasus.ui.payment_adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getCardImageFromCardType
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.NumberUtils
import java.util.Locale

class PaymentMethodAdapter(
		val mContext: Context,
								private val mWalletBrandOn: Boolean) : ArrayAdapter<CreditCard>(mContext, 0) {
	/**
	 * Not checked against the item count; getItem() tolerates a bad index by returning null.
	 */
	private var mSelectedIndex = 0
	/**
	 * While null, paxwallet rows fall back to showing the card mask.
	 */
	private var paxWalletBalance: CreditBalance? = null

	private inner class ViewHolder {
		lateinit var cbDefault: ImageView
		lateinit var edtClient: EditText
		lateinit var edtCharge: EditText
		lateinit var tvCardHolder: TextView
		lateinit var tvCardNumber: TextView
		lateinit var imCardImage: ImageView
		lateinit var mContainClient: View
		var card: CreditCard? = null
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		var convertView = convertView
		val holder: ViewHolder
		if (convertView == null) {
			holder = ViewHolder()
			convertView = (mContext as Activity).layoutInflater.inflate(R.layout.card_selection_item, parent, false)
			holder.cbDefault = convertView!!.findViewById(com.mivitra.autoaide.R.id.cbDefault)
			holder.tvCardHolder = convertView.findViewById(com.mivitra.autoaide.R.id.tvCardHolder)
			holder.tvCardNumber = convertView.findViewById(com.mivitra.autoaide.R.id.tvCardNumber)
			holder.imCardImage = convertView.findViewById(com.mivitra.autoaide.R.id.imCardImage)
			holder.edtClient = convertView.findViewById(R.id.edtClient)
			holder.edtCharge = convertView.findViewById(R.id.edtCharge)
			holder.mContainClient = convertView.findViewById(R.id.containClient)
			// Listeners are attached once per inflated view and write to whichever card the holder
			// is bound to at that moment.
			holder.edtClient.addTextChange {
				holder.card?.clientId = it
			}
			holder.edtCharge.addTextChange {
				holder.card?.chargeCode = it
			}
			convertView.tag = holder
		} else {
			holder = convertView.tag as ViewHolder
		}

		val card = getItem(position)!!
		val cardType = getCardImageFromCardType(card.cardType!!.toLowerCase(Locale.US), mWalletBrandOn)
		// Clearing card before setText stops the text listeners, which may fire on these calls,
		// from copying this row's values into the card previously bound to a recycled view.
		holder.card = null
		holder.edtClient.setText(card.clientId)
		holder.edtCharge.setText(card.chargeCode)
		holder.card = card

		val drawable = getDrawables(mContext, cardType)
		// A type outside this list is labelled by card.type. If that is neither PERSONAL nor
		// CORPORATE, the recycled view keeps its old label.
		when (card.cardType!!.toLowerCase(Locale.US)) {
			"tngewallet" -> holder.tvCardHolder.setText(R.string.tng_paymentmethod)
			"paxwallet" -> holder.tvCardHolder.setText(R.string.wallet)
			"prepaid" -> holder.tvCardHolder.setText(R.string.corp_prepaid)
			"cash" -> holder.tvCardHolder.setText(R.string.cash)
			"fleetcard" -> holder.tvCardHolder.setText(R.string.fleet_card)
			"directbilling" -> holder.tvCardHolder.setText(R.string.direct_invoicing)
			"cashbysender" -> holder.tvCardHolder.setText(R.string.cash_by_sender)
			"cashbyrecipient" -> holder.tvCardHolder.setText(R.string.cash_by_recipient)
			else -> when (card.type) {
				CreditCard.PERSONAL -> holder.tvCardHolder.setText(R.string.personal_card)
				CreditCard.CORPORATE -> holder.tvCardHolder.setText(R.string.corporate_card)
			}
		}

		holder.imCardImage.setImageDrawable(drawable)
		if (card.cardType!!.toLowerCase(Locale.US) == "paxwallet" && paxWalletBalance != null) {
			visibility(holder.tvCardNumber)
			holder.tvCardNumber.text = NumberUtils.roundNumber(paxWalletBalance!!.currencyISO, paxWalletBalance!!.value)
		} else {
			if (!TextUtils.isEmpty(card.cardMask)) {
				var cardNumber = card.cardMask
				// A corporate mask 4111111111111111 with holder "Team A" becomes "Team A *1111".
				// Masks of four characters or fewer stay unchanged.
				if (card.type == CreditCard.CORPORATE) {
					if (cardNumber!!.length > 4) {
						cardNumber = String.format(Locale.US, "%s *%s", card.cardHolder, cardNumber.takeLast(4))
					}
				}

				// Personal cards show only the last four characters, e.g. "*1111". Other types
				// show the raw mask.
				if (card.type == CreditCard.PERSONAL) {
					cardNumber = String.format(Locale.US, "*%s", cardNumber!!.takeLast(4))
				}
				visibility(holder.tvCardNumber)
				holder.tvCardNumber.text = cardNumber
			} else {
				gone(holder.tvCardNumber)
			}
		}

		// The client and charge fields are hidden on every row.
		gone(holder.mContainClient)

		holder.cbDefault.setSelected(if (mSelectedIndex == position) true else false)
		return convertView
	}

	/**
	 * Returns the selected card, or null when the list is empty or the index is out of range.
	 */
	fun getItem(): CreditCard? = try {
		super.getItem(mSelectedIndex)
	} catch (e: Throwable) {
		null
	}

	/**
	 * The refresh redraws the rows so the selected marker moves.
	 */
	fun setSelectedIndex(selectedIndex: Int) {
		this.mSelectedIndex = selectedIndex
		notifyDataSetChanged()
	}

	/**
	 * Does not refresh the list; the balance appears on the next getView.
	 */
	fun setPaxWalletBalance(model: CreditBalance?) {
		paxWalletBalance = model
	}
}
