/*
 * Serializable event wrapping a possibly null intercity booking.
 */
package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.data.model.book.Book

import java.io.Serializable

class UpdateIntercityBookEvent(var book: Book?) : Serializable
