/*
 * Passes a booking id to the inherited repository and returns its receipt, which may be null.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.Receipt

import javax.inject.Inject

class RateDetailViewModel
@Inject
constructor() : AppViewModel() {
    fun getReceipt(bookId: String): Receipt? {
        return repository.getReceipt(bookId)
    }
}
