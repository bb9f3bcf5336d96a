package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of POST /oauth/app/token. DeviceDB keeps it as JSON and takes the access token and its
 * lifetime from it.
 */
class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    /**
     * Lifetime of the access token in seconds.
     */
    @SerializedName("expires_in")
    var expiresIn: Long = 0

    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
