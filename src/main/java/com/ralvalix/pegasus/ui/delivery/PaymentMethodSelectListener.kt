package com.ralvalix.pegasus.ui.delivery

import android.view.View
import android.widget.AdapterView
import com.ralvalix.pegasus.ui.payment_adapter.PaymentMethodAdapter

internal class PaymentMethodSelectListener(
  private val adapter: PaymentMethodAdapter,
  private val btnApply: View
) : AdapterView.OnItemClickListener {
  override fun onItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    // The index is set first so adapter.getItem() reads the new selection; Apply needs a non-null item.
    adapter.setSelectedIndex(position)
    btnApply.isEnabled = adapter.getItem() != null
  }
}
