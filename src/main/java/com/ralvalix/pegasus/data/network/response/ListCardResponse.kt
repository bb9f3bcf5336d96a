/*
 * Models a card-list payload: stored cards, payment clearance houses, passenger wallet balances
 * and AddCard settings used when adding a card. The payload keys differ from the field names (data
 * for cards, code for returnCode, nested stripe and adyen objects), so ListCardAdapter builds the
 * object by hand. The get operator registers that adapter on a new Gson and parses the argument's
 * toString text through it.
 */
package com.ralvalix.pegasus.data.network.response

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.data.model.fleet.PaymentMethod
import com.ralvalix.pegasus.data.model.user.CreditBalance
import com.ralvalix.pegasus.data.model.user.CreditCard
import java.io.Serializable
import java.lang.reflect.Type

class ListCardResponse : AbstractResponse() {
    var cards: ArrayList<CreditCard>? = null
    var paymentClearanceHouses: List<PaymentMethod>? = null
    var addCard: AddCard? = null
    var paxWallet: List<CreditBalance>? = null

    class AddCard : Serializable {
        var publicKey: String? = null
        var publicKeyQUp: String? = null
        var isCrossZone: Boolean = false
        var adyen: String? = null
        var zoneId: String? = null
    }

    /**
     * Reads each known key only when it is present. Any absent key leaves its field at the default
     * of null, 0 or false.
     */
    class ListCardAdapter : JsonDeserializer<ListCardResponse> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type,
                                 context: JsonDeserializationContext): ListCardResponse {
            val r = ListCardResponse()
            val obj = json.asJsonObject
            // A separate Gson with default settings parses the nested arrays. Each TypeToken keeps
            // the element type, so the result casts to the typed list.
            val gs = Gson()
            if (obj.has("data")) {
                r.cards = gs.fromJson(obj.get("data"), object : TypeToken<ArrayList<CreditCard>>() {}.type) as ArrayList<CreditCard>
            }
            if (obj.has("paxWallet")) {
                r.paxWallet = gs.fromJson(obj.get("paxWallet"), object : TypeToken<List<CreditBalance>>() {}.type) as List<CreditBalance>
            }
            if (obj.has("paymentClearanceHouses")) {
                r.paymentClearanceHouses = gs.fromJson(obj.get("paymentClearanceHouses"), object : TypeToken<List<PaymentMethod>>() {}.type) as List<PaymentMethod>
            }
            if (obj.has("code")) {
                val code = obj.get("code")
                r.returnCode = code.asInt
            }
            // An AddCard is attached even when none of its keys appear, so addCard is never null
            // on objects built here.
            val addCard = AddCard()
            if (obj.has("isCrossZone")) {
                val crossZone = obj.get("isCrossZone")
                addCard.isCrossZone = crossZone.asBoolean
            }
            if (obj.has("zoneId")) {
                val zoneId = obj.get("zoneId")
                addCard.zoneId = zoneId.asString
            }

            // stripe is used only when it is a JSON object. A null or primitive value leaves both
            // key fields unset.
            val stripe = obj.get("stripe")?.takeIf { it.isJsonObject }?.asJsonObject
            if (stripe != null) {
                if (stripe.has("publicKey")) {
                    val publicKey = stripe.get("publicKey")
                    addCard.publicKey = publicKey.asString
                }
                if (stripe.has("publicKeyQUp")) {
                    val publicKeyQUp = stripe.get("publicKeyQUp")
                    addCard.publicKeyQUp = publicKeyQUp.asString
                }
            }
            if(obj.has("adyen")) {
                // Only adyen.mode is read, and an adyen value that is not an object is ignored.
                val adyen = obj.get("adyen")?.takeIf { it.isJsonObject }?.asJsonObject
                if(adyen != null && adyen.has("mode")) {
                    val dataAdyen = adyen.get("mode")
                    addCard.adyen = dataAdyen.asString
                }
            }

            r.addCard = addCard
            return r
        }
    }

    /**
     * Any argument whose toString yields JSON text works. The adapter builds and returns a new
     * object, and the receiver itself is not changed.
     */
    operator fun get(data: Any) : ListCardResponse {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(ListCardResponse::class.java, ListCardAdapter())
        val gson = gsonBuilder.create()
        return gson.fromJson<ListCardResponse>(data.toString(), ListCardResponse::class.java)
    }
}
