/*
 * Holds ad banners and their applyTo target, parsed from any value whose toString is JSON.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.ralvalix.pegasus.data.model.Banner

import java.io.Serializable

class AdsBannerResponse : Serializable {

    var applyTo: String? = null
        internal set

    var response: List<Banner>? = null
        internal set

    companion object {

        /**
         * Indexing the companion, as in AdsBannerResponse[value], parses value.toString() as JSON
         * into a new instance.
         */
        operator fun get(`object`: Any): AdsBannerResponse {
            return Gson().fromJson(`object`.toString() , AdsBannerResponse::class.java)
        }
    }
}
