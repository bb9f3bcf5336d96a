/*
 * Builds Retrofit service proxies over one configured OkHttp client and declares the report upload
 * call. createApi sets equal timeouts, tries to pair TLSSocketFactory with the platform's default
 * X509 trust manager, then adds Gson conversion and RxJava2 call adaptation. HttpReport, created
 * through createApi, posts a JSON body and decodes the reply into ReportResponse.
 */
package com.mivitra.analytics

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.mivitra.lib.library.util.TLSSocketFactory
import java.io.Serializable
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

object HttpURLConnectionBuilder {
    /**
     * Milliseconds, so connect, write and read each time out after 30 seconds.
     */
    private const val TIME_OUT = 30000L

    fun <S> createApi(url: String, service: Class<S>): S {
        val builder = Retrofit.Builder().baseUrl(url)
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)

        try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            // Exactly one X509 manager is required because OkHttp takes a single trust manager
            // alongside the socket factory.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            val trustManager = trustManagers[0] as X509TrustManager
            // Any failure in this block is swallowed, leaving the client on OkHttp's default
            // socket factory.
            httpClient.sslSocketFactory(TLSSocketFactory(), trustManager)
        } catch (t: Throwable) {
        }

        val retrofit = builder.client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(service)
    }

    class ReportResponse : Serializable {
        @SerializedName("code")
        var code: Int = 0
    }

    interface HttpReport {
        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL.
         */
        @POST("/api/report/add")
        suspend fun callReport (@Body body: JsonElement) : ReportResponse
    }
}
