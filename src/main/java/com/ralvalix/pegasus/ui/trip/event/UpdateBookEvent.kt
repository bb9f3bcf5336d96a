/*
 * Event object that wraps a Book so listeners can refresh a booking.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.ralvalix.pegasus.data.model.book.Book

class UpdateBookEvent(val book: Book)
