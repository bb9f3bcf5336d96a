/*
 * Country parses one comma-separated record: name, ISO code, a numeric code also kept with a
 * leading plus, and an optional priority. It maps mNum to a drawable resource. Equality compares
 * the ISO and plus-prefixed code, while hashing uses the ISO alone.
 */
package com.mivitra.lib.library

import android.content.Context
import java.io.Serializable
import java.util.Locale

class Country(str: String, var mNum: Int) : Serializable {

    var mName: String?
    var mCountryISO: String?
    var mCountryCode = 0
    var mCountryCodeStr: String?
    var mPriority = 0

    fun getResId(context: Context): Int {
        val res = context.resources
        // Zero-pads to three digits, so mNum 7 looks up the drawable "f007". getIdentifier returns
        // 0 when no such drawable exists.
        val drawableName = String.format(Locale.US, "f%03d", mNum)
        return res.getIdentifier(drawableName, "drawable", context.packageName)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Country) {
            return other.mCountryISO == mCountryISO && other.mCountryCodeStr == mCountryCodeStr
        }
        return false
    }

    override fun hashCode(): Int {
        return mCountryISO?.hashCode() ?: 0
    }

    /**
     * For "France,FR,33", mCountryCode becomes 33, mCountryCodeStr becomes "+33" and mPriority
     * stays 0. Fewer than three fields or a non-numeric code throws.
     */
    init {
        val strs = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        mName = strs[0]
        mCountryISO = strs[1]
        mCountryCode = strs[2].toInt()
        mCountryCodeStr = "+" + strs[2]
        if (strs.size > 3) {
            mPriority = strs[3].toInt()
        }
    }
}
