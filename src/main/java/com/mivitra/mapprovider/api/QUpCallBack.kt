/*
 * Turns map-provider results and errors from RxJava streams into MapProviderCallBack calls. onNext
 * and onError are Consumers meant to be passed to subscribe. The isError flag decides whether a
 * failure is reported or handed off to qUpImpl.
 */
package com.mivitra.mapprovider.api

import com.mivitra.mapprovider.model.MapProviderResponse
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class QUpCallBack<T>(private val qUpImpl: () -> Unit, private val mapProviderCallBack: MapProviderCallBack, private var isError: Boolean) {
    companion object {
        /**
         * Maps provider status strings to the numeric failure codes sent through onFailure.
         */
        val error = hashMapOf(
                "ZERO_RESULTS" to 2001,
                "OVER_QUERY_LIMIT" to 2002,
                "REQUEST_DENIED" to 2003,
                "INVALID_REQUEST" to 2004,
                "UNKNOWN_ERROR" to 2005,
                "USAGE_LIMIT_EXCEEDED" to 2006
        )
    }

    var onNext: Consumer<T> = Consumer {
        // T must be a MapProviderResponse type; otherwise this cast throws ClassCastException.
        val response = it as MapProviderResponse
        if (response.status == "OK") {
            mapProviderCallBack.onResponse(response)
        } else {
            if (!isError) {
                qUpImpl.invoke()
            } else {
                // Unknown statuses fall back to the generic code 2007
                val errorCode = error[response.status] ?: 2007
                // Reported as a code and a flag joined by a semicolon, e.g. status
                // OVER_QUERY_LIMIT gives 2002;1.
                mapProviderCallBack.onFailure(String.format("%s;%s", errorCode, if (isError) "1" else "2"))
            }
        }
    }

    var onError: Consumer<Throwable> = Consumer {
        if (it is HttpException) {
            val httpError = it.response()
            // A 401 goes to onAuthError whatever isError holds, so it is never handed to qUpImpl.
            if (httpError != null && httpError.code() == 401)
                mapProviderCallBack.onAuthError()
            else {
                if (!isError) {
                    qUpImpl.invoke()
                } else {
                    // If the exception carries no response, the code part is formatted as null,
                    // e.g. null;1.
                    mapProviderCallBack.onFailure(String.format("%s;%s", httpError?.code(), if (isError) "1" else "2"))
                }
            }
        } else {
            mapProviderCallBack.onNetworkError(it)
        }
    }
}
