/*
 * Runs MapProvider2 against a LocalServer that answers by path and records every request, to check
 * which path a call reaches, the query it sends and how failed replies turn into MapError values.
 * UrlSigner is checked on its own against a fixed key, path and query.
 */
package com.mivitra.mapprovider

import com.mivitra.LocalServer
import com.mivitra.mapprovider.model.MapError
import com.mivitra.mapprovider.model.PlaceAutocompleteResponse
import com.mivitra.mapprovider.utils.UrlSigner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapProvider2Test {
    @Test
    fun autocompleteFallsBackToTheOwnServerWithFleetAndToken() = runBlocking {
        // Only the own server's autocomplete path is answered; any other path gets 404, which
        // makes the first request fail and the provider fall back.
        LocalServer { path ->
            if (path == "/api/mapProvider/place/autocomplete")
                200 to """{"status":"OK","predictions":[{"place_id":"p1","description":"Airport","types":["airport"]}]}"""
            else 404 to "{}"
        }.use { server ->
            // Inside China the provider's first request also goes to the own server, on Google's path.
            val result = MapProvider2(true, server.url, "fleet1", "tok", "android", "key").autocomplete("air", "s1", "10,106")
            // The reply's predictions become autocompleteList entries; only their descriptions are
            // compared.
            assertEquals(listOf("Airport"), (result as PlaceAutocompleteResponse).autocompleteList!!.map { it.description })
            // Exactly two requests reach the server, in this order: the one on Google's path,
            // answered 404, then the fallback.
            assertEquals(listOf("/maps/api/place/autocomplete/json", "/api/mapProvider/place/autocomplete"), server.requests.map { it.path })
            val query = server.requests[1].query!!
            // The fallback query carries the input, fleet id, token, channel and provider name; a
            // missing part fails with the whole query as the message.
            listOf("input=air", "fleetId=fleet1", "token=tok", "channel=android", "provider=tencent").forEach { assert(query.contains(it)) { query } }
        }
    }

    @Test
    fun serverFailuresBecomeMapErrors() = runBlocking {
        // One reply is served per geoCoding call, in list order.
        val replies = ArrayDeque(listOf(401 to "{}", 500 to "{}", 200 to """{"status":"ZERO_RESULTS"}"""))
        LocalServer { replies.removeFirst() }.use { server ->
            val provider = MapProvider2(false, server.url, "fleet1", "tok", "android", "key")
            // A 401 reply gives MapError(1, ""), a 500 gives code 2 with "500;1", and a 200 reply
            // whose status is ZERO_RESULTS gives code 2 with "2001;1".
            assertEquals(MapError(1, ""), provider.geoCoding("10,106"))
            assertEquals(MapError(2, "500;1"), provider.geoCoding("10,106"))
            assertEquals(MapError(2, "2001;1"), provider.geoCoding("10,106"))
            // With the first constructor argument false, all three calls go straight to the own
            // server's geoCoding path.
            assertEquals(List(3) { "/api/mapProvider/geoCoding" }, server.requests.map { it.path })
        }
    }

    @Test
    fun googleRequestsAreSignedWithTheUrlSafeKey() {
        // The example of Google's URL signing guide.
        val signature = UrlSigner("vNIXE0xscrmjlyV-12Nj_BvUPaw=").signRequest("/maps/api/geocode/json", "address=New+York&client=clientID")
        // The signature comes out in URL-safe Base64, the same alphabet as the key.
        assertEquals("chaRF2hTJKOScPr-RQCEhZbSzIE=", signature)
    }
}
