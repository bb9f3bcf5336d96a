/*
 * An item click handler for the payment method list. It marks the tapped position as selected in
 * the adapter, then enables the apply button only while the adapter returns a non-null item.
 */
package com.ralvalix.pegasus.ui.intercity

import android.view.View
import android.widget.AdapterView

import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter

/**
 * OnItemClickListener
 */
open class PaymentMethodSelectListener(
        private val adapter: PaymentMethodAdapter,
        private val btnApply: View
) : AdapterView.OnItemClickListener {
    override fun onItemClick(view: AdapterView<*>?, viewRow: View?, position: Int, l: Long) {
        adapter.setSelectedIndex(position)
        // Read after setSelectedIndex, so the check reflects the newly tapped position.
        btnApply.isEnabled = adapter.getItem() != null
    }
}
