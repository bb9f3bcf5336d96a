/*
 * Hosts a QUpVoiceIPService voice engine inside an Android service, built when the service is
 * created from the repository's general VoIP settings, and turns each call-state change into
 * notification updates plus a launch of CallActivity. Companion functions drive it from outside:
 * startVoIPService starts the service if needed, waits for the engine instance, then configures or
 * logs out the account from DBSource data. checkAndCall also waits for a connection before placing
 * the call on a shared job. callJob and serviceStartFailed are companion state shared by these
 * calls.
 */
package com.ralvalix.pegasus.data.source

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.intef.DBSource
import com.ralvalix.pegasus.ui.voip.CallActivity
import com.mivitra.analytics.Constants
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.library.VoipSettingResponse
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.library.voip.QUpVoiceIPService

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.linphone.core.Call

class QUpVoipImpl : Service() {

    // region VARIABLES
    @Inject
    lateinit var notification: QUpNotificationManager

    @Inject
    lateinit var repository: Repository

    /**
     * Ensures injection runs once per instance; it must happen before repository and notification
     * are read below.
     */
    private var mIsInjected = false
    private lateinit var voiceIPService: QUpVoiceIPService
    // endregion

    // region LIFE CYCLE
    override fun onCreate() {
        super.onCreate()

        if (!mIsInjected) {
            AndroidInjection.inject(this)
            mIsInjected = true
        }

        val appInfo = "${getString(R.string.app_name)} - Android: ${Constants.APP_VERSION_NAME}"
        val gs = repository.getGeneralSetting()
        // If the general settings or their voip part are null, settingVoip is null and is passed
        // to the engine as null.
        val settingVoip = gs?.voip?.let { voip ->
            VoipSettingResponse(
                    voip.enableIPv6,
                    voip.enableStun,
                    voip.enableTurn,
                    voip.enableICE,
                    voip.enableTLS,
                    voip.stunServer,
                    voip.turnUser,
                    voip.turnPassword
            )
        }

        // The first lambda receives call-state changes and the second receives log messages from
        // the engine.
        voiceIPService = QUpVoiceIPService(
                applicationContext, appInfo,
                { state, call ->
                    if (state == Call.State.End || state == Call.State.Released || state == Call.State.Error) {
                        // Only Released with a Missed log status shows the missed-call
                        // notification; End and Error just clear the ongoing-call notification.
                        if (state == Call.State.Released) {
                            if (call?.callLog?.status == Call.Status.Missed){
                                notification.displayMissedCallNotification()
                            }
                        }

                        notification.cancelOnGoingCall()
                    }

                    // Every state change opens CallActivity with that state, end states included;
                    // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no task of
                    // its own.
                    val callIntent = Intent(this@QUpVoipImpl, CallActivity::class.java)
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    callIntent.putExtra("callState", state)
                    startActivity(callIntent)
                },
                {
                    Logger.d("QUpVoipImpl", "voip", it)
                }, settingVoip
        )
    }

    /**
     * When the user removes the app's task, every call on the core is ended, the ongoing
     * notification is cleared and the service stops itself.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        QUpVoiceIPService.getCore()?.terminateAllCalls()
        notification.cancelOnGoingCall()
        stopSelf()
    }

    override fun onDestroy() {
        // The engine is torn down before the framework's own destroy handling.
        voiceIPService.onDestroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
    // endregion

    companion object {

        /**
         * Holds at most one pending outgoing-call job, since checkAndCall cancels the previous one
         * before storing a new one.
         */
        private var callJob: Job? = null

        /**
         * Reset at the start of each startVoIPService so a failure from an earlier attempt does
         * not end the new wait.
         */
        private var serviceStartFailed = false

        fun getCallJob(): Job? {
            return callJob
        }

        fun setCallJob(value: Job?) {
            callJob = value
        }

        fun startVoIPService(context: Context, dbSource: DBSource) {
            CoroutineScope(Dispatchers.Main).launch {
                serviceStartFailed = false
                startServiceNotRunning(context)
                // Polls every 100 ms until the service has created its instance, since
                // configureAccount needs it; startService above only queues the start.
                // Stops waiting if the start was refused.
                while (QUpVoiceIPService.getInstance() == null){
                    if (serviceStartFailed) return@launch
                    delay(100)
                }
                val voipInfo = dbSource.getVoip()

                val passengerVoip = voipInfo?.passenger

                // A missing voip record or passenger entry counts as false, which leads to logout
                // below.
                val callDriverVoip = passengerVoip?.callDriverVoip ?: false
                val userInfo = dbSource.getUserInfo()
                val voip = userInfo?.voipAccount
                // The account is configured only when the flag is true and the first name,
                // username and password are all non-empty; any other case logs out.
                if (callDriverVoip && userInfo != null && !userInfo.firstName.isNullOrEmpty() && voip != null && !voip.username.isNullOrEmpty() && !voip.password.isNullOrEmpty()) {
                    QUpVoiceIPService.getInstance()?.configureAccount(voip.username, voip.password, voip.domain, userInfo.firstName)
                } else {
                    QUpVoiceIPService.logout()
                }
            }
        }

        private fun startServiceNotRunning(context: Context) {
            if (!DeviceUtils.isMyServiceRunning(context, QUpVoipImpl::class.java)) {
                val intent = Intent(context, QUpVoipImpl::class.java)
                intent.putExtra("startByUser", true)
                CoroutineScope(Dispatchers.Main).launch {
                    // A failing start, such as one refused while the app is in the background, is
                    // recorded so the caller stops waiting for the instance.
                    try {
                        context.startService(intent)
                    } catch (e: Throwable) {
                        serviceStartFailed = true
                    }
                }
            }
        }

        fun stopService(context: Context){
            val intent = Intent(context, QUpVoipImpl::class.java)
            context.stopService(intent)
        }

        /**
         * A null or empty number returns at once, so neither the service nor CallActivity is
         * started.
         */
        fun checkAndCall(context: Context, dbSource: DBSource, callToNumber: String?, name: String?, bookId: String?) {
            if (callToNumber.isNullOrEmpty()) {
                return
            }
            startVoIPService(context, dbSource)

            callJob?.cancel()
            callJob = CoroutineScope(Dispatchers.Main).launch {
                // Polls every 100 ms with no timeout; cancelling callJob is what stops a wait that
                // never connects.
                while (!QUpVoiceIPService.isConnected()){
                    delay(100)
                }
                QUpVoiceIPService.getInstance()?.makeCall(callToNumber, dbSource.getServerName(), bookId)
            }

            // CallActivity opens right away in OutgoingInit, before the call job has placed the
            // call.
            context.startActivity(CallActivity.getIntent(context, Call.State.OutgoingInit, name = name))
        }
    }
}
