/*
 * Holds device, app and connectivity details in mutable fields on a singleton. loadFromContext
 * fills the device fields from Build and system services, then calls loadPackageData, which reads
 * the package info and an optional manifest build number through loadBuildNumber. Until
 * loadFromContext runs, most fields stay null and the connectivity fields keep their NOT_CONNECTED
 * or NO defaults; only APP_VERSION_NAME starts with a built-in value. The three enums give the
 * value sets for the connectivity fields.
 */
package com.mivitra.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.mivitra.lib.library.util.DeviceUtils

object Constants {
    var APP_PACKAGE: String? = null
    var APP_VERSION: String? = null
    /**
     * Non-null, so the init block gives it a fallback that loadPackageData replaces with the
     * installed versionName.
     */
    var APP_VERSION_NAME: String

    var ANDROID_VERSION: String? = null
    var ANDROID_BUILD: String? = null
    private var PHONE_MODEL: String? = null
    var PHONE_MANUFACTURER: String? = null
    var IME: String? = null

    /**
     * These three flags stay null until loadFromContext runs; the first two also stay null below
     * API 23, where those checks do not exist.
     */
    var IGNORE_BATTERY: Boolean? = null
    var DRAW_OVER_LAYS: Boolean? = null
    var ENABLE_NOTIFICATION: Boolean? = null
    private var FILES_PATH: String? = null

    var NETWORK_STATE = State.NOT_CONNECTED
    var NETWORK_SIGNAL = Signal.NO
    var GPS_SIGNAL = Signal.NO
    var LOCATION_MODE = LocationMode.NO

    private const val BUNDLE_BUILD_NUMBER = "buildNumber"

    init {
        APP_VERSION_NAME = "4.6.4530"
    }

    fun loadFromContext(context: Context) {
        ANDROID_VERSION = Build.VERSION.RELEASE
        ANDROID_BUILD = Build.DISPLAY
        PHONE_MODEL = Build.MODEL
        PHONE_MANUFACTURER = Build.MANUFACTURER
        IME = DeviceUtils.getDeviceId(context)

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IGNORE_BATTERY = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            DRAW_OVER_LAYS = Settings.canDrawOverlays(context)
        }
        val notificationManager = NotificationManagerCompat.from(context)
        ENABLE_NOTIFICATION = notificationManager.areNotificationsEnabled()
        loadPackageData(context)
    }

    private fun loadPackageData(context: Context?) {
        if (context == null) return
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            APP_PACKAGE = packageInfo.packageName
            // Stored as a string, e.g. versionCode 4529 becomes "4529".
            APP_VERSION = "" + packageInfo.versionCode
            APP_VERSION_NAME = packageInfo.versionName

            // A build number from the manifest meta-data wins over a lower versionCode
            val buildNumber = loadBuildNumber(context, pm)
            // Example: versionCode 4529 and meta-data buildNumber 4600 give APP_VERSION "4600"; a
            // missing key yields 0 and keeps "4529".
            if (buildNumber != 0 && buildNumber > packageInfo.versionCode) {
                APP_VERSION = "" + buildNumber
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure the fields keep whatever they held before.
            e.printStackTrace()
        }
    }

    /**
     * Returns the integer under buildNumber in the application meta-data, or 0 when there is no
     * meta-data, no such key or the lookup fails.
     */
    private fun loadBuildNumber(context: Context, pm: PackageManager): Int {
        val metaData: Bundle?
        try {
            val ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            metaData = ai.metaData
            if (metaData != null) {
                return metaData.getInt(BUNDLE_BUILD_NUMBER, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Builds a device string from the fixed prefix, four digits and the hardware serial. Each
     * digit is the last digit of a Build string's length, so a BOARD of 7 characters contributes 7
     * and one of 12 contributes 2.
     */
    private fun createSalt(context: Context): String {
        // SUPPORTED_ABIS[0] is the preferred ABI on API 21 and up; older releases only have
        // CPU_ABI.
        val CPU_ABI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Build.SUPPORTED_ABIS[0] else Build.CPU_ABI
        val salt = ("HA"
                + Build.BOARD.length % 10
                + Build.BRAND.length % 10
                + CPU_ABI.length % 10
                + Build.PRODUCT.length % 10)
        var serial = ""
        try {
            // The serial is read by reflection; if that throws, serial stays empty and the result
            // ends with the colon.
            serial = Build::class.java.getField("SERIAL").get(null).toString()
            return "$salt:$serial"
        } catch (t: Throwable) {
            // ignore
        }
        return "$salt:$serial"
    }

    enum class State {
        WIFI, MOBILE, BLOCKED, NOT_CONNECTED
    }

    enum class Signal {
        NO, STRONG, WEAK, POOR
    }

    enum class LocationMode {
        NO, GPS_ONLY, NETWORK_ONLY, GPS_NETWORK
    }
}
