package com.ralvalix.pegasus

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.data.network.event.SocketEvent
import com.ralvalix.pegasus.data.network.response.ForceUpdate
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.ui.banner.BannerDialog
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.launch.LauncherActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.ui.update.UpdateActivity
import com.ralvalix.pegasus.ui.update.UpdateFragment
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.BusProvider
import com.mivitra.lib.library.LifecycleTracker
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.mapprovider.database.LocationDB
import com.mivitra.mapprovider.utils.LocationUtils
import com.squareup.otto.Subscribe
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base of every screen: lays out [getDefaultLayout], binds the [Header] toolbar, hands the screen's
 * view model (shared with its fragments) out through [obtainViewModel], enforces the location
 * permission and mode before calling [gpsEnable], and reacts to the socket's session events
 * (kick-out, deleted account, forced update).
 */
abstract class AppActivity2<T : AppViewModel> : DaggerAppCompatActivity() {

    @Inject
    lateinit var mAppLifecycleTracker: LifecycleTracker

    @Inject
    lateinit var bus: BusProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var presenter: T? = null

    /**
     * The layout's [Header] (id `header`), or the one a fragment hands over with [setToolbar].
     */
    var header: Header? = null

    val toolbar: Toolbar?
        get() = header?.toolBar

    private var qUpService: QUpService? = null

    abstract fun getDefaultLayout(): Int

    abstract fun getViewModel(): Class<T>

    /**
     * Called once the location permission is granted and the required location mode is on.
     */
    open fun gpsEnable() {}

    fun obtainViewModel(): T = ViewModelProvider(this, viewModelFactory).get(getViewModel())

    /**
     * Session events come from the socket on the bus. Otto only looks at the registered object's
     * own class, so they go to this holder rather than to the subclass.
     */
    private val socketListener = object {
        @Subscribe
        fun onSocketEvent(event: SocketEvent) {
            handleSocketEvent(event)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            qUpService = (service as? QUpService.LocalService)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            qUpService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getDefaultLayout())
        findViewById<View>(R.id.header)?.let { if (it is Header) setToolbar(it) }
        toolbar?.let { setSupportActionBar(it) }
        presenter = obtainViewModel()
        // Promotional banner pop-up (shown until the passenger closes it, once per placement).
        presenter?.banners?.observe(this, Observer { banners ->
            banners.firstOrNull()?.let { banner ->
                if (!isFinishing) BannerDialog(this).apply { loadImage(banner.imageUrl, this@AppActivity2, banner) }.show()
            }
        })
        presenter?.getBanners(if (this is HomeActivity) Banner.ApplyTo.HOME else Banner.ApplyTo.OTHER)
        bus.register(this)
        // Binds without creating: the service is started elsewhere (sign-in, startServiceNotRunning).
        bindService(Intent(this, QUpService::class.java), serviceConnection, 0)
    }

    override fun onResume() {
        super.onResume()
        mAppLifecycleTracker.onActivityResume(this)
        bus.register(socketListener)
        checkLocation()
    }

    override fun onPause() {
        bus.unregister(socketListener)
        super.onPause()
    }

    override fun onDestroy() {
        bus.unregister(this)
        try {
            unbindService(serviceConnection)
        } catch (ignore: Throwable) {
        }
        super.onDestroy()
    }

    /**
     * The screen's fragment handles back first (e.g. closing an inner view); otherwise the
     * activity does.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as? AppFragment2<*>
        if (fragment?.back() == true) return
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // region LOCATION
    private fun checkLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.isProviderEnabled(this, REQUEST_LOCATION, presenter?.locationMode ?: 13) { gpsEnable() }
        } else {
            LocationUtils.requestPermission(this, REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationUtils.isProviderEnabled(this, REQUEST_LOCATION, presenter?.locationMode ?: 13) { gpsEnable() }
        }
    }

    /**
     * Answers once, after the caller has returned (like the service's answer): the location
     * service's last fix when it runs, else the last stored fix, else null.
     */
    fun getLastLocation(location: (Location?) -> Unit) {
        val service = qUpService
        if (service != null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            service.getLastLocation { location(it ?: LocationDB.getInstance(this).lastKnowLocation) }
        } else {
            Handler(Looper.getMainLooper()).post { location(LocationDB.getInstance(this).lastKnowLocation) }
        }
    }

