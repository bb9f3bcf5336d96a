/*
 * Fetches map data (reverse geocoding, place autocomplete and details, directions, distance
 * matrices and round trips) by trying a Google Maps Web Service request first, then the same query
 * map against the configured server's mapProvider endpoints. Each public suspend method builds an
 * insertion-ordered query map and hands retryIO a primary lambda, a fallback lambda and a flag
 * that skips the primary. Signed Google calls run only when key[3] and key[4] hold a client id and
 * key; signature then adds its entries to the same map that the fallback reuses. Autocomplete and
 * detail share a process-wide flag that sends later calls straight to the server. Failures other
 * than cancellation become MapError values through handleError.
 */
package com.mivitra.mapprovider

import com.mivitra.mapprovider.api.QUpCallBack
import com.mivitra.mapprovider.api.ServiceGenerator
import com.mivitra.mapprovider.model.DirectionResponse
import com.mivitra.mapprovider.model.DistanceMatrixResponse
import com.mivitra.mapprovider.model.MapError
import com.mivitra.mapprovider.model.MapProviderResponse
import com.mivitra.mapprovider.model.PlaceDetailResponse
import com.mivitra.mapprovider.utils.UrlSigner
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class MapProvider2 {
    companion object{
        private const val URL_GEO_CODING_GG = "/maps/api/geocode/json"
        private const val URL_GEO_CODING_MP = "/api/mapProvider/geoCoding"
        private const val URL_ROUND_TRIP_MP = "api/mapProvider/roundtrip"
        private const val URL_AUTOCOMPLETE_GG = "/maps/api/place/autocomplete/json"
        private const val URL_AUTOCOMPLETE_MP = "/api/mapProvider/place/autocomplete"
        private const val URL_DETAIL_GG = "/maps/api/place/details/json"
        private const val URL_DETAIL_MP = "api/mapProvider/place/details"
        private const val URL_DIRECTION_GG = "/maps/api/directions/json"
        private const val URL_DIRECTION_MP = "/api/mapProvider/directions"
        private const val URL_DISTANCE_MATRIX_GG = "/maps/api/distancematrix/json"
        private const val URL_DISTANCE_MATRIX_MP = "/api/mapProvider/distancematrix"
        /**
         * Shared by every instance through the companion object. Autocomplete and detail set it to
         * true when they reach their fallback, and nothing here sets it back to false, so from
         * then on both methods pass it as isError and go straight to the server.
         */
        private var autocompleteFailed = false
    }
    private var server = ""
    private var fleetId = ""
    private var token = ""
    private var channel = ""
    /**
     * Slots are read by index: 3 is the client id and 4 the client key for signing, and 5 is the
     * key sent by autocomplete and detail. The String constructor fills only slots 0 and 5.
     */
    private var key :Array<String?> = arrayOfNulls(6)
    private var isInChina = false

    /**
     * With a single key, key[4] stays null. So geoCoding, geocodeDetail, direction and
     * distancematrix pass isError = true and call only the server endpoint, while autocomplete and
     * detail still send this key on their first attempt.
     */
    constructor(isInChina: Boolean,
                server: String,
                fleetId: String,
                token: String,
                channel: String,
                key: String) {
        this.isInChina = isInChina
        this.server = server
        this.fleetId = fleetId
        this.token = token
        this.channel = channel
        this.key[0] = key
        this.key[5] = key
    }

    /**
     * Stores the caller's array reference, so later changes the caller makes to it are seen here.
     * An array shorter than five slots makes signature throw on key[4], and one shorter than six
     * makes autocomplete and detail throw on key[5].
     */
    constructor(isInChina: Boolean,
                server: String,
                fleetId: String,
                token: String,
                channel: String,
                key: Array<String?>) {
        this.isInChina = isInChina
        this.server = server
        this.fleetId = fleetId
        this.token = token
        this.channel = channel
        this.key = key
    }
    /*
    Utility
     */

    // Runs the primary request unless isError is set, then falls back to the secondary one.
    internal suspend fun retryIO(
            block: suspend () -> MapProviderResponse,
            fallback: suspend () -> MapProviderResponse,
            isError: Boolean = false): MapProviderResponse {
        if (!isError) {
            // An exception from block, other than cancellation, is swallowed here, and a non-OK
            // status falls through as well; in both cases the code continues to the fallback.
            runCatching {
                val value: MapProviderResponse = block()
                if (value.status == "OK") {
                    return value
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
        // The return inside this lambda leaves retryIO directly. So result is only read when
        // fallback() throws. A non-OK status is looked up in QUpCallBack.error, falling back to
        // 2007, and becomes "code;1".
        val result = runCatching {
            val response : MapProviderResponse = fallback()
            return if (response.status == "OK") response else {
                MapError(
                    2,
                    String.format("%s;%s", QUpCallBack.error[response.status] ?:2007, "1"))
            }
        }
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other throwable
        // from fallback is turned into a MapError by handleError.
        return result.getOrElse { if (it is CancellationException) throw it else handleError(it) }
    }

    private fun getServer(): String {
        // Outside China the Google host is used. In China the configured server is used with the
        // same Google path.
        return if (isInChina) server else "https://maps.googleapis.com"
    }

    private fun urlEncodeUTF8(s: String): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }
    }

    /**
     * Joins key=value pairs with & in map iteration order. Only values are URL-encoded and keys go
     * in as they are; a null value is written as the text null. Example: latlng=1,2 becomes
     * latlng=1%2C2.
     */
    private fun urlEncodeUTF8(map: Map<*, *>): String {
        val sb = StringBuilder()
        for ((key, value) in map) {
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(String.format("%s=%s",
                key,
                urlEncodeUTF8(value.toString())
            ))
        }
        return sb.toString()
    }

    /**
     * Does nothing unless key[3] and key[4] are both non-empty. Otherwise it adds channel and
     * client to the caller's map and signs the path plus the encoded query. Because the map is a
     * LinkedHashMap, the signed string lists the entries in the order they were inserted.
     */
    private fun signature(queries: LinkedHashMap<String, Any?>, path: String) {
        val clientKey = key[4]
        val clientId = key[3]
        if (!clientKey.isNullOrEmpty() && !clientId.isNullOrEmpty()) {
            queries["channel"] = channel
            queries["client"] = clientId
            val signer = clientKey.let {
                UrlSigner(
                    it
                )
            }
            // The signature entry is added after signing, so it is not part of the signed string.
            // Because the map is shared with the fallback lambda, channel, client and signature
            // also go out with the server request.
            queries["signature"] = signer.signRequest(path, urlEncodeUTF8(queries))
        }
    }

    /*
    API
     */
    suspend fun geoCoding(latLng: String): MapProviderResponse {
        val param =  LinkedHashMap<String, Any?>()
        param["latlng"] = latLng
        // isError is true when key[4] is empty, which skips the Google attempt entirely.
        return retryIO(
            {
                signature(param, URL_GEO_CODING_GG)
                ServiceGenerator.createService(
                    isInChina,
                    "https://maps.googleapis.com",
                    fleetId,
                    token,
                    channel
                ).geoCoding2(URL_GEO_CODING_GG, param)
            },
            {
                geoCoding2(param)
            },
            key[4].isNullOrEmpty()
        )
    }

    /**
     * Sends the id under both place_id and placeId. The Google attempt signs and requests the
     * geocoding path through detail2, and the fallback calls the server's geocoding endpoint, not
     * its details endpoint.
     */
    suspend fun geocodeDetail(placeId: String, sessiontoken: String): MapProviderResponse {
        val param =  LinkedHashMap<String, Any?>()
        param["place_id"] = placeId
        param["placeId"] = placeId
        param["sessiontoken"] = sessiontoken
        return retryIO(
            {
                signature(param, URL_GEO_CODING_GG)
                ServiceGenerator.createService(
                    isInChina,
                    "https://maps.googleapis.com",
                    fleetId,
                    token,
                    channel
                ).detail2(URL_GEO_CODING_GG, param)
            },
            {
                geoCoding2(param)
            },
            key[4].isNullOrEmpty()
        )
    }

    /**
     * Fallback target for geoCoding and geocodeDetail. It always uses the configured server host
     * rather than getServer.
     */
    internal suspend fun geoCoding2(queries: LinkedHashMap<String, Any?>): PlaceDetailResponse {
        return ServiceGenerator.createService(isInChina,
            server,
            fleetId,
            token,
            channel).geoCoding2(URL_GEO_CODING_MP, queries)
    }

    suspend fun autocomplete(
            input: String,
            sessiontoken: String,
            location: String): MapProviderResponse {

        val param =  LinkedHashMap<String, Any?>()
        param["input"] = input
        param["radius"] = "10000"
        param["sessiontoken"] = sessiontoken
        param["location"] = location

        return retryIO(
            {
                // Set inside the lambda, so the key is added only when the first attempt runs; a
                // null key[5] is sent as an empty value. The entry remains in the map for the
                // fallback request.
                param["key"] = key[5]?:""
                ServiceGenerator.createService(isInChina,
                    getServer(),
                    fleetId,
                    token,
                    channel).autocomplete2(URL_AUTOCOMPLETE_GG, param)
            },
            {
                // Set before the request is made, so even a failing fallback makes every later
                // autocomplete and detail call, on any instance, skip the first attempt.
                autocompleteFailed = true
                ServiceGenerator.createService(isInChina,
                    server,
                    fleetId,
                    token,
                    channel).autocomplete2(URL_AUTOCOMPLETE_MP, param)
            },
            autocompleteFailed
        )
    }

    /**
     * Follows the same two-step path as autocomplete, with the same shared flag and the same key
     * handling; the place id is sent under placeid.
     */
    suspend fun detail(placeId: String, sessiontoken: String): MapProviderResponse {

        val param =  LinkedHashMap<String, Any?>()
        param["placeid"] = placeId
        param["sessiontoken"] = sessiontoken

        return retryIO(
            {
                param["key"] = key[5]?:""
                ServiceGenerator.createService(isInChina,
                    getServer(),
                    fleetId,
                    token,
                    channel
                ).detail2(URL_DETAIL_GG, param)
            },
            {
                autocompleteFailed = true
                ServiceGenerator.createService(isInChina,
                    server,
                    fleetId,
                    token,
                    channel
                ).detail2(URL_DETAIL_MP, param)
            },
            autocompleteFailed
        )
    }

    /**
     * destination[0] is the end point and the remaining entries become waypoints prefixed with
     * optimize:true. Example: [A, B, C] gives destination A and waypoints optimize:true|B|C. A
     * one-element array sends no waypoints, and an empty array throws on destination[0].
     */
    suspend fun direction(origin: String, destination: Array<String>, alternatives: Boolean, travelMode: String? = null): MapProviderResponse{
        val sb = StringBuilder()
        if (destination.size > 1) {
            for (i in 1 until destination.size) {
                if (i == 1) {
                    sb.append("optimize:true|")
                }
                sb.append(destination[i])
                if (i != destination.size - 1) {
                    sb.append("|")
                }
            }
        }

        val param =  LinkedHashMap<String, Any?>()
        param["origin"] = origin
        param["destination"] = destination[0]
        param["alternatives"] = alternatives
        if (sb.isNotEmpty()) {
            param["waypoints"] = sb.toString()
        }
        param["mode"] = getMode(travelMode)

        return retryIO(
            {
                signature(param, URL_DIRECTION_GG)
                ServiceGenerator.createService(
                    isInChina,
                    "https://maps.googleapis.com",
                    fleetId,
                    token,
                    channel
                ).direction2(URL_DIRECTION_GG, param)
            },
            {
                direction(param)
            },
            key[4].isNullOrEmpty()
        )
    }

    /**
     * Single-destination form, with the same signed Google attempt and server fallback and no
     * waypoints.
     */
    suspend fun direction(origin: String, destination: String, alternatives: Boolean, travelMode: String? = null): MapProviderResponse{
        val param =  LinkedHashMap<String, Any?>()
        param["origin"] = origin
        param["destination"] = destination
        param["alternatives"] = alternatives
        param["mode"] = getMode(travelMode)
        return retryIO(
            {
                signature(param, URL_DIRECTION_GG)
                ServiceGenerator.createService(
                    isInChina,
                    "https://maps.googleapis.com",
                    fleetId,
                    token,
                    channel
                ).direction2(URL_DIRECTION_GG, param)
            },
            {
                direction(param)
            },
            key[4].isNullOrEmpty()
        )
    }

    /**
     * Server fallback for both direction overloads. It receives the map after signature may
     * already have added channel, client and signature.
     */
    internal suspend fun direction(queries: LinkedHashMap<String, Any?>): DirectionResponse {
        return ServiceGenerator.createService(
            isInChina,
            server,
            fleetId,
            token,
            channel
        ).direction2(URL_DIRECTION_MP, queries)
    }

    /**
     * origins and destinations are passed through unchanged as single strings, with the same
     * signed Google attempt and server fallback as direction.
     */
    suspend fun distancematrix(origin: String, destination: String, travelMode: String? = null): MapProviderResponse {

        val param =  LinkedHashMap<String, Any?>()
        param["origins"] = origin
        param["destinations"] = destination
        param["mode"] = getMode(travelMode)

        return retryIO(
            {
                signature(param, URL_DISTANCE_MATRIX_GG)
                ServiceGenerator.createService(
                    isInChina,
                    "https://maps.googleapis.com",
                    fleetId,
                    token,
                    channel
                ).distancematrix2(URL_DISTANCE_MATRIX_GG, param)
            },
            {
                distancematrix(param)
            },
            key[4].isNullOrEmpty()
        )
    }

    internal suspend fun distancematrix(queries: LinkedHashMap<String, Any?>): DistanceMatrixResponse {
        return ServiceGenerator.createService(
            isInChina,
            server,
            fleetId,
            token,
            channel
        ).distancematrix2(URL_DISTANCE_MATRIX_MP, queries)
    }

    /**
     * isError is always true, so retryIO never runs the first lambda. Only the server's round trip
     * endpoint is called, through distancematrix2.
     */
    suspend fun roundtrip(origins: String, destinations: String, travelMode: String? = null): MapProviderResponse {

        val param =  LinkedHashMap<String, Any?>()
        param["origins"] = origins
        param["destinations"] = destinations
        param["mode"] = getMode(travelMode)

        return retryIO(
            {
                ServiceGenerator.createService(
                    isInChina,
                    server,
                    fleetId,
                    token,
                    channel
                ).distancematrix2(URL_ROUND_TRIP_MP, param)
            },
            {
                ServiceGenerator.createService(
                    isInChina,
                    server,
                    fleetId,
                    token,
                    channel
                ).distancematrix2(URL_ROUND_TRIP_MP, param)
            },
            true
        )
    }

    /**
     * Only cycling, in any letter case, maps to bicycling. A null value and every other value map
     * to driving.
     */
    private fun getMode(travelMode: String?): String {
        return if ("cycling".equals(travelMode, ignoreCase = true)) "bicycling" else "driving"
    }

    fun clean() {}

    /**
     * Example: an HTTP 401 gives MapError(1, ""), and an HTTP 500 gives MapError(2, "500;1"). Any
     * throwable that is not an HttpException, such as a network failure, gives MapError(3, "").
     */
    private fun handleError(throwable: Throwable): MapProviderResponse {
        val response: MapProviderResponse
        if (throwable is HttpException) {
            // response() may be null. In that case code is null and the message reads null;1.
            val code = throwable.response()?.code()
            response = if (code == 401) {
                MapError(1, "")
            } else {
                MapError(
                    2,
                    String.format("%s;%s", code, "1")
                )
            }
        } else {
            response = MapError(3, "")
        }
        return response
    }
}
