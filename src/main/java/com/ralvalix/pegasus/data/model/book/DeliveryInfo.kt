/*
 * Holds a delivery booking's merchant, recipient and pickup stops, each with menu-selected fields
 * stored as loose key/value maps. It also derives totals and flags from those maps. Each stop's
 * getDataFromMenu finds the entry whose "fieldKey" matches. The other helpers read its "fieldType"
 * and "fieldValue", turning a price into CurrencyPrice either directly or by parsing its string
 * form with Gson. The totals repeat this over every recipient or merchant.
 */
package com.ralvalix.pegasus.data.model.book

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.CurrencyPrice
import com.mivitra.mapprovider.model.BookingLocation
import java.io.Serializable

class DeliveryInfo : Serializable {
    var merchants: ArrayList<DeliveryLocation>? = null
    var recipients: ArrayList<DeliveryLocation>? = null
    var pickup: DeliveryLocation? = null
    var cashOnPickUp: Boolean? = false
    var cashOnDelivery: Boolean? = false
    /**
     * True as soon as there is at least one merchant; null or empty gives false.
     */
    fun isShopForYou(): Boolean {
        return !(merchants.isNullOrEmpty())
    }

    /**
     * Keeps only recipients whose "cashOnDelivery" entry is a PriceCurrency, and takes the
     * currency from the first price with a non-null iso. It sums all values, treating a null value
     * as 0. For example, 10.0 and 5.5 pass iso and 15.5 to roundNumber. With no matching entries
     * or no iso, the result is null, so reduce never runs on an empty list.
     */
    fun getTotalAmountCOD(): String? {
        return recipients?.map { it.getDataFromMenu("cashOnDelivery") }
            ?.filter { it?.get("fieldType") == "PriceCurrency" }
            ?.map {
                it?.get("fieldValue")?.let { item ->
                    item as? CurrencyPrice ?: Gson().fromJson(item.toString(), CurrencyPrice::class.java)
                }
            }?.let {
                it.firstOrNull { curr -> curr?.iso != null }?.iso?.let { iso ->
                    NumberUtils.roundNumber(iso, it.map { it?.value ?: 0.0 }.reduce { acc, d -> acc + d })
                }
            }
    }

    /**
     * Same as getTotalAmountCOD but over merchants and the "cashOnPickup" key.
     */
    fun getTotalAmountCOP(): String? {
        return merchants?.map { it.getDataFromMenu("cashOnPickup") }
            ?.filter { it?.get("fieldType") == "PriceCurrency" }
            ?.map {
                it?.get("fieldValue")?.let { item ->
                    item as? CurrencyPrice ?: Gson().fromJson(item.toString(), CurrencyPrice::class.java)
                }
            }?.let {
                it.firstOrNull { curr -> curr?.iso != null }?.iso?.let { iso ->
                    NumberUtils.roundNumber(iso, it.map { it?.value ?: 0.0 }.reduce { acc, d -> acc + d })
                }
            }
    }

    companion object {
        const val BOOKED = "booked"
        const val ARRIVED = "arrived"
        const val DELIVERED = "delivered"
        const val COMPLETED = "completed"

        const val SENDER = "sender"
        const val RECIPIENT = "recipient"
        const val MERCHANT = "merchant"
        const val BUYER = "buyer"
    }

    class DeliveryLocation : Serializable {
        var address: BookingLocation? = null
        var menuData: MenuData? = null
        var name: String? = null
        var phone: String? = null
        var status: String? = null
        var fareDetails: RecipientETA? = null
        var order: Int? = null
        fun isCOD(): Boolean {
            return checkEnableField("cashOnDelivery")
        }

        fun isCOP(): Boolean {
            return checkEnableField("cashOnPickup")
        }


        /**
         * Maps the status string to its numeric code; null or any unlisted status gives null.
         */
        fun getStatusInt(): Int? {
            return when (status) {
                BOOKED -> 1 //booked
                ARRIVED -> 6
                DELIVERED -> 9
                COMPLETED -> -5 //completed
                "noShow" -> 10
                else -> null
            }
        }

