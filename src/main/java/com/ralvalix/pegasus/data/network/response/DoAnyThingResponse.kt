package com.ralvalix.pegasus.data.network.response

/**
 * Socket push "doAnything": action "kickOut" signs the user out; code "deleted" means the account
 * was deleted; msg is shown on the sign-in screen.
 */
class DoAnyThingResponse {
    var action: String? = null
    var code: String? = null
    var msg: String? = null
}
