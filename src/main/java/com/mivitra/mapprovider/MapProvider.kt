/*
 * Sends map web requests (geocoding, place autocomplete, place details, directions, distance
 * matrix, round trip) as Rx observables and passes each result to a MapProviderCallBack. Every
 * public method builds an ordered query map and picks a first route. That route is a signed
 * request to maps.googleapis.com when a signing secret exists, the own server's mapProvider path
 * otherwise, or, for autocomplete and detail, an unsigned keyed request to serverUrl. The first
 * subscription goes through a QUpCallBack built with false, whose block re-sends the same map to
 * the own server through a second QUpCallBack built with true. All subscriptions land in one
 * CompositeDisposable that clean() clears.
 */
package com.mivitra.mapprovider

import com.mivitra.mapprovider.api.MapProviderCallBack
import com.mivitra.mapprovider.api.QUpCallBack
import com.mivitra.mapprovider.api.ServiceGenerator
import com.mivitra.mapprovider.model.DirectionResponse
import com.mivitra.mapprovider.model.DistanceMatrixResponse
import com.mivitra.mapprovider.model.PlaceAutocompleteResponse
import com.mivitra.mapprovider.model.PlaceDetailResponse
import com.mivitra.mapprovider.utils.UrlSigner
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Each instance holds its own credentials and subscriptions, but the autocomplete fallback flag in
 * the companion is shared by every instance.
 */
class MapProvider {
    /**
     * Base URL of the own map provider server; every private fallback helper and roundtrip call
     * it, and serverUrl returns it when isInChina is true.
     */
    private var server: String = ""
    private var fleetId: String = ""
    private var token: String = ""
    private var channel: String = ""
    // index 3: signing client id, index 4: signing secret, index 5: API key
    private var key: Array<String?> = arrayOfNulls(6)
    /**
     * Holds every subscription made here, including retries started from failure blocks, so one
     * clear() cancels them all.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var isInChina: Boolean = false
    /**
     * Read only by the unsigned autocomplete and detail requests; the signed requests hard-code
     * the Google host instead.
     */
    private val serverUrl: String
        get() = if (!isInChina) "https://maps.googleapis.com" else server

    /**
     * The single key goes to index 0 and to index 5, where autocomplete and detail read it as the
     * API key.
     */
    constructor(isInChina: Boolean, server: String, fleetId: String, token: String, channel: String, key: String) {
        this.isInChina = isInChina
        this.server = server
        this.fleetId = fleetId
        this.token = token
        this.channel = channel
        this.key[0] = key
        this.key[5] = key
    }

    /**
     * The array is kept by reference, not copied. Indices 3, 4 and 5 are read later, so an array
     * shorter than six entries throws once those methods run.
     */
    constructor(isInChina: Boolean, server: String, fleetId: String, token: String, channel: String, key: Array<String?>) {
        this.isInChina = isInChina
        this.server = server
        this.fleetId = fleetId
        this.token = token
        this.channel = channel
        this.key = key
    }

