/*
 * Receives outcomes of map-provider requests: a parsed success, a failure code, a network error or
 * an authentication error.
 */
package com.mivitra.mapprovider.api

import com.mivitra.mapprovider.model.MapProviderResponse

interface MapProviderCallBack {
    fun onResponse(body: MapProviderResponse)

    fun onFailure(errorCode: String)

    fun onNetworkError(t: Throwable)

    fun onAuthError()
}
