/*
 * Builds a Retrofit implementation of QUpMapProviderAPI for the given server. The OkHttp client is
 * set up with timeouts and a TLS socket factory paired with the platform's default X509 trust
 * manager. It then gets an interceptor that adds query parameters and a fresh x-request-id header
 * to each request, followed by the logging interceptor. Responses are parsed by a lenient Gson
 * that uses its own type adapters for four response types, and calls are adapted to RxJava 2
 * types.
 */
package com.mivitra.mapprovider.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.mivitra.analytics.utils.HttpLogging
import com.mivitra.lib.library.util.TLSSocketFactory
import com.mivitra.mapprovider.model.DirectionResponse
import com.mivitra.mapprovider.model.DistanceMatrixResponse
import com.mivitra.mapprovider.model.PlaceAutocompleteResponse
import com.mivitra.mapprovider.model.PlaceDetailResponse

import java.io.IOException
import java.security.KeyStore
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {
    /**
     * This is in milliseconds, so 30000 gives 30 seconds each for connect, write and read.
     */
    private const val TIME_OUT = 30000L

    /**
     * Only an exact string match with server skips the fleetId, token, channel and provider
     * parameters, so a trailing slash or any other difference brings them back.
     */
    const val GOOGLE_URL = "https://maps.googleapis.com"

    fun createService(isInChina: Boolean, server: String, fleetId: String, token: String, channel: String): QUpMapProviderAPI {
        val builder = Retrofit.Builder()
            .baseUrl(server)
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
        try {
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // sslSocketFactory needs exactly one X509TrustManager. Any other result throws here,
            // and the empty catch then leaves the client on OkHttp's default socket factory.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + trustManagers.contentToString())
            } else {
                val trustManager = trustManagers[0] as X509TrustManager
                httpClient.sslSocketFactory(TLSSocketFactory(), trustManager)
            }
        } catch (_: Throwable) {

        }
        // append to url the request
        httpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                // The parameters added below and the language parameter all collect in this one
                // builder, so the single build() call includes both.
                val url = original.url().newBuilder()
                if (GOOGLE_URL != server) {
                    url
                        .addQueryParameter("fleetId", fleetId)
                        .addQueryParameter("token", token)
                        .addQueryParameter("channel", channel)
                        .addQueryParameter("provider", if (isInChina) "tencent" else "google")
                }
                val requestBuilder = original.newBuilder()
                    //switch to default device language
                    .url(url.addQueryParameter("language", Locale.getDefault().language).build())
                // Each request passing through gets its own random UUID.
                requestBuilder.addHeader("x-request-id", UUID.randomUUID().toString())
                return chain.proceed(requestBuilder.build())
            }
        })
        // Application interceptors run in the order they are added, so this logger sees the
        // request after the parameters and header are added.
        httpClient.addInterceptor(HttpLogging())
        // With LOWER_CASE_WITH_UNDERSCORES, a field named placeId reads the JSON key place_id. The
        // four response types below are parsed by their registered adapters instead.
        val gson = GsonBuilder().setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(PlaceDetailResponse::class.java, PlaceDetailResponse.PlaceDetailResponseTypeAdapter())
            .registerTypeAdapter(DirectionResponse::class.java, DirectionResponse.DirectionResponseTypeAdapter())
            .registerTypeAdapter(DistanceMatrixResponse::class.java, DistanceMatrixResponse.DistanceMatrixResponseTypeAdapter())
            .registerTypeAdapter(PlaceAutocompleteResponse::class.java, PlaceAutocompleteResponse.PlaceDetailAutocompleteTypeAdapter())
            .create()
        return builder
            .client(httpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(QUpMapProviderAPI::class.java)
    }
}
