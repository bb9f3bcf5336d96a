package com.ralvalix.pegasus.ui.trip.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone

/**
 * The booking's payment sheet: the payment methods of the booking's kind (personal or business) in
 * a [PaymentItemFragment], Apply to use the selected one for the trip, Cancel, and adding a card.
 */
class PaymentFragment : AppFragment2<HomeViewModel>() {

    /**
     * The gateway settings for adding a card; without them no card can be added here.
     */
    var addCardModel: ListCardResponse.AddCard? = null

    @JvmField
    var isAffiliate = false

    var affiliate: Boolean
        get() = isAffiliate
        set(value) {
            isAffiliate = value
        }

    private var itemFragment: PaymentItemFragment? = null

    override fun getDefaultLayout(): Int = R.layout.payment_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = presenter!!
        itemFragment = childFragmentManager.findFragmentById(R.id.frame_payment) as? PaymentItemFragment
        if (itemFragment == null) {
            itemFragment = PaymentItemFragment().apply { isBusiness = viewModel.tripViewModel.isBusinessCheck }
            childFragmentManager.beginTransaction().replace(R.id.frame_payment, itemFragment!!).commit()
        }
        val btnApply = view.findViewById<View>(R.id.btnApply)
        btnApply.isEnabled = false
        viewModel.enableApplyObserver.observe(viewLifecycleOwner, Observer { btnApply.isEnabled = it == true })
        btnApply.addOnClick {
            itemFragment?.let { viewModel.setTripModelCard(it.getItem()) }
        }
        view.findViewById<View>(R.id.btnCancel).addOnClick {
            viewModel.tripViewModel.cancel.value = true
        }
        val tvAddCard = view.findViewById<View>(R.id.tvAddCard)
        val addCard = addCardModel
        if (addCard == null) {
            tvAddCard.gone()
        } else {
            tvAddCard.addOnClick {
                startActivityForResult(AddCardActivity.getIntent(requireContext(), IntentAddCardModel(addCard, isAffiliate)), ACTION_ADD_CARD)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTION_ADD_CARD && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("cardAdded") as? CreditCard)?.let { itemFragment?.settingCreditCard(it) }
        }
    }

    companion object {
        private const val ACTION_ADD_CARD = 1176
    }
}
