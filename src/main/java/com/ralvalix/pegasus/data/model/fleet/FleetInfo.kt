/*
 * Holds fleet-wide configuration as a tree of mutable settings objects: flags, labels and nested
 * groups for tips, payments, Google keys, VoIP, airport services and more. Every field starts as
 * false, zero, empty or null until something fills it. Every type implements java.io.Serializable,
 * so an instance can be written out as one object graph. Most nested settings are inner classes,
 * which in Kotlin hold a reference to the enclosing FleetInfo and can only be created through an
 * instance of it. Beyond plain storage, the code picks a Google key with a fallback and looks up
 * meet-driver fees per currency.
 */
package com.ralvalix.pegasus.data.model.fleet

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ralvalix.pegasus.data.model.OutstandingPaymentSetting
import com.ralvalix.pegasus.data.model.user.CreditBalance
import java.io.Serializable

/**
 * Scalar fields come first, and nullable references mark setting groups that may be absent, so
 * callers must null-check those before reading them.
 */
class FleetInfo : Serializable {
    var drvRating: Int = 0
    var phone: String = ""
    var unitDistance: String = ""
    var countryCode: String = ""
    var maskedPhoneNumber: ArrayList<String>? = null
    var maximumBookAhead: Int = 0
    var carRating: Boolean = false
    var showTrackLink: Boolean = false
    var wrongPax: Boolean = false
    var cashExcessFlow: Boolean = false
    var partyLoc: Boolean = false
    var dispatch3rd: Boolean = false
    var oneActiveOnDemandBooking: Boolean = false
    var name: String? = null
    var homeHeading: String? = null
    var tipActive = false
    var remindPaxToRate = false
    var showEstimatedFare = false
    var format24Hour = false
    var carTypeInfo = false
    var bookNowLabel: String? = null
    var bookLaterLabel: String? = null
    var waitingForProcessLabel: String? = null
    var tipDefaultValues: ArrayList<ModelTipDefault>? = null
    var paymentClearanceHouses: List<PaymentMethod>? = null
    /**
     * This is the set getGoogleKey returns when the private googleKey is unset or marked as
     * default.
     */
    var googleKeys: GoogleKey? = null
    var googleAddress: Int = 0
    var SOS: SOSDefault? = null
    var about: AboutSetting? = null
    var currencies: List<Currency>? = null
    var currency: Currency? = null
    var additionalService: AdditionalService? = null
    var limitPOBDistance: LimitPOBDistance? = null
    var intercity: IntercitySetting? = null
    var referral: ReferralSetting? = null
    var generalSetting: GeneralSetting? = null
    var outstandingPayment: OutstandingPaymentSetting? = null
    var delivery: IntercitySetting? = null
    var transport: IntercitySetting? = null
    var syncPaxProfile: SyncPaxProfile? = null
    var paxCreditWallet:WalletSetting? = null
    var voip: Voip? = null
    var multiGateway: Boolean = false
    var showCompany: Boolean = false
    var tipPaymentMethod: TipPaymentMethod? = null

    // Falls back to googleKeys when no key is set or its source is "default"
    fun getGoogleKey(): GoogleKey? {
        // The literal is compared first, so a key whose source is null does not count as default
        // and is returned as it is. If googleKey is default and googleKeys is null, the result is
        // null.
        return if (googleKey == null || "default" == googleKey!!.source) {
            googleKeys
        } else
            googleKey
    }

    fun setGoogleKey(googleKey: GoogleKey?) {
        this.googleKey = googleKey
    }

    /**
     * It is private and only reachable through setGoogleKey and getGoogleKey, so every read passes
     * through the fallback rule.
     */
    private var googleKey: GoogleKey? = null

    /**
     * All three members are read-only vals set to null, so nothing in this code can change them
     * after construction.
     */
    inner class GoogleKey : Serializable {
        val source: String? = null
        val other: KeyInfo? = null
        val place: KeyInfo? = null
    }

    class KeyInfo : Serializable{
        val key: String? = null
        val clientId: String? = null
        val privateKey: String? = null
    }

    inner class Voip : Serializable {
        var forApp: Boolean = false
        var forCC: Boolean = false
        var isActive: Boolean = false
        /**
         * These nullable flags can tell unset apart from false, unlike forApp, forCC and isActive,
         * which default to false.
         */
        var enableStun: Boolean? = null
        var stunServer: String? = null
        var passenger: Passenger? = null
        var sipCC: String? = null
        var enableICE: Boolean? = null
        var enableIPv6: Boolean? = null
        var enableTLS: Boolean? = null
        var enableTurn: Boolean? = null
        var turnPassword: String? = null
        var turnUser: String? = null
    }

    class SyncPaxProfile : Serializable {
        var enable: Boolean = false
        var groupId: String? = null
    }

    class Passenger : Serializable {
        /**
         * The type is nullable but the default is false, so null only appears if something assigns
         * it.
         */
        var callDriverVoip: Boolean? = false
        var callDriverMobile: Boolean? = false
        var callCCVoip: Boolean? = false
    }