    /**
     * UTF-8 is a charset every JVM must support, so the catch only turns the checked exception
     * into an unchecked one.
     */
    private fun urlEncodeUTF8(s: String): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw UnsupportedOperationException(e)
        }

    }

    /**
     * Joins entries in the map's iteration order as key=value pairs split by "&". Only values are
     * percent-encoded; keys go in as they are. For example {latlng=1.2,3.4, channel=x} gives
     * "latlng=1.2%2C3.4&channel=x", and a null value becomes the text "null".
     */
    private fun urlEncodeUTF8(map: Map<*, *>): String {
        val sb = StringBuilder()
        for ((key, value) in map) {


            // Adds the separator before every pair except the first, so the string has no leading
            // or trailing "&".
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(String.format("%s=%s",
                    key.toString(),
                    urlEncodeUTF8(value.toString())
            ))
        }
        return sb.toString()
    }

    // Adds the client id and a signature of the request to the queries
    private fun signature(queries: LinkedHashMap<String, Any>, path: String) {
        // Both non-null assertions throw if the indices are null, so callers check key[4] first;
        // key[3] is asserted without any such check.
        val secret = key[4]!!
        val client = key[3]!!
        // channel and client are put in before the string is built, so they are covered by the
        // signature. The signature goes in last and is therefore not part of the signed text.
        // LinkedHashMap keeps this insertion order stable.
        queries["channel"] = channel
        queries["client"] = client
        queries["signature"] = UrlSigner(secret).signRequest(path, urlEncodeUTF8(queries))
    }

    /**
     * clear() disposes current subscriptions but leaves the container usable, so the instance can
     * keep making requests afterwards.
     */
    fun clean() {
        disposables.clear()
    }

    fun geoCoding(latLng: String, mapProviderCallBack: MapProviderCallBack) {
        val queries = LinkedHashMap<String, Any>()
        queries["latlng"] = latLng
        // On failure, retry through the own map provider server
        val onFailed: QUpCallBack<PlaceDetailResponse> =
                QUpCallBack({
                    val onFailed = QUpCallBack<PlaceDetailResponse>({}, mapProviderCallBack, true)
                    // Reuses the same map, so after signing the retry to the own server also
                    // carries channel, client and signature.
                    val disposable = geoCoding(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<PlaceDetailResponse>? = null
        // No signing secret means the first attempt already goes to the own server, and the
        // failure block then asks that same server again.
        if (key[4].isNullOrEmpty()) {
            observable = geoCoding(queries)
        } else {
            signature(queries, URL_GEO_CODING_GG)
            // The host is fixed here, so signed requests go to Google even when isInChina is true.
            observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                    .geocoding(URL_GEO_CODING_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    /**
     * Resolves a place id through the geocoding path, sending the id under both place_id and
     * placeId. The retry again targets the own server's geocoding path.
     */
    fun geocodeDetail(placeId: String, sessiontoken: String, mapProviderCallBack: MapProviderCallBack) {
        val queries = LinkedHashMap<String, Any>()
        queries["place_id"] = placeId
        queries["placeId"] = placeId
        queries["sessiontoken"] = sessiontoken
        val onFailed: QUpCallBack<PlaceDetailResponse> =
                QUpCallBack({
                    val onFailed = QUpCallBack<PlaceDetailResponse>({}, mapProviderCallBack, true)
                    val disposable = geoCoding(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<PlaceDetailResponse>? = null
        if (key[4].isNullOrEmpty()) {
            // This branch applies the scheduler transformer here and again when subscribing below.
            observable = geoCoding(queries).compose(apply())
        } else {
            signature(queries, URL_GEO_CODING_GG)
            observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                    .detail(URL_GEO_CODING_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    /**
     * Own-server fallback for geocoding; server is used as the base URL no matter what isInChina
     * is.
     */
    private fun geoCoding(queries: LinkedHashMap<String, Any>): Observable<PlaceDetailResponse> {
        return ServiceGenerator.createService(isInChina, server, fleetId, token, channel).geocoding(URL_GEO_CODING_MP, queries)
    }

    /**
     * Radius is fixed at 10000. Until any autocomplete or detail request has failed, requests go
     * unsigned with the API key to serverUrl. After that they take the signed Google route or the
     * own server.
     */
    fun autocomplete(input: String, sessiontoken: String, location: String, mapProviderCallBack: MapProviderCallBack) {
        val queries = LinkedHashMap<String, Any>()
        queries["input"] = input
        queries["radius"] = "10000"
        queries["sessiontoken"] = sessiontoken
        queries["location"] = location
        val onFailed: QUpCallBack<PlaceAutocompleteResponse> =
                QUpCallBack({
                    // Sets the shared flag before retrying, so later autocomplete and detail calls
                    // from every instance skip the keyed route. Nothing in this class sets it back
                    // to false.
                    autocompleteFailed = true
                    val onFailed = QUpCallBack<PlaceAutocompleteResponse>({}, mapProviderCallBack, true)
                    val disposable = autocomplete(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<PlaceAutocompleteResponse>? = null
        if (autocompleteFailed) {
            if (key[4].isNullOrEmpty()) {
                observable = autocomplete(queries).compose(apply())
            } else {
                signature(queries, URL_AUTOCOMPLETE_GG)
                observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                        .autocomplete(URL_AUTOCOMPLETE_GG, queries)
            }
        } else {
            // A missing API key is sent as an empty value rather than leaving the parameter out.
            queries["key"] = key[5] ?: ""
            observable = ServiceGenerator.createService(isInChina, serverUrl, fleetId, token, channel)
                    .autocomplete(URL_AUTOCOMPLETE_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    private fun autocomplete(queries: LinkedHashMap<String, Any>): Observable<PlaceAutocompleteResponse> {
        return ServiceGenerator.createService(isInChina, server, fleetId, token, channel).autocomplete(URL_AUTOCOMPLETE_MP, queries)
    }

    /**
     * Sends the id as "placeid", unlike geocodeDetail. It shares autocomplete's failure flag, so a
     * failed detail request also reroutes autocomplete, and the reverse.
     */
    fun detail(placeId: String, sessiontoken: String, mapProviderCallBack: MapProviderCallBack) {
        val queries = LinkedHashMap<String, Any>()
        queries["placeid"] = placeId
        queries["sessiontoken"] = sessiontoken
        val onFailed: QUpCallBack<PlaceDetailResponse> =
                QUpCallBack({
                    autocompleteFailed = true
                    val onFailed = QUpCallBack<PlaceDetailResponse>({}, mapProviderCallBack, true)
                    val disposable = detail(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<PlaceDetailResponse>? = null
        if (autocompleteFailed) {
            if (key[4].isNullOrEmpty()) {
                observable = detail(queries).compose(apply())
            } else {
                signature(queries, URL_DETAIL_GG)
                observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                        .detail(URL_DETAIL_GG, queries)
            }
        } else {
            queries["key"] = key[5] ?: ""
            observable = ServiceGenerator.createService(isInChina, serverUrl, fleetId, token, channel)
                    .detail(URL_DETAIL_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    private fun detail(queries: LinkedHashMap<String, Any>): Observable<PlaceDetailResponse> {
        return ServiceGenerator.createService(isInChina, server, fleetId, token, channel).detail(URL_DETAIL_MP, queries)
    }

    /**
     * The first destination is the endpoint and the rest become optimized waypoints. For example
     * ["A","B","C"] gives destination A and waypoints "optimize:true|B|C". A one-element array
     * sends an empty waypoints value, and an empty array throws at destination[0].
     */
    fun direction(origin: String, destination: Array<String>, alternatives: Boolean, mapProviderCallBack: MapProviderCallBack, travelMode: String? = null) {
        // Every destination after the first one becomes a waypoint
        val strWayPoint = StringBuilder()
        if (destination.size > 1) {
            for (i in 1 until destination.size) {
                if (i == 1) {
                    // The optimize prefix is written once, before the first waypoint only.
                    strWayPoint.append("optimize:true|")
                }
                strWayPoint.append(destination[i])
                // Puts a pipe between waypoints but not after the last one.
                if (i != destination.size - 1) {
                    strWayPoint.append("|")
                }
            }
        }
        val queries = LinkedHashMap<String, Any>()
        queries["origin"] = origin
        queries["destination"] = destination[0]
        // The Boolean goes in as is; urlEncodeUTF8 turns it into "true" or "false" when signing.
        queries["alternatives"] = alternatives
        queries["waypoints"] = strWayPoint.toString()
        queries["mode"] = getMode(travelMode)
        val onFailed: QUpCallBack<DirectionResponse> =
                QUpCallBack({
                    val onFailed = QUpCallBack<DirectionResponse>({}, mapProviderCallBack, true)
                    val disposable = direction(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<DirectionResponse>? = null
        if (key[4].isNullOrEmpty()) {
            observable = direction(queries).compose(apply())
        } else {
            signature(queries, URL_DIRECTION_GG)
            observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                    .direction(URL_DIRECTION_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    /**
     * Same flow as the array version but without a waypoints entry.
     */
    fun direction(origin: String, destination: String, alternatives: Boolean, mapProviderCallBack: MapProviderCallBack, travelMode: String? = null) {
        val queries = LinkedHashMap<String, Any>()
        queries["origin"] = origin
        queries["destination"] = destination
        queries["alternatives"] = alternatives
        queries["mode"] = getMode(travelMode)
        val onFailed: QUpCallBack<DirectionResponse> =
                QUpCallBack({
                    val onFailed = QUpCallBack<DirectionResponse>({}, mapProviderCallBack, true)
                    val disposable = direction(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<DirectionResponse>? = null
        if (key[4].isNullOrEmpty()) {
            observable = direction(queries).compose(apply())
        } else {
            signature(queries, URL_DIRECTION_GG)
            observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                    .direction(URL_DIRECTION_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    private fun direction(queries: LinkedHashMap<String, Any>): Observable<DirectionResponse> {
        return ServiceGenerator.createService(isInChina, server, fleetId, token, channel).direction(URL_DIRECTION_MP, queries)
    }

    /**
     * Uses the plural keys origins and destinations; the caller passes them as already-joined
     * strings.
     */
    fun distancematrix(origin: String, destination: String, mapProviderCallBack: MapProviderCallBack, travelMode: String? = null) {
        val queries = LinkedHashMap<String, Any>()
        queries["origins"] = origin
        queries["destinations"] = destination
        queries["mode"] = getMode(travelMode)
        val onFailed: QUpCallBack<DistanceMatrixResponse> =
                QUpCallBack({
                    val onFailed = QUpCallBack<DistanceMatrixResponse>({}, mapProviderCallBack, true)
                    val disposable = distancematrix(queries)
                            .compose(apply())
                            .subscribe(onFailed.onNext, onFailed.onError)
                    disposables.add(disposable)
                }, mapProviderCallBack, false)
        var observable: Observable<DistanceMatrixResponse>? = null
        if (key[4].isNullOrEmpty()) {
            observable = distancematrix(queries).compose(apply())
        } else {
            signature(queries, URL_DISTANCE_MATRIX_GG)
            observable = ServiceGenerator.createService(isInChina, "https://maps.googleapis.com", fleetId, token, channel)
                    .distancematrix(URL_DISTANCE_MATRIX_GG, queries)
        }
        val disposable = observable!!
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    private fun distancematrix(queries: LinkedHashMap<String, Any>): Observable<DistanceMatrixResponse> {
        return ServiceGenerator.createService(isInChina, server, fleetId, token, channel).distancematrix(URL_DISTANCE_MATRIX_MP, queries)
    }

    /**
     * Goes only to the own server's round-trip path, with no signed route and no retry. The
     * callback is built with true from the start, as the retries elsewhere are.
     */
    fun roundtrip(origins: String, destinations: String, mapProviderCallBack: MapProviderCallBack, travelMode: String? = null) {
        val queries = LinkedHashMap<String, Any>()
        queries["origins"] = origins
        queries["destinations"] = destinations
        queries["mode"] = getMode(travelMode)
        val onFailed: QUpCallBack<DistanceMatrixResponse> =
                QUpCallBack({}, mapProviderCallBack, true)

        var observable: Observable<DistanceMatrixResponse>? = null
        // The distancematrix service call is reused with the round-trip path, so the response is
        // parsed as DistanceMatrixResponse.
        observable = ServiceGenerator.createService(isInChina, server, fleetId, token, channel)
                .distancematrix(URL_ROUND_TRIP_MP, queries)
        val disposable = observable
                .compose(apply())
                .subscribe(onFailed.onNext, onFailed.onError)
        disposables.add(disposable)
    }

    /**
     * Matches "cycling" in any letter case to "bicycling"; null or any other text, such as
     * "walking", falls back to "driving".
     */
    private fun getMode(travelMode: String?): String {
        return if ("cycling".equals(travelMode, ignoreCase = true)) {
            "bicycling"
        } else "driving"
    }

    companion object {
        /**
         * Kept in the companion, so its state lasts for the life of the class and is shared by all
         * instances.
         */
        private var autocompleteFailed: Boolean = false

        /**
         * Each subscription runs its network call on a newly created thread and delivers results
         * on the Android main thread, so callbacks can touch views.
         */
        fun <T> apply(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Paths ending in _GG are used against the Google host or serverUrl; paths ending in _MP
         * are used against the own server.
         */
        private const val URL_GEO_CODING_GG = "/maps/api/geocode/json"
        private const val URL_GEO_CODING_MP = "/api/mapProvider/geoCoding"
        private const val URL_AUTOCOMPLETE_GG = "/maps/api/place/autocomplete/json"
        private const val URL_AUTOCOMPLETE_MP = "/api/mapProvider/place/autocomplete"
        private const val URL_DETAIL_GG = "/maps/api/place/details/json"
        private const val URL_DETAIL_MP = "api/mapProvider/place/details"
        private const val URL_DIRECTION_GG = "/maps/api/directions/json"
        private const val URL_DIRECTION_MP = "/api/mapProvider/directions"
        private const val URL_DISTANCE_MATRIX_GG = "/maps/api/distancematrix/json"
        private const val URL_DISTANCE_MATRIX_MP = "/api/mapProvider/distancematrix"
        private const val URL_ROUND_TRIP_MP = "api/mapProvider/roundtrip"
    }
}
