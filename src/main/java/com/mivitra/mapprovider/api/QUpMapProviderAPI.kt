/*
 * Declares Retrofit GET endpoints for place autocomplete, place detail, geocoding, directions and
 * distance matrix. Each endpoint takes its URL through @Url and its query parameters from a map.
 * Every endpoint comes twice: an RxJava Observable form and a suspend form whose name ends in 2.
 */
package com.mivitra.mapprovider.api

import com.mivitra.mapprovider.model.DirectionResponse
import com.mivitra.mapprovider.model.DistanceMatrixResponse
import com.mivitra.mapprovider.model.PlaceAutocompleteResponse
import com.mivitra.mapprovider.model.PlaceDetailResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface QUpMapProviderAPI {
    /**
     * LinkedHashMap keeps insertion order, so query parameters are appended to the URL in the
     * order they were put. With Retrofit's RxJava adapter, non-2xx replies arrive as HttpException
     * errors.
     */
    @GET
    fun autocomplete(@Url path: String, @QueryMap options: LinkedHashMap<String, Any>): Observable<PlaceAutocompleteResponse>

    @GET
    fun detail(@Url path: String, @QueryMap options: LinkedHashMap<String, Any>): Observable<PlaceDetailResponse>

    /**
     * Geocoding reuses PlaceDetailResponse as its body type.
     */
    @GET
    fun geocoding(@Url path: String, @QueryMap options: LinkedHashMap<String, Any>): Observable<PlaceDetailResponse>

    @GET
    fun direction(@Url path: String, @QueryMap options: LinkedHashMap<String, Any>): Observable<DirectionResponse>

    @GET
    fun distancematrix(@Url path: String, @QueryMap options: LinkedHashMap<String, Any>): Observable<DistanceMatrixResponse>

    @GET
    suspend fun autocomplete2(@Url path: String, @QueryMap options: LinkedHashMap<String, Any?>): PlaceAutocompleteResponse

    @GET
    suspend fun detail2(@Url path: String, @QueryMap options: LinkedHashMap<String, Any?>): PlaceDetailResponse

    @GET
    suspend fun geoCoding2(@Url path: String, @QueryMap options: LinkedHashMap<String, Any?>): PlaceDetailResponse

    @GET
    suspend fun direction2(@Url path: String, @QueryMap options: LinkedHashMap<String, Any?>): DirectionResponse

    @GET
    suspend fun distancematrix2(@Url path: String, @QueryMap options: LinkedHashMap<String, Any?>): DistanceMatrixResponse
}
