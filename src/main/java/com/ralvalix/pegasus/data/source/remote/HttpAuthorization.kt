/*
 * Adds authorization and tracing headers to each request that passes through this OkHttp
 * interceptor: intercept asks the store whether the token has expired, formats a Bearer value,
 * builds a copy of the request with the headers and passes it down the chain.
 */
package com.ralvalix.pegasus.data.source.remote

import com.ralvalix.pegasus.data.source.db.SqlPersistentStore

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

class HttpAuthorization(val dbSource: SqlPersistentStore) : Interceptor {

    companion object {
        /**
         * String.format fills %s, so token abc becomes Bearer abc.
         */
        private const val AUTHORIZATION = "Bearer %s"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // An expired token is replaced by a random value
        val accessToken = if (!dbSource.isAccessTokenExpired()) dbSource.getAccessToken() else UUID.randomUUID().toString()
        val token = String.format(AUTHORIZATION, accessToken)
        requestBuilder.addHeader("Authorization", token)
        requestBuilder.addHeader("x-app-access-token", token)
        // Two fresh UUIDs per request, so the trace id and request id differ from each other and
        // from every other request.
        requestBuilder.addHeader("x-trace-request-id", UUID.randomUUID().toString())
        requestBuilder.addHeader("x-request-id", UUID.randomUUID().toString())
        requestBuilder.addHeader("x-api-version", "4.6.4530")
        requestBuilder.addHeader("Accept-Language", com.mivitra.lib.library.Constants.getLanguage())
        return chain.proceed(requestBuilder.build())
    }
}
