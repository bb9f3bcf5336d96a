/*
 * Converts a failed call's exception for callers: a 400 whose error body exists is parsed from
 * JSON into error, code and details, with the original exception kept as cause. A 401 or 403
 * becomes a fixed invalid_request error, and anything else is returned unchanged.
 */
package com.ralvalix.pegasus.data.model

import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException
import java.io.Serializable

data class APIErrorResponse(
        var error: String = "",
        var code: String = "",
        var details: String = ""
) :Throwable(), Serializable {
    companion object {
        @Throws(IOException::class)
        fun create(t: Throwable): Throwable {
            if (t is HttpException) {
                val e = t
                when (e.code()) {
                    400 -> {
                        val response = e.response()
                        if (response == null || response.errorBody() == null) {
                            return t
                        }
                        // string() reads and consumes the error body, so it can only be read once.
                        val errValue = response.errorBody()?.string()
                        return Gson().fromJson(errValue, APIErrorResponse::class.java).apply {
                            initCause(t)
                        }
                    }
                    401, 403 -> return APIErrorResponse("invalid_request")
                }
            }
            return t
        }
    }
}
