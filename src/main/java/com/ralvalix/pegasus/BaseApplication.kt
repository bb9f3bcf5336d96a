/*
 * Sets up process-wide services when the app starts. attachBaseContext runs first, installing a
 * TLS default socket factory for HttpsURLConnection and MultiDex. onCreate then lets Dagger inject
 * fields, loads the SQLCipher libraries and registers reporting, Facebook and the lifecycle
 * tracker.
 */
package com.ralvalix.pegasus

import android.content.Context
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.ralvalix.pegasus.di.DaggerAppComponent
import com.ralvalix.pegasus.data.source.db.DeviceDB
import com.ralvalix.pegasus.data.source.db.QUpDB2
import com.mivitra.analytics.ReportManager
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.library.LifecycleTracker
import com.mivitra.lib.library.util.TLSSocketFactory

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

import net.sqlcipher.database.SQLiteDatabase

/**
 * This is your vanilla Application class. Any custom implementation(s) should be made here.
 */
class BaseApplication : DaggerApplication() {

    @Inject
    @JvmField
    var mAppLifecycleTracker : LifecycleTracker? = null

    override fun onCreate() {
        // Must stay first: DaggerApplication injects this class here, so mAppLifecycleTracker is
        // set before the non-null assertion below.
        super.onCreate()
        // Native libraries must be loaded before any database is opened, as QUpDB2 does two lines
        // below.
        SQLiteDatabase.loadLibs(this)
        // Logger
        Logger.init(Log.INFO, false)
        // Crash and event reports go to the stored report server (Retrofit needs the closing "/").
        QUpDB2(this).apply { ReportManager.register(this@BaseApplication, DeviceDB.serverReport(getWritableDatabase()) + "/") }.close()

        // Facebook
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)

        // Application Tracker
        ProcessLifecycleOwner.get().lifecycle.addObserver(mAppLifecycleTracker!!)
    }

    /**
     * Initialize Dagger2.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        // Fills mAppLifecycleTracker from the graph.
        component.inject(this)
        return component
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            // If creating the factory throws SSLException, the platform default stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(TLSSocketFactory())
        } catch (ex: SSLException) {
            ex.printStackTrace()
        }
        // Install multiDex
        try {
            // Any failure is swallowed so startup continues.
            MultiDex.install(this)
        } catch (ignored: Throwable) {
        }
    }

    fun getContext(): Context? {
        // Null if the tracker is not injected yet.
        return mAppLifecycleTracker?.context
    }
}
