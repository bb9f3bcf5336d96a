/*
 * Holds a user record that Gson builds from JSON in get, and builds the JSON body for a login
 * request. The companion getUserLogin puts phone, fleet, device token and device id into that
 * body, along with fixed app and platform values. The instance overload reads phoneFormat,
 * deviceToken, fleetId and imei from this object, so those must already be set, usually by get.
 */
package com.ralvalix.pegasus.data.model.user

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.ralvalix.pegasus.data.model.CorporateInfo
import com.ralvalix.pegasus.data.model.ReferralHistoryResponse
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.mivitra.analytics.Constants
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.mapprovider.model.BookingLocation

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONObject

class UserInfo: Serializable {
    /**
     * Typed as a raw JsonElement, so Gson accepts any JSON shape here without mapping it to a
     * class.
     */
    var booking: JsonElement? = null
    var serverMenu: String? = null
        /**
         * The setter is private, but Gson sets the field by reflection during get.
         */
        private set
    var voipAccount: VoiceIPAccount? = null
    var userId: String? = null
    var avatar: String? = null
    var email: String? = null
    var report: String? = null
    var driver_signup: String? = null
    var corporateId: JsonElement? = null
    var rank: Int = 0
    var verified = false
    var tips: Int = 0
    var locationMode: Int?= null
    var addBannerAdsPegasus: Boolean = false
    var firstName:String ?= null
    var lastName:String ?= null
    var corporateInfo:CorporateInfo?= null
    var map: String ?= null
    var fleetInfo: FleetInfo?= null
    var frequentAddress: BookingLocation?=null
    var credits:ArrayList<CreditCard> ?= null
    var nationalIcImg: String ? = null
    var imei: String ?= null
    var deviceToken: String ?= null
    var fleetId: String ?= null
    var backupVerifyCode: String ?= null
    var phoneFormat: PhoneFormat ?= null
    var dispatchImmediate = false
    var editedProfile = false
    var homeAddressModel: BookingLocation ?= null
    var profile: ProfileModel?= null
    var dispatch: String? = null
    var dispatchv2: String? = null
    var referralHistory: ReferralHistoryResponse?= null
    var googleKeys: FleetInfo.GoogleKey ?=null
        private set
    var referral: ReferralResponse?= null

    /**
     * Nested Serializable, so a UserInfo that holds an account can still be serialized.
     */
    class VoiceIPAccount: Serializable{
        var username: String? = null
        var password: String? = null
        var domain: String? = null
    }

    companion object{
        /**
         * Takes any object whose toString() yields JSON, such as a JSONObject or a JSON string.
         * Fields missing from the JSON keep their defaults. Malformed text throws from Gson.
         */
        fun get(`object`: Any): UserInfo{
            val gson = Gson()
            val jsonString = `object`.toString()
            return gson.fromJson(jsonString,UserInfo::class.java)
        }

            fun getUserLogin(context: Context,  number: String?, country: String?, deviceToken: String?, fleetId:String?, imei: String?, newFleetId:String?=null): JSONObject {
                val data = JSONObject()
                val phone = JSONObject()
                phone.put("country", country)
                phone.put("number",number)
                data.put("phone", phone)
                // A non-empty newFleetId wins. If newFleetId is null or "", fleetId is sent
                // instead.
                data.put("fleetId", if(!newFleetId.isNullOrEmpty()) newFleetId else fleetId)
                data.put("deviceToken", deviceToken)
                data.put("appType", "passenger")
                data.put("platform", "android")
                data.put("rv", "4.6.4530")
                data.put("appName", "autoaide_p")
                data.put("os", Constants.ANDROID_VERSION)
                data.put("manufacturer", Constants.PHONE_MANUFACTURER)
                data.put("packageId", "com.mivitra.autoaide")
                // Falls back to DeviceUtils.getDeviceId when imei is null, empty or "unknown" in
                // any case, so "UNKNOWN" is replaced too.
                data.put("ime", if (imei.isNullOrEmpty() || imei.equals("unknown", true)) {
                    DeviceUtils.getDeviceId(context)
                } else { imei })
                return data
            }
    }

    /**
     * If phoneFormat is null, country and number are null. JSONObject.put with a null value
     * removes the key, so those keys are left out of the phone object.
     */
    fun getUserLogin(context: Context,  newFleetId:String? = null): JSONObject {
        return getUserLogin(context,  this.phoneFormat?.number, this.phoneFormat?.country, this.deviceToken, this.fleetId, this.imei, newFleetId)
    }

}
