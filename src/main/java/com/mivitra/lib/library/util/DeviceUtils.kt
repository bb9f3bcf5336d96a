/*
 * Groups stateless device and app helpers on one Kotlin object, most marked @JvmStatic for Java
 * callers. getDeviceId tries the telephony identifier and falls back to ANDROID_ID. getCountry
 * checks isNotGranted before using TelephonyManager, then tries parseNumber, the network ISO and
 * finally the default locale. encrypt and decrypt share the private INIT_VECTOR and need the same
 * key to round-trip, while isMiUi relies on getSystemProperty running a shell getprop.
 */
package com.mivitra.lib.library.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray

import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mivitra.lib.library.Country

import io.reactivex.functions.Consumer

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic

/**
 * Holds no mutable state; its only field is the constant INIT_VECTOR that encrypt and decrypt
 * read.
 */
object DeviceUtils {

    @JvmStatic
    fun getDeviceId(paramContext: Context): String {
        // getTelephonyDeviceId returns null both when READ_PHONE_STATE is missing and when the
        // telephony call throws, so either case falls through to ANDROID_ID.
        val deviceId = getTelephonyDeviceId(paramContext)
        // isNullOrEmpty also sends an empty identifier to the ANDROID_ID fallback.
        return if (deviceId.isNullOrEmpty()) Settings.Secure.getString(
            paramContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) else deviceId
    }

    @JvmStatic
    fun checkPlayServices(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    private fun getTelephonyDeviceId(paramContext: Context): String? {
        // TelephonyManager is touched only when READ_PHONE_STATE is granted; otherwise the result
        // is null.
        return if (ContextCompat.checkSelfPermission(paramContext,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            var deviceID: String? = null
            val telephonyManager = paramContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Any Throwable from either identifier call leaves deviceID null instead of reaching
            // the caller.
            try {
                // API 26 and up read imei, older releases read deviceId.
                deviceID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    telephonyManager.imei
                } else {
                    telephonyManager.deviceId
                }
            } catch (ignored: Throwable) {
            }
            deviceID
        } else null
    }

    /**
     * Get device country ISO code
     *
     * @param paramContext context
     * @return ISO 3166 compliant country code in uppercase
     */
    @JvmStatic
    fun getCountry(paramContext: Context): String? {
        var telephonyManager: TelephonyManager? = null
        // isNotGranted checks the app op as well as the runtime permission; when either fails,
        // telephonyManager stays null and the method ends up using the locale.
        if (!isNotGranted(paramContext, Manifest.permission.READ_PHONE_STATE)) {
            telephonyManager =
                paramContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }

        // Try to parse phone number to get country code
        var country: String? = null

        if (telephonyManager != null) {
            val number = telephonyManager.line1Number
            // Skips empty numbers and all-zero numbers such as "000", which cannot yield a region.
            if (!TextUtils.isEmpty(number) && !"^0*$".toRegex().matches(number)) {
                country = parseNumber(number)
            }
        }

        // Reached when there is no number, the number was skipped, or parsing gave no region; an
        // empty network ISO also falls back to the locale.
        if (country == null) {
            // Parsing failed: get mobile network country iso code, or the locale's country
            country = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
        }
        // Locale.ROOT keeps uppercasing independent of locale rules, e.g. "my" becomes "MY"; an
        // empty locale country comes back as an empty string, not null.
        return country?.uppercase(Locale.ROOT)
    }

    /**
     * Get country code from phone number
     *
     * @param number phone number
     * @return ISO 3166 compliant country code
     */
    @JvmStatic
    private fun parseNumber(number: String?): String? {
        if (number == null) {
            return null
        }
        // Parsing with a null default region only succeeds for numbers in international form with
        // a leading "+", e.g. "+60123456789"; other numbers throw NumberParseException and yield
        // null.
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try {
            val regionCode = phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtil.parse(number, null))
            // A null region code returns null so getCountry moves on to its fallbacks.
            regionCode ?: return null
        } catch (e: NumberParseException) {
            // Parsing error, just ignore it
            null
        }
    }

