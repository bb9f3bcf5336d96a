/*
 * Checks that Google Play services and the device's location providers satisfy a requested
 * location mode, and if they don't, guides the user to fix them. isProviderEnabled reads the Play
 * services status and then calls checkRequiredMode. That method compares getLocationMode against
 * the requested mode and either invokes the listener or launches SettingActivity. SettingActivity
 * shows a SettingDialog that links to the system location settings or to LocationAdviceActivity's
 * web guide, and it re-checks the mode on each resume, finishing once the mode matches. Separate
 * helpers request the location permission behind a rationale dialog, show a mock-location error,
 * and choose the better of two location fixes.
 */
package com.mivitra.mapprovider.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mivitra.mapprovider.R
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

object LocationUtils {
    @JvmStatic
    fun isProviderEnabled(
        context: FragmentActivity,
        requestId: Int,
        requiredMode: Int = 13,
        listener: () -> Unit
    ): Unit = with(context) {
        // The Play services status only gates whether the mode check runs. SERVICE_INVALID and
        // SERVICE_MISSING still reach the mode check, so the listener can fire even without usable
        // Play services.
        with(GoogleApiAvailability.getInstance()) {
            val status = isGooglePlayServicesAvailable(context)
            when (status) {
                ConnectionResult.SUCCESS -> {
                    // startRequired takes its default of true here, so a mode mismatch opens
                    // SettingActivity instead of calling the listener.
                    checkRequiredMode(requiredMode, listener = listener)
                }
                ConnectionResult.SERVICE_INVALID -> {
                    checkRequiredMode(requiredMode, true, listener = listener)
                }
                ConnectionResult.SERVICE_MISSING -> {
                    checkRequiredMode(requiredMode, true, listener = listener)
                }
                else -> {
                    // For a user-resolvable status the listener is not called here. The Play
                    // services dialog reports its outcome to the host activity under requestId,
                    // and the caller has to resume its flow from there.
                    if (isUserResolvableError(status)) {
                        ErrorDialogFragment.newInstance(
                            requestId,
                            status
                        ).show(supportFragmentManager, "errorDialog")
                    } else {
                        // An unresolvable status still calls the listener, so the caller continues
                        // without Play services.
                        listener()
                    }
                }
            }
        }
    }

    // Required mode 13 accepts GPS with or without network; modes 1 and 3 need exactly that location mode.
    private fun FragmentActivity.checkRequiredMode(
        requiredMode: Int,
        startRequired: Boolean = true,
        listener: () -> Unit
    ) {
        // Example: GPS on and network off gives mode 3. With requiredMode 13 the first case calls
        // the listener. With requiredMode 1 no case matches, so the settings screen is started.
        val locationMode = getLocationMode(this)
        when {
            locationMode in arrayOf(1, 3)
                    && requiredMode == 13 ->
                listener()
            locationMode == 1 && requiredMode == 1 ->
                listener()
            locationMode == 3 && requiredMode == 3 ->
                listener()
            // When nothing matches and startRequired is false, the method does nothing and the
            // listener is not called. SettingActivity depends on this to keep waiting. Any failure
            // to start the activity is ignored.
            startRequired -> try {
                startActivity(SettingActivity.getIntent(this, requiredMode))
            } catch (error: Throwable) {
            }
        }
    }

    /** Returns 1 when GPS and network are both enabled, 2 for network only, 3 for GPS only and 0 otherwise. */
    @JvmStatic
    fun getLocationMode(context: Context): Int = with(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager) {
        // Example: only the network provider enabled gives false/true, so the second case returns
        // 2.
        val isGpsEnable = isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnable = isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        when {
            isGpsEnable && isNetworkEnable -> 1
            isNetworkEnable -> 2
            isGpsEnable -> 3
            else -> 0
        }
    }

    /**
     * Wraps the Play services error dialog in a DialogFragment so the fragment manager can
     * recreate it. The request and error codes live only in the arguments.
     */
    class ErrorDialogFragment : DialogFragment() {

