/*
 * Shows the fare breakdown of one booking's receipt, with two stacked dialogs for more detail.
 * onViewCreated asks the presenter for the Receipt matching bookId, fills the main fee rows
 * through initReceipt, and makes the subtotal icon open a dialog that breaks the subtotal down.
 * From that dialog, the additional-services icon opens a second dialog listing only active
 * services. Its back button re-shows the stored subtotal dialog, so subtotalDialog must already be
 * set before onAdditionalClick runs. Most fee rows follow one pattern: when their flag is on, the
 * value is shown; otherwise the value, title and divider are all hidden.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.network.response.AddiServicesModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.TextView
import javax.inject.Inject
import kotlinx.android.synthetic.main.rate_detail_frag.*

@ActivityScoped
class RateDetailFragment @Inject constructor() :
	AppFragment2<RateDetailViewModel>() {
	// Injected key passed to getReceipt; it is used as given, without any check.
	@Inject
	@JvmField
	var bookId: String = ""

	// Kept so the back button can dismiss the additional-services dialog it belongs to.
	private var addlDialog: AlertDialog? = null

	// Held as a field because the close button cancels it and the additional-services back button
	// shows it again after it was cancelled.
	private var subtotalDialog: AlertDialog? = null

	// Stays null when the presenter returns no receipt; both entry points check for that, which is
	// what makes the later !! on it hold.
	private var rateDetail: Receipt? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setHasOptionsMenu(true)
		rateDetail = presenter!!.getReceipt(bookId)
		// Hidden up front so the minimum note stays hidden when there is no receipt; initReceipt
		// may show it again.
		requireView().findViewById<TextView>(R.id.tvMinimum).gone()
		rateDetail?.let {
			initReceipt()
		}
		// Taps do nothing until a receipt is loaded.
		imvSubTotal.addOnClick {
			rateDetail?.let { onSubTotalClick() }
		}
	}

	private fun initReceipt() {
		rateDetail!!.run {
			val currencyISO = this.currencyISO
			// The note appears when the subtotal is at or below the minimum, e.g. subTotal 20 with
			// minimum 25, and also when both are equal.
			if (this.subTotal <= this.minimum) {
				tvMinimum.visibility()
			} else {
				tvMinimum.gone()
			}
			if (airportActive) {
				tvAirportValue.text = NumberUtils.roundNumber(currencyISO, airportSurcharge)
			} else {
				tvAirportValue.gone()
				tvTitleAirport.gone()
				viewAirport.gone()
			}
			if (meetDriverActive) {
				tvMeetDriverValue.text = NumberUtils.roundNumber(currencyISO, meetDriverFee)
			} else {
				tvMeetDriverValue.gone()
				tvTitleMeetDriver.gone()
				viewMeetDriver.gone()
			}
			if (tollFeeActive) {
				tvTollFeeValue.text = NumberUtils.roundNumber(currencyISO, tollFee)
				//for super helper
				if (carTypeService == "superHelper") {
					// Only the exact, case-sensitive value "superHelper" swaps the toll title for
					// the shopping-bill label.
					tvTitleTollFee.text = getString(R.string.shopping_bill)
				}
			} else {
				tvTollFeeValue.gone()
				tvTitleTollFee.gone()
				viewTollFee.gone()
			}
			if (techFeeActive) {
				tvTechFeeValue.text = NumberUtils.roundNumber(currencyISO, techFee)
			} else {
				tvTechFeeValue.gone()
				tvTitleTechFee.gone()
				viewTechFee.gone()
			}
			// The row also appears for bookings whose bookFrom is "Partner" or "mDispatcher" in
			// any letter case, even when the flag is off; it shows partnerCommission.
			if (isBookingFeeActive() || "Partner".equals(bookFrom, true) || "mDispatcher".equals(bookFrom, true)) {
				tvBookingFeeValue.text = NumberUtils.roundNumber(currencyISO, this.partnerCommission)
			} else {
				tvBookingFeeValue.gone()
				tvTitleBookingFee.gone()
				viewBookingFee.gone()
			}
			if (taxActive) {
				tvTaxValue.text = NumberUtils.roundNumber(currencyISO, tax)
			} else {
				tvTaxValue.gone()
				tvTitleTax.gone()
				viewTax.gone()
			}
			if (tipActive) {
				tvTipValue.text = NumberUtils.roundNumber(currencyISO, tip)
			} else {
				tvTipValue.gone()
				tvTitleTip.gone()
				viewTip.gone()
			}
			tvSubTotalValue.text = NumberUtils.roundNumber(currencyISO, subTotal)
			// The formatted promo amount gets a leading "-" so it reads as a deduction.
			tvPromoValue.text = String.format(
				"-%s",
				NumberUtils.roundNumber(currencyISO, promoAmount))
			tvTotalValue.text = NumberUtils.roundNumber(currencyISO, total)
		}
	}

	private fun onSubTotalClick() {
		activity?.let {
			val builder = it.getBuilder()
			// Inflated without a parent because the view is attached to the dialog through
			// setView.
			val view = layoutInflater.inflate(R.layout.receipt_subtotal_detail_dialog, null)
			val tvBasicFare: android.widget.TextView = view.findViewById(R.id.tvBasicFareValue)

			val tvHeavyTraffic: android.widget.TextView = view.findViewById(R.id.tvHeavyTrafficValue)
			val tvTitleHeavyTraffic: android.widget.TextView = view.findViewById(R.id.tvTitleHeavyTraffic)
			val viewHeavyTraffic: View = view.findViewById(R.id.viewHeavyTraffic)
			val tvAddlService: android.widget.TextView = view.findViewById(R.id.tvAdditionalServicesValue)
			val tvTitleAddlService: android.widget.TextView = view.findViewById(R.id.tvTitleAdditionalServices)
			val btnAdditional: ImageView = view.findViewById(R.id.imvAdditionalServices)
			val viewAdditional: View = view.findViewById(R.id.viewAdditional)
			val tvOtherFee: android.widget.TextView = view.findViewById(R.id.tvOtherFeeValue)
			val tvTitleOtherFee: android.widget.TextView = view.findViewById(R.id.tvTitleOtherFee)
			val viewOtherFee: View = view.findViewById(R.id.viewOther)
			val tvOtherFeeDetail: android.widget.TextView = view.findViewById(R.id.tvOtherFeesDetail)
			val viewOtherFeeDetail: View = view.findViewById(R.id.viewOtherDetail)
			val tvSurcharge: android.widget.TextView = view.findViewById(R.id.tvSurchargeValue)
			val tvTitleSurcharge: android.widget.TextView = view.findViewById(R.id.tvTitleSurcharge)
			val viewSurcharge: View = view.findViewById(R.id.viewSurcharge)
			val tvSubTotal: android.widget.TextView = view.findViewById(R.id.tvSubTotalValue)
			val tvMinimum: android.widget.TextView = view.findViewById(R.id.tvMinimum)
			val btnClose: Button = view.findViewById(R.id.btnClose)

			rateDetail!!.run {
				val currencyISO = this.currencyISO
				if (this.subTotal <= this.minimum) {
					tvMinimum.visibility()
				} else {
					tvMinimum.gone()
				}
				tvBasicFare.text = NumberUtils.roundNumber(currencyISO, this.fare)
				tvSubTotal.text = NumberUtils.roundNumber(currencyISO, this.subTotal)
				if (serviceActive) {
					tvAddlService.text = NumberUtils.roundNumber(currencyISO, serviceFee)
				} else {
					tvAddlService.gone()
					tvTitleAddlService.gone()
					viewAdditional.gone()
					btnAdditional.gone()
				}
				// The heavy-traffic row needs both a non-empty transactionStatus and
				// heavyTrafficActive; if either is missing, it is hidden.
				if (transactionStatus != null && transactionStatus?.isNotEmpty() == true) {
					if (heavyTrafficActive) {
						tvHeavyTraffic.text = NumberUtils.roundNumber(currencyISO, heavyTraffic)
					} else {
						tvHeavyTraffic.gone()
						tvTitleHeavyTraffic.gone()
						viewHeavyTraffic.gone()
					}
				} else {
					tvHeavyTraffic.gone()
					tvTitleHeavyTraffic.gone()
					viewHeavyTraffic.gone()
				}
				if (otherFeeActive) {
					tvOtherFee.text = NumberUtils.roundNumber(currencyISO, otherFees)
				} else {
					tvOtherFee.gone()
					tvTitleOtherFee.gone()
					viewOtherFee.gone()
				}
				// The free-text note needs both addNote and non-empty otherFeesDetails.
				if (addNote && otherFeesDetails?.isNotEmpty() == true) {
					tvOtherFeeDetail.visibility()
					viewOtherFeeDetail.visibility()
					tvOtherFeeDetail.text = otherFeesDetails
				} else {
					tvOtherFeeDetail.gone()
					viewOtherFeeDetail.gone()
				}
				// A positive surchargeParameter shows the row even when rushHourActive is false;
				// the value always comes from rushHour.
				if (rushHourActive || surchargeParameter > 0) {
					tvSurcharge.text = NumberUtils.roundNumber(currencyISO, this.rushHour)
				} else {
					tvSurcharge.gone()
					tvTitleSurcharge.gone()
					viewSurcharge.gone()
				}
			}

			builder.setView(view)
			// Each tap builds a new dialog and replaces the stored one, which is the one the back
			// button will show.
			subtotalDialog = builder.create()
			subtotalDialog?.setCanceledOnTouchOutside(false)

			btnClose.addOnClick {
				subtotalDialog?.cancel()
			}
			// Opens the list only when additionalServices is non-null and non-empty. The subtotal
			// dialog is cancelled rather than cleared, so it can be shown again.
			btnAdditional.addOnClick {
				rateDetail!!.additionalServices?.let { servicesFee ->
					if (servicesFee.isNotEmpty()) {
						onAdditionalClick()
						subtotalDialog?.cancel()
					}
				}
			}

			subtotalDialog?.show()
		}
	}

	private fun onAdditionalClick() {
		activity?.let {
			val builder = it.getBuilder()
			val view = layoutInflater.inflate(R.layout.add_services_fee_dialog, null)
			val listView = view.findViewById<ListView>(R.id.lvAddiFees)
			val btnBack = view.findViewById<Button>(R.id.btnBack)

			// Requires a context, currencyISO and additionalServices that are all non-null, or
			// this throws.
			val adapter = AdditionalServicesAdapter(context!!, rateDetail!!.currencyISO!!)
			adapter.addAll(filter(rateDetail!!.additionalServices!!))
			listView.adapter = adapter

			builder.setView(view)
			addlDialog = builder.create()
			addlDialog?.setCanceledOnTouchOutside(false)
			btnBack.addOnClick {
				addlDialog!!.dismiss()
				// Shows again the subtotal dialog that was cancelled when this one opened.
				subtotalDialog!!.show()
			}
			addlDialog?.show()
		}
	}

	// Loops over the original list while removing from a copy, so removal never disturbs the
	// iteration. An item whose active is null throws; each inactive item removes one equal element
	// from the copy.
	private fun filter(addlServices: List<AddiServicesModel>) =
		ArrayList(addlServices).apply {
			addlServices.forEach {
				if (it.active!!.not()) {
					remove(it)
				}
			}
		}

	// Layout inflated for the fragment's own view, which holds the main receipt rows.
	override fun getDefaultLayout() = R.layout.rate_detail_frag

}