    @JvmStatic
    fun isAppVisible(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var visible = false
        try {
            // Only the top task is asked for; any exception from the call leaves visible false.
            val taskInfo = activityManager.getRunningTasks(1)
            if (taskInfo.isNotEmpty()) {
                val topActivity: ComponentName? = taskInfo[0].topActivity
                // A null topActivity compares as null against the package name, so the result is
                // false.
                visible = topActivity?.packageName == context.packageName
            }
        } catch (ignored: Exception) {
        }
        return visible
    }

    @JvmStatic
    fun isLastActivityInStack(context: Context): Boolean {
        val recentTaskList = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(10)
        // Reads only the first entry, so an empty list throws; true only when that task holds
        // exactly one activity whose class is the runtime class of context, which therefore has to
        // be the Activity itself.
        return recentTaskList[0].numActivities == 1 && recentTaskList[0].topActivity?.className == context.javaClass.name
    }

    @JvmStatic
    fun isDeviceLocked(context: Context): Boolean {
        // A screen that is off or non-interactive counts as locked; API 20 and up use
        // isInteractive, older releases isScreenOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            isDeviceLockedAPI20(context)
        } else {
            !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isScreenOn
        }
    }

    /**
     * NewApi is suppressed because isInteractive needs API 20; isDeviceLocked performs that check
     * before calling.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun isDeviceLockedAPI20(context: Context): Boolean {
        return !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
    }

    @JvmStatic
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service; a match needs both the class name and this
        // app's package, so a same-named class in another app does not count.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className && context.packageName == service.service.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Uses AES/CBC/PKCS5 padding with the key's default-charset bytes as the AES key, so the key
     * must encode to 16, 24 or 32 bytes; any failure returns null. Output is Base64 with DEFAULT
     * flags, which inserts line breaks.
     */
    @JvmStatic
    fun encrypt(encrypted: String, key: String): String? {
        var encryptedString: String? = null
        try {
            val iv = IvParameterSpec(INIT_VECTOR.toByteArray())
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypt = cipher.doFinal(encrypted.toByteArray())
            val encryptArray = Base64.encode(encrypt, Base64.DEFAULT)
            encryptedString = String(encryptArray)
        } catch (ignored: Throwable) {
        }
        return encryptedString
    }

    @JvmStatic
    fun decrypt(decrypted: String, key: String): String? {
        var decryptedString: String? = null
        try {
            // Builds the IV from the same INIT_VECTOR as encrypt; both must match for a round
            // trip.
            val iv = IvParameterSpec(INIT_VECTOR.toByteArray())
            val skeySpec = SecretKeySpec(key.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            // DEFAULT decoding accepts the line breaks encrypt emits; a wrong key or corrupt input
            // fails on padding and returns null.
            val decrypt = cipher.doFinal(Base64.decode(decrypted, Base64.DEFAULT))
            decryptedString = String(decrypt)
        } catch (ignored: Throwable) {
        }
        return decryptedString
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A null activeNetworkInfo, meaning no network, compares unequal and gives false.
        return activeNetwork?.state == NetworkInfo.State.CONNECTED
    }

    @JvmStatic
    fun isMiUi(): Boolean {
        // Any non-empty first line from getprop counts as MIUI; an empty line or no output gives
        // false.
        return !TextUtils.isEmpty(getSystemProperty())
    }

    private fun getSystemProperty(): String? {
        var miuiVersionName: String? = null
        var buildProperties: BufferedReader? = null
        var process: java.lang.Process? = null
        try {
            // Runs getprop in a child process and keeps only the first line of its output.
            process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
            buildProperties = BufferedReader(
                InputStreamReader(
                    process.inputStream),
                1024)
            miuiVersionName = buildProperties.readLine()
            buildProperties.close()
        } catch (ignored: Throwable) {
        } finally {
            // The finally block closes the reader and destroys the process even when exec or
            // readLine throws; closing twice is harmless.
            try {
                buildProperties?.close()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
            process?.destroy()
        }
        return miuiVersionName
    }

    @JvmStatic
    fun isTnGInstalled(activity: Activity): Boolean {
        // An absent package throws NameNotFoundException, mapped to false; other exceptions
        // propagate. On API 30 and up a package not visible to this app is reported as absent.
        return try {
            activity.packageManager.getPackageInfo("my.com.tngdigital.ewallet",
                PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWazeInstalled(activity: Activity): Boolean {
        return try {
            activity.packageManager.getPackageInfo("com.waze", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isGoogleServiceInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.google.android.gms",
                PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Check if permission is granted, checking both the app op and the runtime permission.
     *
     * @param context android context
     * @param permission android permission to check
     *
     * @return true if permission is not granted
     */
    @JvmStatic
    fun isNotGranted(context: Context, permission: String) : Boolean {
        // Permissions with no app op give a null op and are reported as granted without a runtime
        // check.
        val op = AppOpsManagerCompat.permissionToOp(permission)
        return if (op == null) {
            false
        } else {
            val noteOp = AppOpsManagerCompat.noteOp(context, op, Process.myUid(), context.packageName)
            // Counts as not granted when either the app op is not MODE_ALLOWED or the runtime
            // check fails; noteOp also records the op as used.
            noteOp != AppOpsManagerCompat.MODE_ALLOWED || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    fun isPermissionGranted(grantPermissions: Array<out String>, grantResults: IntArray, permission: String): Boolean {
        // Expects the parallel arrays from a permission result; the first matching entry decides,
        // and a permission missing from grantPermissions returns false.
        grantPermissions.forEachIndexed { index, _ ->
            if (permission == grantPermissions[index]) {
                return grantResults[index] == PackageManager.PERMISSION_GRANTED
            }
        }
        return false
    }

    @JvmStatic
    fun isPermissionGranted(grantPermissions: Array<out String>, grantResults: IntArray, permission: Array<String>): Boolean {
        // Every listed permission must be granted; an empty array gives 0 == 0, so true.
        var granted = 0
        permission.forEach {
            if (isPermissionGranted(grantPermissions, grantResults, it)) {
                granted += 1
            }
        }
        return granted == permission.size
    }

    /**
     * A little util to convert RxJava Consumer to Kotlin lambda
     *
     * just implement consumer and use the fromConsumer function
     * like that :
     *
     *  fromConsumer(MyConsumerImpl()) into aFlowable
     */
    @JvmStatic
    fun <T> fromConsumer(callable: Consumer<T>): (T) -> Unit = {
        try {
            // Exceptions from accept are printed and swallowed, so they never reach the stream;
            // Errors are not caught.
            callable.accept(it)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T : Serializable?> deepCopy(obj: T): T? {
        // Copies by serializing into memory and reading back, so the whole object graph must be
        // Serializable or an exception propagates; null returns null.
        if (obj == null) {
            return null
        }
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(obj)
        oos.close()

        val bais = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bais)
        return ois.readObject() as T
    }

    /**
     * Shared IV source for encrypt and decrypt.
     */
    private const val INIT_VECTOR : String = "mivitra12345678"

    /**
     * Load all countries from countries.dat
     */
    fun loadCountries(context: Context): Pair<ArrayList<Country>, SparseArray<ArrayList<Country>>> {
        val countryCodeMap = SparseArray<ArrayList<Country>>()

        // 233 is only an initial capacity; more lines simply grow the list.
        val countries = ArrayList<Country>(233)

        var reader: BufferedReader? = null
        try {
            val file = context.applicationContext.assets.open("countries.dat")
            reader = BufferedReader(InputStreamReader(file, "UTF-8"))

            // readLines reads the whole file before any Country is built; each line becomes one
            // Country carrying its zero-based line index.
            reader.readLines().forEachIndexed { index, line ->
                val country = Country(line, index)
                countries.add(country)

                // Several countries can share one dialling code, so each key maps to a list that
                // is created on first use.
                var countriesList = countryCodeMap.get(country.mCountryCode)
                if (countriesList == null) {
                    countriesList = ArrayList()
                    countryCodeMap.put(country.mCountryCode, countriesList)
                }

                countriesList.add(country)
            }
        } catch (ioe: IOException) {
            // Unreadable file: keep what was loaded so far
        } finally {
            try {
                // Closing in finally releases the asset stream on both success and IOException.
                reader?.close()
            } catch (ignor: IOException) {
            }
        }

        return Pair(countries, countryCodeMap)
    }
}
