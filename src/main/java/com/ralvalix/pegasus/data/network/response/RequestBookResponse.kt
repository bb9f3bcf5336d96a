/*
 * Turns a booking-request reply into a Book plus a success flag, then reduces the book's check
 * flags to one outcome for the UI. RequestTypeAdapter builds the response. When "code" is true it
 * parses the whole object as a Book, and otherwise it parses only the "info" member, in both cases
 * with Book's own adapter. verifyResponse walks the flags in a fixed order and returns the first
 * failure it finds. That result may be a BookSuccess value, a string resource id, formatted text,
 * a pre-authorize request or a raw error message.
 */
package com.ralvalix.pegasus.data.network.response

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.mivitra.lib.library.util.NumberUtils

import java.io.Serializable
import java.lang.reflect.Type

class RequestBookResponse : Serializable {
    var book: Book? = null
    var code: Boolean = false

    // Returns the first failed check as an error code, a string resource id or a message
    fun verifyResponse(context: Context): Any? {
        // Order matters: the first failing check decides the result and later checks are not
        // reached. A refusal without a book has no check to report.
        if (book == null) return R.string.error_server_unavailable
        // Each flag is true when its check passed, so a false flag marks a failure, and the first
        // nine failures map to BookSuccess values.
        return if (!book!!.outstandingPayment) {
            BookSuccess.OUT_STANDING_PAYMENT
        } else if (!book!!.limitPOBDistance) {
            BookSuccess.LIMIT_POB_DISTANCE
        }else if (!book!!.validDiffPUCountry) {
            BookSuccess.DIFF_PU_COUNTRY
        }else if (!book!!.validDOCountry) {
            BookSuccess.DO_NOT_SUPPORT
        }else if (!book!!.validExDOCountry) {
            BookSuccess.EX_DO_COUNTRY
        }else if (!book!!.extraDestination) {
            BookSuccess.EXTRA_DO_NOT_SUITE
        }else if (!book!!.puDiffExDo) {
            BookSuccess.PU_DIFF_EX_DO
        }else if (!book!!.puDiffDo) {
            BookSuccess.PICK_DIFF_DESTINATION
        }else if (!book!!.exDoDiffDo) {
            BookSuccess.EX_DO_DIFF_DO
        }else if (book!!.error_message != null && book!!.error_message!!.isNotEmpty()){
            book!!.error_message
        } else if (!book!!.onDemand) {
            BookSuccess.LIMIT_ON_DEMAND
        } else if (!book!!.limit) {
            R.string.error_limit_day_minute
        } else if (!book!!.wallet) {
            BookSuccess.WALLET_BALANCE_NOT_ENOUGH
        } else if (!book!!.credit) {
            BookSuccess.CREDIT_REQUIRE
        } else if ((!book!!.crossZone && !book!!.sameZone) || !book!!.notBlackList) {
            R.string.error_booking_service_available
        } else if (!book!!.timePickUp && book!!.minimumBookAhead != "-1") {
            // A minimum of "0" means any failed pickup time lies in the past. Otherwise the value
            // is parsed as a decimal and truncated: "90.0" becomes 1 hour 30 minutes, "120"
            // becomes 2 hours, and "45" is shown as minutes.
            if (book!!.minimumBookAhead != "0") {
                val minimumMinutes = book!!.minimumBookAhead!!.toDouble().toInt()
                if (minimumMinutes < 60) {
                    context.getString(R.string.error_request_overtime_minutes, minimumMinutes.toString() + "")
                } else {
                    val minutes = minimumMinutes % 60
                    if (minutes == 0) {
                        context.getString(R.string.error_request_overtime, (minimumMinutes / 60).toString())
                    } else context.getString(R.string.error_request_overtime_hour_minutes, (minimumMinutes / 60).toString(), minutes.toString() + "")
                }
            } else R.string.error_reservation_past_time

        } else if (!book!!.timePickUp && book!!.maximumBookAhead != "-1") {
            val maximumDays = book!!.maximumBookAhead!!.toInt()
            // Days divisible by 30 are shown as months, and all other values as whole weeks using
            // integer division: 60 gives 2 months, 14 gives 2 weeks and 10 gives 1 week.
            if (maximumDays % 30 == 0) context.getString(R.string.error_reservation_max_ahead_month,
                    (maximumDays / 30).toString()) else context.getString(R.string.error_reservation_max_ahead_week,
                    (maximumDays / 7).toString())
        } else if (!book!!.preAuthorized) {
            // Code 113 asks the caller to pre-authorize with the client secret, which must be
            // non-null. Code 437 appends preAuthorizedErrorMsg in brackets when it is present. Any
            // unlisted code reports the amount, rounded by NumberUtils using the booking currency.
            when (book!!.preAuthorizedCode) {
                113 -> HomeViewModel.BookPreAuthorize(book!!.clientSecret!!)
                448 -> R.string.error_448
                452 -> R.string.error_452
                436 -> R.string.error_436
                437 -> if (book!!.preAuthorizedErrorMsg.isNullOrEmpty()) R.string.error_437 else String.format("%s (%s)", context.getString(R.string.error_437),
                        book!!.preAuthorizedErrorMsg)
                else -> context.getString(R.string.error_request_pre_authorized, NumberUtils.roundNumber(book!!.currencyISO, book!!.preAuthorizedAmount))
            }
        } else if (!book!!.rate) {
            6
        } else if (!book!!.isActive) {
            R.string.error_account_inactive
        } else if (book!!.promo != null && !book!!.promo!!.isEmpty()) {
            // The promo field holds a numeric code string that is mapped through PromoResponse, so
            // "8" gives error_promo_used, while a non-numeric value throws NumberFormatException.
            PromoResponse.getMessageCode(Integer.valueOf(book!!.promo!!))
        } else if (book!!.chargedResult != null) {
            book!!.chargedResult
        } else R.string.error_server_unavailable
    }

    class RequestTypeAdapter : JsonDeserializer<RequestBookResponse> {

        /**
         * json must be a JSON object: a null element fails at the !! and any other non-object
         * fails at asJsonObject.
         */
        override fun deserialize(json: JsonElement?, arg1: Type?, arg2: JsonDeserializationContext?): RequestBookResponse {
            val requestBookResponse = RequestBookResponse()
            val mJsonObject = json!!.asJsonObject
            // Registering BookingTypeAdapter makes the Book parsing go through Book's custom
            // deserializer.
            val gson = GsonBuilder().registerTypeAdapter(Book::class.java, Book.BookingTypeAdapter()).create()
            // A missing "code" counts as a failure, so {"info":{...}} parses info as the Book and
            // leaves code false.
            val success = if (mJsonObject.has("code")) mJsonObject.get("code").asBoolean else false
            val book: Book?
            if (success) {
                book = gson.fromJson(mJsonObject.toString(), Book::class.java)
            } else {
                // Without an "info" member, Gson returns null here, and verifyResponse then
                // reports the server-unavailable id.
                book = gson.fromJson(mJsonObject.get("info"), Book::class.java)
            }
            requestBookResponse.code = success
            requestBookResponse.book = book
            return requestBookResponse
        }
    }
}
