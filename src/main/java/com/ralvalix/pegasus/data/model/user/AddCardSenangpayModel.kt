/*
 * Response model that adds a fleet id, user id, error message and an untyped JSON credit object to
 * AbstractResponse.
 */
package com.ralvalix.pegasus.data.model.user

import com.google.gson.JsonObject
import com.ralvalix.pegasus.data.network.response.AbstractResponse

class AddCardSenangpayModel : AbstractResponse(){

    var fleetId: String? = null

    var credit: JsonObject? = null

    var userId: String? = null

    var errorMessage: String? = null
}
