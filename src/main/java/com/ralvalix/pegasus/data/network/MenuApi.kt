package com.ralvalix.pegasus.data.network

import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.data.network.response.MenuResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Interfaces to define available REST APIs.
 * [@GET]: It defined the HTTP methods GET to perform the REST API.
 * @Url: We can pass the URL for this method to the Retrofit framework to decide how to perform the REST API automatically. This is a dynamic URL types.
 */

interface MenuApi {

    /**
     * The menu token goes in its own MenuAuthorization header, not Authorization, and is supplied
     * on every call. Accept-Language selects the reply language, and currency is a query
     * parameter.
     */
    @GET
    suspend fun getMenu(@Url url: String,
                  @Query("currency") currency: String,
                  @Header("MenuAuthorization") token: String,
                  @Header("Accept-Language") language: String): MenuResponse

    /**
     * Uses the same per-call headers as getMenu, but the request fields travel in the JSON body.
     */
    @POST
    suspend fun getMenuDetail(@Url url: String,
                              @Body queries: HashMap<String, Any>,
                              @Header("MenuAuthorization") token: String,
                              @Header("Accept-Language") language: String): MenuDetailResponse
}
