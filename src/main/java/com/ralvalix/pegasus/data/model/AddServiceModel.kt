/*
 * Holds an add-on service read from JSON. Gson accepts either serviceId or _id, serviceName or
 * name, and serviceType or type, and ServiceTypeAdapter writes the service back out in a flatter
 * form. equals and hashCode rest only on _id. Fees are looked up per currency ISO code, falling
 * back to the flat fee when no per-currency list exists.
 */
package com.ralvalix.pegasus.data.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

class AddServiceModel: Serializable {
    var fee = 0.0
    @SerializedName(value = "serviceId", alternate = ["_id"])
    var _id: String? = null
        private set
    var fleetId: String? = null
        private set
    @SerializedName(value = "serviceName", alternate = ["name"])
    var serviceName: String? = null
        private set

    @SerializedName(value = "serviceType", alternate = ["type"])
    var serviceType: String? = null
        private set

    var active = false
    var enable = false
    var serviceFeeByCurrencies: ArrayList<ServiceFee>? = null

    override fun equals(other: Any?): Boolean {
        return other is AddServiceModel && _id == other._id
    }

    /**
     * A null list yields a new ServiceFee carrying fee. A list with no matching ISO yields one
     * with value 0.0 and no currency.
     */
    fun filterModelByCurrencyISO(iso: String): ServiceFee {
        if (serviceFeeByCurrencies == null) {
            return ServiceFee().apply {
                value = fee
            }
        }
        for (model in serviceFeeByCurrencies!!) {
            if (model.currencyISO == iso) {
                return model
            }
        }
        return ServiceFee()
    }

    override fun hashCode(): Int {
        return _id?.hashCode() ?: 0
    }

    inner class ServiceFee : Serializable {
        var currencyISO: String? = null
        var value = 0.0
    }

    class ServiceTypeAdapter : JsonSerializer<AddServiceModel> {
        override fun serialize(serviceModel: AddServiceModel, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val result = JsonObject()
            result.addProperty("serviceId", serviceModel._id)
            result.addProperty("name", serviceModel.serviceName)
            result.addProperty("type", serviceModel.serviceType)
            // The written active flag is true when either flag is set, e.g. enable=true with
            // active=false writes active=true.
            result.addProperty("active", serviceModel.enable || serviceModel.active)
            result.addProperty("enable", serviceModel.enable)
            // Takes the first per-currency value whatever its ISO, and falls back to fee only when
            // the list is null or empty.
            result.addProperty("fee", serviceModel.serviceFeeByCurrencies?.getOrNull(0)?.value ?: serviceModel.fee)
            return result
        }
    }

    companion object {
        fun get(bookAddServices: List<AddServiceModel>): JsonElement {
            val gson = GsonBuilder()
                    .registerTypeAdapter(AddServiceModel::class.java, ServiceTypeAdapter())
                    .create()
            return gson.toJsonTree(bookAddServices, object : TypeToken<List<AddServiceModel>>() {}.type)
        }

        /**
         * Parses the argument's toString() as a JSON array of services; a null argument gives
         * null.
         */
        fun getList(any: Any?): ArrayList<AddServiceModel>? {
            return any?.let {
                Gson().fromJson<ArrayList<AddServiceModel>>(it.toString(), object : TypeToken<ArrayList<AddServiceModel>>() {}.type)
            }
        }
    }
}
