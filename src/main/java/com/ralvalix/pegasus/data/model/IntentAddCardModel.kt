/*
 * Bundles one card entry from the card list response with a cross-zone flag, as a serializable
 * object.
 */
package com.ralvalix.pegasus.data.model

import com.ralvalix.pegasus.data.network.response.ListCardResponse

import java.io.Serializable

class IntentAddCardModel : Serializable {
    var addCard: ListCardResponse.AddCard? = null
    var isCrossZone = false

    /**
     * Leaves the card null and the cross-zone flag false.
     */
    constructor() {}
    constructor(addCard: ListCardResponse.AddCard, crossZone: Boolean) {
        this.addCard = addCard
        isCrossZone = crossZone
    }
}
