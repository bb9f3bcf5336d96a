/*
 * Models a delivery ETA reply as an optional Response holding currency, promo and fare totals plus
 * a list of per-recipient fee breakdowns. RecipientsItem can convert such a list to and from JSON
 * text with Gson.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivitra.lib.ui.models.Item
import java.io.Serializable

class DeliveryETAResponse : AbstractResponse() {
    var response: Response? = null

    data class RecipientsItem (
        val total: Double = 0.0,
        val deliveryFee: Double = 0.0,
        val tax: Double = 0.0,
        val itemsFee: Double = 0.0,
        val subTotal: Double = 0.0,
        val copFee: Double = 0.0,
        val techFee: Double = 0.0,
        val menuData: ArrayList<Item>? = null
    ): Serializable {
        companion object {

            /**
             * Parses model.toString() as a JSON array of recipients, so the string form of model
             * must be JSON text, such as the output of the overload below.
             */
            fun get(model: Any): ArrayList<RecipientsItem> {
                val data: ArrayList<RecipientsItem> = Gson().fromJson(model.toString(), object : TypeToken<List<RecipientsItem?>?>() {}.type)
                return data
            }

            /**
             * Serialises the list with the same list type, so the text can be fed back to
             * get(model: Any).
             */
            fun get(model: ArrayList<RecipientsItem>): String {
                val data = Gson().toJson(model, object : TypeToken<List<RecipientsItem?>?>() {}.type)
                return data
            }
        }

    }

    data class Response (
        val currencyISO: String = "",
        val totalWithoutPromo: Double = 0.0,
        val promoAmount: Double = 0.0,
        val recipients: List<RecipientsItem>?,
        val unroundedTotalAmt: Double = 0.0,
        val promoCode: String = "",
        val vehicleType: String = "",
        val etaFare: Double = 0.0
    )
}
