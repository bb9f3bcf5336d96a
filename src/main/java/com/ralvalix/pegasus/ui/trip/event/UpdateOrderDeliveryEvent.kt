/*
 * Event object that wraps a Book for an order-delivery update.
 */
package com.ralvalix.pegasus.ui.trip.event

import com.ralvalix.pegasus.data.model.book.Book

class UpdateOrderDeliveryEvent(val book: Book)