    inner class AboutSetting : Serializable {
        var pax: PaxApp? = null

        inner class PaxApp : Serializable {
            var htmlUrl: String? = null
            var site: String? = null
            var url: String? = null
            var email: String? = null
            var phone: ArrayList<String>? = null
            var enablePhone: Boolean = false
            var isDefaultContent: Boolean = false
            var contentFrom: String? = null
            var policy: String? = null
            var termOfUse: String? = null
        }
    }

    inner class AdditionalService : Serializable {
        var isActive: Boolean = false
        var fromAirport: FromAirport? = null
        var toAirportNew: ToAirport? = null
        var hourly: Hourly? = null
    }

    inner class LimitPOBDistance : Serializable {
        var enable: Boolean = false
        /**
         * The value is nullable, so an enabled limit can still have no value; readers must check
         * both enable and value.
         */
        var value: Double? = null
    }

    inner class FromAirport : Serializable {
        var isActive: Boolean = false
        var flightInfo: Boolean = false
        var meetDriver: MeetDriver? = null
    }

    inner class MeetDriver : Serializable {
        var isActive: Boolean = false
        var onCurb: Double = 0.0
        var meetDrv: Double = 0.0
        /**
         * This raw JSON is kept unparsed. The getters below read it as an array of objects with
         * currencyISO and value fields. It is separate from the single onCurb and meetDrv amounts.
         */
        var meetDrvByCurrencies: JsonElement? = null
        var onCurbByCurrencies: JsonElement? = null

        // Looks up the value for the given currency ISO; 0.0 if absent or malformed
        fun getOnCurb(iso: String): Double {
            // Any shape error is swallowed and ends in 0.0. That covers a non-array element, where
            // getAsJsonArray throws, and a matched entry without a numeric value. Example:
            // [{"currencyISO":"USD","value":5}] with "USD" gives 5.0, and with "EUR" gives 0.0.
            try {
                if (onCurbByCurrencies != null && onCurbByCurrencies!!.isJsonNull().not()) {
                    for (i in 0 until onCurbByCurrencies!!.getAsJsonArray().size()) {
                        val entry: JsonObject = onCurbByCurrencies!!.getAsJsonArray().get(i).asJsonObject
                        // Entries without currencyISO are skipped, and the first match wins, so
                        // any later duplicates are ignored.
                        if (entry.has("currencyISO")) {
                            val value: String = entry.get("currencyISO").asString
                            if (iso == value) {
                                return entry.get("value").asDouble
                            }
                        }
                    }
                }
            }catch (_:Exception) {
            }
            return 0.0
        }

        // Looks up the value for the given currency ISO; 0.0 if absent or malformed
        fun getMeetDrv(iso:String ): Double {
            // The lookup rules are the same as getOnCurb, applied to meetDrvByCurrencies. A return
            // of 0.0 cannot be told apart from a configured fee of zero.
            try {
                if (meetDrvByCurrencies != null && meetDrvByCurrencies!!.isJsonNull().not()) {
                    for (i in 0 until meetDrvByCurrencies!!.getAsJsonArray().size()) {
                        val entry: JsonObject = meetDrvByCurrencies!!.getAsJsonArray().get(i).asJsonObject
                        if (entry.has("currencyISO")) {
                            val value: String = entry.get("currencyISO").asString
                            if (iso == value) {
                                return entry.get("value").asDouble
                            }
                        }
                    }
                }
            }catch (_:Exception) {
            }
            return 0.0
        }
    }

    inner class ToAirport : Serializable {
        var isActive: Boolean = false
        var flightInfo: Boolean = false
    }

    inner class Hourly : Serializable {
        var isActive: Boolean = false
        /**
         * Both bounds default to 0, so an unfilled Hourly gives no usable range.
         */
        var minimumHours: Int = 0
        var maximumHours: Int = 0
    }

    class SOSDefault : Serializable {
        var passenger: Boolean = false
        var phoneDefault: String? = null
    }

    inner class ModelTipDefault : Serializable {
        var values: ArrayList<CreditBalance>? = null
    }

    /**
     * Each of these data classes has a single flag, so equality and copy involve only enable, and
     * the no-argument form is disabled.
     */
    data class ReferralSetting(var enable:Boolean = false) : Serializable
    data class IntercitySetting(var enable:Boolean = false) : Serializable
    data class DeliverySetting(var enable:Boolean = false) : Serializable
    data class TransportSetting(var enable:Boolean = false) : Serializable

    inner class GeneralSetting : Serializable {
        var addBannerAds: Boolean = false
        var showPromo: Boolean = false
        var regAsCorpTraveler: Boolean = false
        var advanceInfoCorp: Boolean = false
        var disableHourlyRate: Boolean = false
        var genderRequireInPaxApp = false
        var promoForVerifiedPax = false
        var hideFareOnPaxAppForAllCorporateBookings = false
        var optionalEmailPaxApp = false
        var compulsoryNationalIcDocumentInPaxApp = false
        var compulsoryIdNationalIcInPaxApp = false
        var allowPassengerToUploadDocument = false
        var switchMapProvider = false
        /**
         * This Voip reference is separate from the top-level voip field, so the two can hold
         * different settings.
         */
        var voip:Voip? = null
    }

}
