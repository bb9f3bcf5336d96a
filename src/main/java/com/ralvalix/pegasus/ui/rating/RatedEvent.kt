/*
 * Serializable record of a submitted rating: receipt id, stars and comment.
 */
package com.ralvalix.pegasus.ui.rating

import java.io.Serializable

class RatedEvent(
    val receiptId: String?,
    val stars: Float,
    val comment: String
) : Serializable
