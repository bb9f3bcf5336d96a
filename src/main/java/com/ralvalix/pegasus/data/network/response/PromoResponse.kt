/*
 * Models a promo lookup response whose body is read from "data" or "response". It maps return
 * codes to string resource ids for display. messageCode maps this instance's returnCode, while
 * getMessageCode applies the same table to any code, and RequestBookResponse calls it with a
 * book's promo field. Both tables list the same codes, and any code missing from them yields the
 * connection-error id.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo

class PromoResponse : AbstractResponse() {
    var action: String? = null

    @SerializedName("data", alternate = arrayOf("response"))
    var response: Promo? = null

    /**
     * Codes 0 and -1, and any code outside the table, keep the default connection-error id. For
     * example, a returnCode of 8 gives error_promo_used and 1 gives error_connection.
     */
    val messageCode: Int
        get() {
            var errorId = R.string.error_connection
            when (returnCode) {
                2 -> errorId = R.string.error_promo_invalid
                3 -> errorId = R.string.error_promo_no_available
                4 -> errorId = R.string.error_promo_private
                5 -> errorId = R.string.error_promo_limited
                6 -> errorId = R.string.error_promo_limited_users
                7 -> errorId = R.string.error_promo_limited_budget
                8 -> errorId = R.string.error_promo_used
                9 -> errorId = R.string.error_promo_exist
                306 -> errorId = R.string.promo_seem_applied_other_zone
                424 -> errorId = R.string.promo_seem_applied_other_customer
                425 -> errorId = R.string.error_promo_limit_per_day
                426 -> errorId = R.string.error_promo_limit_users_per_day
                427 -> errorId = R.string.warning_profile_not_verify
                428 -> errorId = R.string.error_promo_limit_per_month
                429 -> errorId = R.string.error_promo_only_use_first_book
                0 -> {
                }
                -1 -> {
                }
                else -> {
                }
            }
            return errorId
        }

    companion object {

        /**
         * Static form of messageCode, so a code can be mapped without a response instance. For
         * example, 306 gives promo_seem_applied_other_zone, while 0, -1 and 10 all give
         * error_connection.
         */
        fun getMessageCode(code: Int): Int {
            var errorId = R.string.error_connection
            when (code) {
                2 -> errorId = R.string.error_promo_invalid
                3 -> errorId = R.string.error_promo_no_available
                4 -> errorId = R.string.error_promo_private
                5 -> errorId = R.string.error_promo_limited
                6 -> errorId = R.string.error_promo_limited_users
                7 -> errorId = R.string.error_promo_limited_budget
                8 -> errorId = R.string.error_promo_used
                9 -> errorId = R.string.error_promo_exist
                306 -> errorId = R.string.promo_seem_applied_other_zone
                424 -> errorId = R.string.promo_seem_applied_other_customer
                425 -> errorId = R.string.error_promo_limit_per_day
                426 -> errorId = R.string.error_promo_limit_users_per_day
                427 -> errorId = R.string.warning_profile_not_verify
                428 -> errorId = R.string.error_promo_limit_per_month
                429 -> errorId = R.string.error_promo_only_use_first_book
                0, -1 -> {
                }
            }
            return errorId
        }
    }
}