        /**
         * Prefers the pickup amount and falls back to the delivery amount only when the pickup one
         * is null.
         */
        fun getItemValue(): String? {
            return this.getAmountCOP() ?: getAmountCOD()
        }

        fun getAmountCOP(): String? {
            return this.getFieldValue("cashOnPickup")
        }

        fun getAmountCOD(): String? {
            return this.getFieldValue("cashOnDelivery")
        }

        fun getPackageInfo(): String? {
            return this.getPackageInfoValue("packageInfo")
        }

        /**
         * Returns the first selected item with this key, or null if the menu, its items or a match
         * is missing.
         */
        fun getDataFromMenu(key: String): HashMap<String, Any>? {
            return this.menuData?.selectedItems?.firstOrNull { item ->
                item["fieldKey"] == key
            }
        }

        /**
         * Gives null for a missing entry, a null value or any type other than PriceCurrency.
         */
        fun getFieldValue(key: String): String? {
            getDataFromMenu(key)?.let {
                return if (it["fieldValue"] != null && it["fieldType"] == "PriceCurrency") {
                    val price = if (it["fieldValue"] is CurrencyPrice)
                        it["fieldValue"] as CurrencyPrice
                    else
                        Gson().fromJson(
                            it["fieldValue"].toString(),
                            CurrencyPrice::class.java
                        )
                    NumberUtils.roundNumber(price.iso, price.value)
                } else {
                    null
                }
            }
            return null
        }

        fun getPackageInfoValue(key: String): String? {
            getDataFromMenu(key)?.let {
                return if (it["fieldValue"] != null) {
                    // A non-null value that is not a String yields an empty string instead of
                    // null.
                    it["fieldValue"] as? String ?: ""
                } else {
                    null
                }
            }
            return null
        }

        /**
         * Unknown field types, a missing entry and a null value all end as false.
         */
        fun checkEnableField(key: String): Boolean {
            getDataFromMenu(key)?.let {
                if (it["fieldValue"] != null) {
                    when (it["fieldType"]) {
                        "String" -> {
                            // The "String" type is enabled only by the exact text "true".
                            return it["fieldValue"] == "true"
                        }
                        "Bool" -> {
                            return it["fieldValue"] == true
                        }
                        "PriceCurrency" -> {
                            val price = if (it["fieldValue"] is CurrencyPrice)
                                it["fieldValue"] as CurrencyPrice
                            else
                                Gson().fromJson(it["fieldValue"].toString(), CurrencyPrice::class.java)
                            // A null price value counts as 0, so only a positive amount enables
                            // the field.
                            if (price.value ?: 0.0 > 0.0) {
                                return true
                            }
                        }
                        "Double" -> {
                            // A value not stored as a Double counts as 0 here.
                            if ((it["fieldValue"] as? Double ?: 0.0) > 0.0) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

    }

    class MenuData : Serializable {
        var menuId: String? = null
        var selectedItems: ArrayList<HashMap<String, Any>>? = null
    }

    class RecipientETA : Serializable {
        var order: Double? = 0.0
        var subTotal: Double? = 0.0
        var techFee: Double? = 0.0
        var itemsFee: Double? = 0.0
        var deliveryFee: Double? = 0.0
        var tax: Double? = 0.0
        var total: Double? = 0.0

        companion object {
            /**
             * Parses the object's string form as a JSON list; the overload below serializes such a
             * list back to JSON.
             */
            fun get(model: Any): ArrayList<RecipientETA> {
                return Gson().fromJson(
                    model.toString(),
                    object : TypeToken<List<RecipientETA>>() {}.type
                )
            }

            fun get(model: ArrayList<RecipientETA>): String {
                return Gson().toJson(
                    model,
                    object : TypeToken<List<RecipientETA>>() {}.type
                )
            }
        }
    }
}
