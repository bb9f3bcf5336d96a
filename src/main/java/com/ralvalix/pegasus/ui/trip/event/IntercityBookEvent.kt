/*
 * Event object that carries a RequestBookResponse for an intercity booking.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.ralvalix.pegasus.data.network.response.RequestBookResponse

data class IntercityBookEvent(val response: RequestBookResponse)
