/*
 * Serializable data holder pairing a message body with its id and the id of its book.
 */
package com.ralvalix.pegasus.data.network.response

import java.io.Serializable

data class MessageReceive (var bookId: String,
                           var id: String,
                           var body: String) : Serializable
