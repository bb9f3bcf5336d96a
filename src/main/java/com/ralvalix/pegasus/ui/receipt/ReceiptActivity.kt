/*
 * Hosts the receipt screen and picks its fragment from the injected receipt: a
 * HistoryDeliveryFragment when typeBooking equals "delivery", ignoring case, and a ReceiptFragment
 * otherwise. Both fragments and the receipt are injected, and the choice is made in onCreate after
 * super.onCreate.
 */
package com.ralvalix.pegasus.ui.receipt

import android.os.Bundle

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class ReceiptActivity: AppActivity2<ReceiptViewModel>(){
    companion object{
        /**
         * Intent extra key for the Receipt; ReceiptModule reads the same "model" key as a literal
         * string.
         */
        const val RECEIPT_MODEL = "model"
    }
    @JvmField
    @Inject
    var lazy : Lazy<ReceiptFragment>? = null
    @JvmField
    @Inject
    var lazyDelivery: Lazy<HistoryDeliveryFragment>? = null
    @JvmField
    @Inject
    var receipt: Receipt? = null

    override fun getViewModel() = ReceiptViewModel::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkReceiptType()
    }

    private fun checkReceiptType() {
        // A null receipt or a null typeBooking makes this false, so the general ReceiptFragment is
        // shown.
        if (receipt?.typeBooking.equals("delivery", false)) {
            // Adding only when contentFrame is empty stops a fragment restored after recreation
            // from being replaced by a new instance.
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                // Throws when the lazy provider field was never injected.
                val fragment = lazyDelivery?.get() ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.Fragment")
                replaceFragmentInActivity(fragment, R.id.contentFrame)
            }
        } else {
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
                val fragment = lazy?.get() ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.Fragment")
                replaceFragmentInActivity(fragment, R.id.contentFrame)
            }
        }
    }
    override fun getDefaultLayout() = R.layout.receipt_act
}
