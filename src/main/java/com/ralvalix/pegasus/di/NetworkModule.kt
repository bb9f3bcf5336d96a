/*
 * Builds the HTTP stack as singletons: two OkHttp clients, a Gson configuration and two Retrofit
 * API interfaces. The unqualified client carries the HttpAuthorization interceptor built on the
 * SqlPersistentStore, while the Remote-qualified client only logs. Each Retrofit instance is wired
 * to its matching client, so AppApi calls go through the authorizing client and MenuApi calls
 * through the other. Both APIs read their base URL from the store once, when their singleton is
 * first created.
 */
package com.ralvalix.pegasus.di

import com.google.gson.GsonBuilder
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.AppApi
import com.ralvalix.pegasus.data.network.MenuApi
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.data.source.remote.HttpAuthorization
import com.mivitra.analytics.utils.HttpLogging
import com.mivitra.lib.library.anotation.Remote
import com.mivitra.lib.library.util.TLSSocketFactory
import com.mivitra.lib.networks.LiveDataCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.inject.Singleton
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun appApi(dbSource: SqlPersistentStore, client: OkHttpClient, builder: GsonBuilder): AppApi {
        // The server address is read only when this singleton is built, so a value changed in the
        // store later is not seen by AppApi until the component is recreated. Retrofit tries call
        // adapter factories in the order they are added, so RxJava2 return types are matched
        // before LiveData ones.
        return Retrofit.Builder()
                .baseUrl(dbSource.getServer())
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(client)
                .build()
                .create(AppApi::class.java)
    }

    /**
     * The Remote qualifier on both the method and its client parameter keeps MenuApi on the
     * logging-only client; without it on the parameter, MenuApi requests would pass through
     * HttpAuthorization.
     */
    @Remote
    @Provides
    @Singleton
    fun appApi2(dbSource: SqlPersistentStore, @Remote client: OkHttpClient, builder: GsonBuilder): MenuApi {
        return Retrofit.Builder()
                .baseUrl(dbSource.getServer())
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(client).build()
                .create(MenuApi::class.java)
    }

    @Provides
    @Singleton
    fun gsonBuilder(): GsonBuilder {
        // This builder is a separate binding from the Gson in RepositoryModule and registers only
        // the Book adapter, so API responses are parsed without the other adapters registered
        // there; each API above calls create on it to get its own Gson.
        return GsonBuilder()
                .registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter())
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(dbSource: SqlPersistentStore): OkHttpClient {
        // TIME_OUT is in milliseconds, so connect, write and read each wait up to 30000 ms.
        // Application interceptors run in the order added, so HttpLogging sees each request after
        // HttpAuthorization has processed it.
        val builder = OkHttpClient.Builder()
                .addInterceptor(HttpAuthorization(dbSource))
                .addInterceptor(HttpLogging())
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)

        try {
            // Use TLSSocketFactory together with the platform's default trust manager
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // OkHttp's sslSocketFactory overload needs a single X509TrustManager; any other result
            // throws here, and the catch below absorbs it.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            // Any failure in this block, including TLSSocketFactory construction, is silently
            // caught, so the client is still built with OkHttp's default TLS setup.
            builder.sslSocketFactory(TLSSocketFactory(), trustManagers[0] as X509TrustManager)
        } catch (e: Throwable) {
        }
        return builder.build()
    }

    @Remote
    @Provides
    @Singleton
    fun provideOkHttpClient2(dbSource: SqlPersistentStore): OkHttpClient {
        // Same timeouts and TLS handling as provideOkHttpClient, but only HttpLogging is added, so
        // requests from this client carry no HttpAuthorization processing.
        val builder = OkHttpClient.Builder()
                .addInterceptor(HttpLogging())
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
        try {
            // Use TLSSocketFactory together with the platform's default trust manager
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            builder.sslSocketFactory(TLSSocketFactory(), trustManagers[0] as X509TrustManager)
        } catch (e: Throwable) {
        }
        return builder.build()
    }


    companion object {
        /**
         * 30 * 1000 is computed as an Int and widened, giving 30000L, which both builders pass
         * with TimeUnit.MILLISECONDS.
         */
        const val TIME_OUT = (30 * 1000).toLong()
    }
}
