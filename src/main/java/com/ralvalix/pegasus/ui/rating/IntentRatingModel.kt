package com.ralvalix.pegasus.ui.rating

import com.ralvalix.pegasus.data.model.Receipt
import java.io.Serializable

/**
 * Model passed to the Rating screen through the intent.
 */
class IntentRatingModel(
    val model: Receipt?,
    val stars: Float,
    val tip: Double,
    val tipPosition: Int
) : Serializable
