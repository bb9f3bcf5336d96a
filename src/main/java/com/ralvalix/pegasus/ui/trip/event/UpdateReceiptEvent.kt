/*
 * Event that carries a Receipt together with a message string.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.ralvalix.pegasus.data.model.Receipt

class UpdateReceiptEvent(val receipt: Receipt, val message: String)
