/*
 * Collects event reports in a local ReportDB and uploads them in the background. `register` must
 * run first: it creates the DB and API client, records the start time, loads `Constants`, installs
 * the crash handler and starts the upload loop. `report` builds a JSON record from an event, its
 * info and the device fields in `Constants`, then stores it. `submitStackTraces` posts the stored
 * entries as one JSON array and deletes them once the server accepts them. State lives in the
 * singleton's fields, and `haveLog` ends the loop when the store reads empty.
 */
package com.mivitra.analytics

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.jvm.JvmStatic

object ReportManager {

    /**
     * Upload loop handle; a new loop starts only when there is none or the previous one has
     * finished.
     */
    private var disposable: Job? = null
    private var reportDB: ReportDB? = null
    private var api: HttpURLConnectionBuilder.HttpReport? = null
    /**
     * Set only on the first `register` call and sent as initTime by `report`; before that it is 0,
     * which formats as the epoch.
     */
    private var initializeTimestamp: Long = 0
    private var haveLog = true
    private var url: String? = null

    @JvmStatic
    fun register(context: Context, urlString: String) {
        // Each dependency is created only on the first call, and later calls keep it.
        if (reportDB == null)
            reportDB = ReportDB.getInstance(context)

        if (initializeTimestamp == 0L)
            initializeTimestamp = System.currentTimeMillis()

        if (api == null)
            api = HttpURLConnectionBuilder.createApi(urlString, HttpURLConnectionBuilder.HttpReport::class.java)

        url = urlString

        // Must come before `registerHandler`, which needs APP_VERSION and APP_PACKAGE to be
        // loaded.
        Constants.loadFromContext(context)

        registerHandler()

        checkAndSendLog()

    }

    private fun checkAndSendLog(){
        if(disposable == null || disposable?.isActive == false) {
            // Reset so a loop that stopped after an empty read can run again; `report` itself
            // never restarts the loop.
            haveLog = true

            // Keeps sending stored logs every 2 seconds until the database is empty
            disposable = CoroutineScope(Dispatchers.IO).launch {
                try {
                    while (haveLog) {
                        submitStackTraces()
                        delay(2000)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun registerHandler() {
        if (!TextUtils.isEmpty(Constants.APP_VERSION) && !TextUtils.isEmpty(Constants.APP_PACKAGE)) {
            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Prevents repeated `register` calls from wrapping the handler twice; the previous
            // handler is passed on to `ExceptionHandler`.
            if (currentHandler !is ExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(ExceptionHandler(currentHandler))
            }
        }
    }

    suspend fun submitStackTraces() {

        // A failed read is treated like an empty store, so it also stops the loop.
        val log: HashMap<String, JsonElement>? = try {reportDB?.log} catch (e: Throwable){null}

        if (log == null || log.isEmpty()){
            haveLog = false
            return
        }

        try {
            val jsonArray = JsonArray()

            for(item in log.values)
                jsonArray.add(item)

            val response = api?.callReport(jsonArray)
            Log.e("ReportManager", "response: ${response?.code}, ${log.size}")

            // Any other code keeps the rows for the next pass, two seconds later.
            if (response != null && response.code == 200) {
                ReportDB.LIMIT = ReportDB.DEFAULT_LIMIT
                reportDB?.deleteRow(log)
            }

        } catch (e: Throwable) {
            e.printStackTrace()
            // Payload too large: shrink the batch, or drop it once it cannot shrink further
            if(e is HttpException && e.code() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE){
                // Starting from 11, LIMIT falls to 6 and then 1 on successive 413 responses; the
                // next 413 deletes the batch instead.
                if(ReportDB.LIMIT <= 1) {
                    reportDB?.deleteRow(log)
                }else{
                    ReportDB.LIMIT-=5
                }
            }
        }
    }

    fun report(event: String, info: Any?) {

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

        var stacktrace: String? = null
        val reportObj = JSONObject()
        var infoObj = JSONObject()

        // A JSONObject is copied through `toString`, so the caller's object is left unchanged;
        // null or other types add only the device fields.
        when(info){
            is Throwable -> {
                stacktrace = Log.getStackTraceString(info)
            }
            is JSONObject -> {
                infoObj = JSONObject(info.toString())
            }
            is String ->{
                stacktrace = info
            }
        }

        if (!TextUtils.isEmpty(stacktrace))
            infoObj.put("stacktrace", stacktrace)

        infoObj.put("platform", "android")
        infoObj.put("osBuild", Constants.ANDROID_BUILD)
        infoObj.put("osVersion", Constants.ANDROID_VERSION)
        infoObj.put("networkSignal", Constants.NETWORK_SIGNAL)
        infoObj.put("gpsSignal", Constants.GPS_SIGNAL)
        infoObj.put("locationMode", Constants.LOCATION_MODE)
        infoObj.put("networkState", Constants.NETWORK_STATE)
        infoObj.put("initTime", formatter.format(Date(initializeTimestamp)))
        infoObj.put("ignoreBattery", Constants.IGNORE_BATTERY)
        infoObj.put("drawOverLays", Constants.DRAW_OVER_LAYS)
        infoObj.put("enableNotification", Constants.ENABLE_NOTIFICATION)

        reportObj.put("event", event)
        reportObj.put("version", Constants.APP_VERSION_NAME)
        reportObj.put("from", Constants.APP_PACKAGE)
        reportObj.put("ime", Constants.IME)
        reportObj.put("manufacturer", Constants.PHONE_MANUFACTURER)
        reportObj.put("time", formatter.format(Date()))
        reportObj.put("info", infoObj)

        // Only stored here; the entry is sent by a running loop or after the next `register`.
        reportDB?.addLog(reportObj.toString())
    }
}