        companion object {

            private const val ARGUMENT_REQUEST_CODE = "requestCode"
            private const val ERROR_CODE = "errorCode"

            /**
             * The values go into the arguments Bundle rather than fields because a recreated
             * fragment is rebuilt through the no-arg constructor and gets back only its arguments.
             * Both the fragment and the inner dialog are made non-cancelable.
             */
            fun newInstance(requestCode: Int, errorCode: Int) = ErrorDialogFragment().apply {
                isCancelable = false
                arguments = Bundle().apply {
                    putInt(ARGUMENT_REQUEST_CODE, requestCode)
                    putInt(ERROR_CODE, errorCode)
                }
            }

        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // arguments!! relies on creation through newInstance; a fragment built directly would
            // throw here.
            with(arguments!!) {
                val requestCode = getInt(ARGUMENT_REQUEST_CODE)
                val errorCode = getInt(ERROR_CODE)

                return GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode).apply {
                    setCancelable(false)
                }
            }
        }

    }

    /**
     * Hosts the settings prompt and stays open until the location mode satisfies requiredMode,
     * then finishes itself.
     */
    class SettingActivity : AppCompatActivity() {

        /**
         * The default of 13 matches the fallback used by every "requiredMode" extra read in this
         * object.
         */
        private var requiredMode: Int = 13

        companion object {
            fun getIntent(context: Context, requiredMode: Int = 13): Intent {
                return Intent(context, SettingActivity::class.java)
                        .putExtra("requiredMode", requiredMode)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A missing extra falls back to 13, the most permissive mode.
            requiredMode = intent.getIntExtra("requiredMode", 13)
            showDialog()
        }

        /**
         * When a new intent reaches an already running instance, it updates the mode. A dialog is
         * added only if none is showing, so repeated launches don't stack dialogs.
         */
        override fun onNewIntent(intent: Intent?) {
            super.onNewIntent(intent)
            if (intent == null) {
                return
            }
            requiredMode = intent.getIntExtra("requiredMode", 13)

            if (supportFragmentManager.findFragmentByTag("SettingDialog") == null) {
                showDialog()
            }
        }


        private fun showDialog() {
            SettingDialog.newInstance(true, requiredMode).show(supportFragmentManager, "SettingDialog")
        }

        /**
         * Runs after onCreate and again when the user returns from the system settings. Passing
         * false means a still-wrong mode doesn't relaunch this activity, and a matching mode
         * finishes it, even on the very first resume.
         */
        override fun onResume() {
            super.onResume()
            checkRequiredMode(requiredMode, false) {
                finish()
            }
        }
    }

    /**
     * Asks the user to change the location settings, with the message chosen by requiredMode. It
     * can also finish its host activity when dismissed.
     */
    class SettingDialog : DialogFragment() {
        private var mFinishActivity = false
        private var requiredMode = 13

        companion object {

            private const val ARGUMENT_FINISH_ACTIVITY = "finish"

            fun newInstance(finishActivity: Boolean, requiredMode: Int = 13) = SettingDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity)
                    putInt("requiredMode", requiredMode)
                }
            }

        }

        /**
         * The message depends on the mode: 3 shows the GPS-only text, 13 the high-accuracy-or-GPS
         * text, and every other value, including 1, the general text.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            with(arguments!!) {
                mFinishActivity = getBoolean(ARGUMENT_FINISH_ACTIVITY)
                requiredMode = getInt("requiredMode", 13)
            }
            with(activity!!) {
                return AlertDialog.Builder(this, R.style.AppCompat_AlertDialog)
                        .setCancelable(false)
                        .setMessage(when (requiredMode) {
                            3 -> R.string.setting_location_gps
                            13 -> R.string.setting_location_high_gps
                            else -> R.string.setting_location
                        })
                        .setNeutralButton(R.string.how) { _, _ ->
                            this@SettingDialog.startActivity(LocationAdviceActivity.getIntent(this, requiredMode))
                        }
                        .setPositiveButton(R.string.go_setting) { _, _ ->
                            this@SettingDialog.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                        .create()
            }
        }

        /**
         * Tapping either button dismisses the dialog, so when finishActivity was true, onDismiss
         * finishes the host right after the settings or guide screen is started.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            val activity = activity
            if (mFinishActivity && activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * Shows a web setup guide whose page depends on the OS version and requiredMode.
     */
    class LocationAdviceActivity : AppCompatActivity() {
        companion object {
            fun getIntent(context: Context, requiredMode: Int): Intent {
                return Intent(context, LocationAdviceActivity::class.java)
                        .putExtra("requiredMode", requiredMode)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.location_advice_act)
            val requiredMode = intent.getIntExtra("requiredMode", 13)
            val wv = findViewById<WebView>(R.id.wvTerm)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            val ab = supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.title = ""
            }
            wv.getSettings().setUseWideViewPort(true)
            wv.getSettings().setJavaScriptEnabled(true)
            // Android 9 (P) and later get one set of pages and older releases another. Within each
            // set, mode 3 maps to the GPS-only page, 13 to the general page, and any other mode to
            // the high-accuracy page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                wv.loadUrl(when (requiredMode) {
                    3 -> "https://static.example/guide/LocationSettingGuide_Android_9.0_GPS_only.html"
                    13 -> "https://static.example/guide/LocationSettingGuide_Android_9.0.html"
                    else -> "https://static.example/guide/LocationSettingGuide_Android_9.0_High_accuracy.html"
                })

            } else {
                wv.loadUrl(when (requiredMode) {
                    3 -> "https://static.example/guide/LocationSettingGuide_Android_4.4_GPS_only.html"
                    13 -> "https://static.example/guide/LocationSettingGuide_Android_4.4.html"
                    else -> "https://static.example/guide/LocationSettingGuide_Android_4.4_High_accuracy.html"
                })
            }
        }

        /**
         * finish() on Up returns the user to whatever screen started the guide.
         */
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            // Respond to the action bar's Up/Home button
            when (item.getItemId()) {
                android.R.id.home -> finish()
            }
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Explains why location access is needed before asking again. Its OK button always requests
     * ACCESS_FINE_LOCATION, whatever permission the caller passed to requestPermission.
     */
    class RationaleDialog : DialogFragment() {

        companion object {

            private const val ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode"
            private const val ARGUMENT_FINISH_ACTIVITY = "finish"

            fun newInstance(
                requestCode: Int, finishActivity: Boolean
            ) = RationaleDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode)
                    putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity)
                }
            }

        }

        private var mFinishActivity = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val requestCode: Int
            with(arguments!!) {
                requestCode = getInt(ARGUMENT_PERMISSION_REQUEST_CODE)
                mFinishActivity = getBoolean(ARGUMENT_FINISH_ACTIVITY)
            }
            with(activity!!) {
                return AlertDialog.Builder(this, R.style.AppCompat_AlertDialog)
                        .setMessage(R.string.requesting_location_access_rationale)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            ActivityCompat.requestPermissions(
                                    this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode
                            )
                            // Clearing the flag keeps onDismiss from finishing the activity, so
                            // the host stays alive to receive the permission result for
                            // requestCode.
                            mFinishActivity = false
                        }
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            mFinishActivity = false
                            // Cancel finishes the activity and then ends the whole process, so the
                            // app stops entirely rather than running without the permission.
                            activity!!.finish()
                            System.runFinalization()
                            exitProcess(0)
                        }.create()
            }
        }

        /**
         * Reached only when a button did not clear the flag first. With both buttons clearing it,
         * this finish is skipped after either choice.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            val activity = activity
            if (mFinishActivity && activity != null) {
                activity.finish()
            }
        }

    }

    /**
     * Informs the user that a mock location was detected. Its only button ends the process, and
     * the dialog cannot be cancelled.
     */
    class MockLocationDialog : DialogFragment() {

        companion object {

            private const val ARGUMENT_FINISH_ACTIVITY = "finish"

            @JvmStatic
            fun newInstance(
                    finishActivity: Boolean
            ) = MockLocationDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity)
                }
            }

        }

        private var mFinishActivity = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            with(arguments!!) {
                mFinishActivity = getBoolean(ARGUMENT_FINISH_ACTIVITY)
            }
            with(activity!!) {
                return AlertDialog.Builder(this, R.style.AppCompat_AlertDialog)
                        .setCancelable(false)
                        .setMessage(R.string.error_mock_location)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            mFinishActivity = false
                            // The safe call tolerates a fragment already detached from its
                            // activity before exitProcess ends the process.
                            activity?.finish()
                            System.runFinalization()
                            exitProcess(0)
                        }.create()
            }
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            val activity = activity
            if (mFinishActivity && activity != null) {
                activity.finish()
            }
        }

    }

    /**
     * shouldShowRequestPermissionRationale is true after an earlier denial that was not marked
     * permanent. In that case the rationale dialog asks first; otherwise the system prompt is
     * shown at once. Results come back under requestId.
     */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, requestId: Int , permission: String, finishActivity: Boolean) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            RationaleDialog.newInstance(requestId , finishActivity).show(activity.supportFragmentManager , "dialog")
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission) , requestId)
        }
    }

    /**
     * Decides whether a new fix should replace the current one, weighing age against reported
     * accuracy, distance and provider.
     */
    @JvmStatic
    fun isBetterLocation(location: Location, current: Location?): Boolean {
        if (current == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - current.time
        // The time difference is in milliseconds, so 20000 means 20 seconds in either direction.
        val isSignificantlyNewer = timeDelta > 20000
        val isSignificantlyOlder = timeDelta < -20000
        val isNewer = timeDelta > 0

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - current.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // A larger accuracy value means a wider error radius, so a delta above 30 metres is
        // treated as much worse.
        val isSignificantlyLessAccurate = accuracyDelta > 30
        // distanceTo is in metres, so the new fix must be more than 5 m from the current one to
        // count as a move.
        val isSignificantlyDifferent = current.distanceTo(location) > 5f

        // If it's been more than 20 seconds since the current location and the new fix is not much
        // less accurate and far enough away, use the new location because the user has likely moved.
        if (isSignificantlyNewer && !isSignificantlyLessAccurate && isSignificantlyDifferent) {
            // Example: a fix 30 s newer with accuracy 40 against a current 5 has a delta of 35 >
            // 30, so this branch is skipped. It later fails every check and returns false.
            return true
            // If the new location is more than 20 seconds older, it must be worse
        } else if (isSignificantlyOlder) {
            // Example: a timeDelta of -25000 returns false before accuracy is considered at all.
            return false
        }

        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(location.provider,
            current.provider)

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            // Anything from here on lies within 20 s of the current fix, or is newer but didn't
            // pass the movement test above.
            return true
        } else if (isNewer && !isLessAccurate) {
            return true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // A newer fix that is slightly worse, within 30 m, is still accepted when it comes
            // from the same provider.
            return true
        }
        return false
    }

    /** Checks whether two providers are the same  */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        // Two null providers compare as equal, so fixes without a provider name count as the same
        // source.
        return provider1 == provider2
    }
}