    fun startShareLocation(location: Location?) {
        qUpService?.startShareLocation(location)
    }

    fun startServiceNotRunning() {
        if (!DeviceUtils.isMyServiceRunning(this, QUpService::class.java)) {
            try {
                startService(Intent(this, QUpService::class.java).putExtra("startByUser", true))
            } catch (ignore: Throwable) {
            }
        }
    }
    // endregion

    // region TOOLBAR
    fun setToolbar(header: Header) {
        this.header = header
    }

    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
    }

    fun hideTitle() {
        header?.hideTitle()
    }

    fun showTitle() {
        header?.showTitle()
    }

    fun setHeaderVisibility(visibility: Int) {
        header?.visibility = visibility
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        header?.setTitle(title)
    }

    fun setSubtitle(subTitle: CharSequence) {
        header?.setSubTitle(subTitle)
    }
    // endregion

    // region KEYBOARD
    fun showKeyboard(view: View) {
        view.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val token = (currentFocus ?: window.decorView).windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }
    // endregion

    // region CALL
    fun startCall(phone: String?) {
        if (phone.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (ex: Throwable) {
            showToastRed(R.string.device_not_support_call, true)
        }
    }

    /**
     * VoIP through the app when a SIP address is given, a regular call when a number is given; with
     * both (and [showPhoneCall]) the user picks one.
     */
    fun showCallOption(voipSIP: String?, phone: String?, name: String?, showPhoneCall: Boolean = true, bookId: String? = null) {
        val voipCall = { QUpVoipImpl.checkAndCall(this, presenter!!.repository, voipSIP, name, bookId) }
        when {
            voipSIP.isNullOrEmpty() -> startCall(phone)
            !showPhoneCall || phone.isNullOrEmpty() -> voipCall()
            else -> AlertDialog.Builder(this)
                .setItems(arrayOf(getString(R.string.call_via_app), getString(R.string.call_via_phone))) { _, which ->
                    if (which == 0) voipCall() else startCall(phone)
                }
                .show()
        }
    }

    fun cancelNotification() {
        NotificationManagerCompat.from(this).cancelAll()
    }
    // endregion

    // region SESSION
    private fun handleSocketEvent(event: SocketEvent) {
        if (isFinishing) return
        when (event.status) {
            "duplicatedAccount" -> toSignIn(getString(R.string.duplicated_account))
            "doAnything" -> toSignIn(event.data as? String)
            "deletedAccount" -> toSignIn(getString(R.string.deleted_customer, getString(R.string.app_name)))
            "reconnect" -> when (event.action) {
                // 7: the app is older than the fleet allows (a sign-in's answer or a push); 3: the stored
                // sign-in was refused; 17: the account was deleted (after 3 and 17 the user data is gone).
                // The launcher answers these codes itself, the sign-in screen 3 and 17.
                SignInResponse.NEW_APP_RELEASE -> if (this !is LauncherActivity) {
                    val packageId = (event.data as? ForceUpdate)?.packageId ?: (event.data as? SignInResponse)?.packageId
                    val whatIsNew = (event.data as? ForceUpdate)?.whatIsNew ?: (event.data as? SignInResponse)?.whatIsNew
                    startActivity(UpdateActivity.getIntent(this, UpdateFragment.FORCE_UPDATE, packageId, whatIsNew))
                    finish()
                }
                3 -> if (this !is SignInActivity && this !is LauncherActivity) toSignIn(null)
                SignInResponse.ACCOUNT_DELETED -> if (this !is SignInActivity && this !is LauncherActivity) toSignIn(getString(R.string.deleted_customer, getString(R.string.app_name)))
            }
        }
    }

    private fun toSignIn(msg: String?) {
        startActivity(SignInActivity.getIntent(this, msg)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
    // endregion

    companion object {
        private const val REQUEST_LOCATION = 1001

        /**
         * Whether the banner pop-up may still show on the home screen / other screens in this
         * session; sign-in sets both, closing a banner clears its own.
         */
        @JvmField
        var showBannerHome = true

        @JvmField
        var showBannerOther = true

        fun isShowBannerHome(): Boolean = showBannerHome

        fun isShowBannerOther(): Boolean = showBannerOther

        fun setShowBannerHome(show: Boolean) {
            showBannerHome = show
        }

        fun setShowBannerOther(show: Boolean) {
            showBannerOther = show
        }
    }
}
