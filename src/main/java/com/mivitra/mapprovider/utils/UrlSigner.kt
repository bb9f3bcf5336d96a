package com.mivitra.mapprovider.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs Google Maps web service requests made with a client id: the key is the URL-safe base64
 * signing secret, and the signature is the URL-safe base64 HMAC-SHA1 of "path?query".
 */
class UrlSigner(keyString: String) {
    private val key: ByteArray = Base64.decode(keyString, Base64.URL_SAFE)

    fun signRequest(path: String, query: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val sig = mac.doFinal("$path?$query".toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(sig, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
