package com.ralvalix.pegasus.ui.trip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.event.UpdateWalletBalanceEvent
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.ralvalix.pegasus.ui.payment_pending.PayOutStandingEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.ui.TextView
import com.mivitra.mapprovider.model.BookingLocation
import com.squareup.otto.Subscribe
import com.stripe.android.Stripe

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {
    private lateinit var bottomSheetFragment: BottomSheetFragment

    private var mIsActivityForResults = false

    private var stripe: Stripe? = null
    private var addPromoDialog: AlertDialog? = null

    private fun addPromo() {
        activity?.let { act ->
            val builder = act.getBuilder()
            val view = layoutInflater.inflate(R.layout.promo_add_dialog, null)
            val edtPromoCode = view.findViewById<EditText>(com.mivitra.autoaide.R.id.edtPromoCode)
            val imvClear = view.findViewById<ImageButton>(R.id.imv_clear)
            val btnApply = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnApply)
            val btnCancel = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
            builder.setView(view)
            // The dialog is kept in a field so the cancel handler can close it.
            addPromoDialog = builder.create()
            edtPromoCode.addTextChange {
                // Apply is enabled only while the code is non-empty, and the clear button is
                // hidden when it is empty.
                btnApply.isEnabled = it.toString().isNotEmpty()
                imvClear.visibility = if (it.toString().isEmpty()) View.GONE else View.VISIBLE
            }
            btnApply.addOnClick {
                presenter!!.addPromoCode(edtPromoCode.text.toString())
            }
            btnCancel.addOnClick {
                hideKeyboard()
                addPromoDialog?.cancel()
                // After cancelling, control goes back to the location flow.
                onLocationClick()
            }
            imvClear.addOnClick {
                edtPromoCode.setText("")
            }
            showKeyboard(edtPromoCode)

            addPromoDialog?.show()
        }
    }

    internal fun checkPromo(promo: Promo?) {
        // A non-null promo is checked by the presenter against the pickup time and is not applied
        // here. A null promo is cleared at once.
        if (promo != null) {
            presenter!!.checkPromoCode(
                promo,
                presenter!!.tripViewModel.timePickUp
            )
        } else {
            presenter!!.tripViewModel.promo = promo
            onUpdateETA(UpdateETA(-1))
            requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
        }
    }

    private fun setPromo(promo: Promo?) {
        presenter!!.tripViewModel.promo = promo
        // The estimate is refreshed on every promo change, including clearing it.
        onUpdateETA(UpdateETA(-1))
        if (promo != null) {
            // The label is the promo value with a leading minus, so a value of "$5" shows as
            // "-$5".
            val promoMsg = String.format("-%s", promo.getValue(presenter!!.currencyISO))
            requireView().findViewById<TextView>(R.id.tvPromo).setText(promoMsg)
        } else {
            requireView().findViewById<TextView>(R.id.tvPromo).setText(R.string.promo)
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Stripe handles every result before the request-code switch. An outcome of 0 rechecks the
        // booking; otherwise a non-empty message is shown.
        if (stripe != null) {
            ActivityUtils.onPaymentResult(stripe!!, requestCode, data) {
                if (it.first == 0) {
                    presenter?.checkBookStatus()
                } else if (!it.second.isNullOrEmpty()) {
                    activity?.showToastRed(it.second!!, true)
                }
            }
        }
        // This is set for every result, including cancelled ones.
        mIsActivityForResults = true
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1176 -> {
                    // The result intent must carry a CreditCard under "cardAdded".
                    val cardAdded = data?.getSerializableExtra("cardAdded") as CreditCard
                    settingCreditCard(cardAdded)
                }
                1175 -> {
                    presenter!!.onSearchLocationResults(data)
                }
                1177 -> {
                    onUpdateETA(UpdateETA(-1))
                }
            }
        }
    }

    private fun settingCreditCard(cardAdded: CreditCard) {
        // Actions -1 and 0 open the payment sheet, and action 3 selects the returned card. Any
        // other action is ignored.
        when (cardAdded.action) {
            -1, 0 -> {
                // Skip if the sheet is already showing so it is not shown twice.
                if (!bottomSheetFragment.isVisible) {
                    val paymentFragment = PaymentFragment()
                    paymentFragment.addCardModel = presenter!!.tripViewModel.addCard
                    paymentFragment.affiliate = presenter!!.isAffiliate
                    bottomSheetFragment.fragment = paymentFragment
                    bottomSheetFragment.show(childFragmentManager, paymentFragment.tag)
                }
            }
            3 -> {
                presenter!!.tripViewModel.card.value = cardAdded
            }
        }
    }

    private fun addDestinationPlace(listPlaceDestination: ArrayList<BookingLocation>) {
        // Clear old rows first so repeated calls replace the list instead of appending to it.
        requireView().findViewById<LinearLayout>(R.id.list_place_destination).removeAllViews()
        for (location in listPlaceDestination) {
            // The loop keeps going but adds nothing once four rows exist, so at most four
            // destinations show. For example, 6 locations give 4 rows.
            if (requireView().findViewById<LinearLayout>(R.id.list_place_destination).childCount > 3) continue
            val view = layoutInflater.inflate(R.layout.place_destination_item, requireView().findViewById<LinearLayout>(R.id.list_place_destination), false)
            val tvAddress = view.findViewById<android.widget.TextView>(R.id.address)
            var typeAddress: String? = location.shortAddress(presenter!!.formatAddress)
            // Home and work labels override the short address. Other types use the location name
            // when it is non-empty.
            when (BookingLocation.TypeAddress.get(location.type)) {
                BookingLocation.TypeAddress.HOME -> typeAddress = getString(R.string.home_address)
                BookingLocation.TypeAddress.WORK -> typeAddress = getString(R.string.work)
                else -> {
                    if (!location.name.isNullOrEmpty()) {
                        typeAddress = location.name
                    }
                }
            }
            tvAddress.text = typeAddress
            view.addOnClick {
                presenter!!.tripViewModel.destination = location
            }
            val container = requireView().findViewById<LinearLayout>(R.id.list_place_destination)
            container.addView(view)
        }
    }

    @Subscribe
    fun updateWalletBalance(event: UpdateWalletBalanceEvent) {
        // Cards are reloaded only when the event asks for an update.
        if (event.isUpdate) {
            presenter!!.getListCard()
        }
    }

    @Subscribe
    fun payOutStandingOK(event: PayOutStandingEvent) {
        // If payment is still required, reload the outstanding receipts; otherwise report success.
        if (event.requirePay) {
            presenter!!.getListOutStandingReceipt()
        } else {
            activity?.showToastBlue(R.string.pay_outstanding_success, true)
        }
    }

    @Subscribe
    fun updateInstruction(event: InstructionsEvent) {
        presenter!!.tripViewModel.instructions = event
    }

    // 0 greys out decrease, 1 greys out increase, 2 enables both; other values leave colours unchanged
    private fun processReachLimit(pLimit: Int?, tvIncrease: android.widget.TextView, tvDecrease: android.widget.TextView) {
        when (pLimit) {
            0 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_time))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_disable))
            }
            1 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_disable))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_time))
            }
            2 -> {
                tvIncrease.setTextColor(activity!!.getColors(R.color.text_time))
                tvDecrease.setTextColor(activity!!.getColors(R.color.text_time))
            }
        }
    }
}
