/*
 * Sign-in reply built from JSON by get, carrying user info, service URLs, revision and settings,
 * plus the numeric result codes callers match against. Listener reports success with only the
 * current revision string, or failure with the whole parsed response.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.revision.RVSSetting
import com.ralvalix.pegasus.data.model.user.UserInfo

import java.io.Serializable

class SignInResponse : AbstractResponse(), Serializable {
    var info : UserInfo? = null
    var mapUrl : String? = null
    var tokenMapProvider : String? = null
    var msg : String? = null
    var rvsSetting : RVSSetting? = null
    var currentRev : String? = null
    /**
     * Declared val, so Kotlin code can never assign packageId or whatIsNew; only deserialization
     * fills them.
     */
    val packageId : String? = null
    var imagesUrl : String? = null
    var trackUrl: String? = null
    val whatIsNew : ArrayList<String>? = null

    interface Listener {
        fun onSuccess(currentRev : String)
        fun onError(response : SignInResponse)
    }

    companion object {
        /**
         * Parses the argument's toString() as JSON, so any object whose string form is the reply
         * JSON works; malformed text makes Gson throw.
         */
        fun get(any: Any): SignInResponse = Gson().fromJson(any.toString(), SignInResponse::class.java)

        /**
         * Codes run from 0 to 18, but 13 and 15 have no constant here, so a reply carrying them
         * matches none.
         */
        const val SUCCESSFUL = 1
        const val SERVER_UNAVAILABLE = 0
        const val NOT_OPERATION = 4
        const val INVALID_VERIFY_CODE = 3
        const val VERIFY_CODE = 2
        const val INVALID_PHONE_NUMBER = 5
        const val SERVER_MAINTENANCE = 6
        const val NEW_APP_RELEASE = 7
        const val USER_INACTIVATED = 8
        const val AUTO_VERIFY_CODE = 9
        const val MS_SERVER = 10
        const val INPUT_PASSWORD = 11
        const val FLEET_INACTIVE = 12
        const val CHANGE_SERVER = 14
        const val RELOAD_USER = 16
        const val ACCOUNT_DELETED = 17
        const val NO_PASSWORD_IN_PARAMS = 18
    }
}
