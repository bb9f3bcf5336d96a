/*
 * Captures the INSTALL_REFERRER broadcast and stores its referrer string, plus separately supplied
 * phone and country values, in the private "QUpReferrer" preferences file. On receipt, the "used"
 * marker is cleared first and the new referrer is written after it. Readers return the referrer
 * only while "used" is unset and the referrer's length passes their check, together with phone and
 * country.
 */
package com.mivitra.lib.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class QUpReferrer : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        if ("com.android.vending.INSTALL_REFERRER" == intent.action) {
            if (intent.extras != null) {
                val referrer = intent.getStringExtra("referrer")
                // Clearing "used" before saving lets a new non-empty referrer be returned again
                // even after an earlier one was consumed; an empty one sets "used" straight back.
                resetUsed(context)
                saveReferrer(context, referrer)
            }
        }

    }

    companion object {
        fun saveReferrer(context: Context, referrer: String? = null) {
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            val editor = preference.edit()
            editor.putString("referrer", referrer)
            // An empty referrer clears the stored phone data and marks the referrer as consumed
            if (referrer.isNullOrEmpty()) {
                editor.putString("phone", null)
                editor.putString("country", null)
                editor.putString("used", "used")
            }
            editor.apply()
        }
        fun resetUsed(context: Context) {
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            val editor = preference.edit()
            editor.putString("used", null)
            editor.apply()
        }
        /**
         * Writes only the phone and country keys, leaving referrer and used untouched; a null
         * argument removes that key.
         */
        fun saveReferrer(context: Context, phone: String?= null, country: String? = null){
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            val editor = preference.edit()
            editor.putString("phone", phone)
            editor.putString("country", country)
            editor.apply()
        }
        /**
         * Returns slots for referrer, phone and country. A 13-character unused referrer fills slot
         * 0, a 12-character one leaves it null; phone and country are returned either way.
         */
        fun getReferrer(context: Context): Array<String?> {
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            val data = arrayOfNulls<String>(3)
            val referrer = preference.getString("referrer", null)
            val used = preference.getString("used", null)
            if (used == null && referrer != null && referrer.length > 12){
                data[0] = referrer
            }
            data[1] = preference.getString("phone", null)
            data[2] = preference.getString("country", null)
            return data
        }
        fun getReferrer2(context: Context): Array<String?> {
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            val data = arrayOfNulls<String>(3)
            val referrer = preference.getString("referrer", null)
            val used = preference.getString("used", null)
            // This matches getReferrer except that the referrer must be exactly 8 characters long,
            // so no referrer satisfies both readers.
            if (used == null && referrer != null && referrer.length == 8){
                data[0] = referrer
            }
            data[1] = preference.getString("phone", null)
            data[2] = preference.getString("country", null)
            return data
        }
        /**
         * This ignores the used flag and the length rules.
         */
        fun getReferrerOnly(context: Context): String? {
            val preference = context.getSharedPreferences("QUpReferrer", Context.MODE_PRIVATE)
            return preference.getString("referrer", null)
        }
    }
}
