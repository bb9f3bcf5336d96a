/*
 * Wraps a Linphone Core so an Android app can place and answer SIP voice calls. Construction
 * copies bundled config resources into the files directory, creates and starts the core with NAT
 * and codec settings from the optional VoipSettingResponse, and drives it by posting iterate() to
 * the main looper every 20 ms. Call events go through mCoreListener, which logs a JSON record,
 * switches AudioManager mode and focus, starts or stops the ringtone and ring-back, and then
 * forwards the state to the caller's listener. The flags callGsmON, mAudioFocused and mRinging are
 * shared by these handlers. onDestroy stops the core, removes both listeners, cancels the timer
 * and clears the static instance.
 */
package com.mivitra.lib.library.voip

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.telephony.TelephonyManager
import com.mivitra.lib.R
import com.mivitra.lib.library.VoipSettingResponse
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.EcCalibratorStatus
import org.linphone.core.Factory
import org.linphone.core.LogCollectionState
import org.linphone.core.LogLevel
import org.linphone.core.LoggingService
import org.linphone.core.LoggingServiceListener
import org.linphone.core.PresenceBasicStatus
import org.linphone.core.ProxyConfig
import org.linphone.core.Reason
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType
import org.linphone.core.tools.H264Helper
import org.linphone.core.tools.Log

/**
 * Each construction publishes itself as sInstance, so the companion helpers act on the most
 * recently built instance until onDestroy clears it.
 */
@Suppress("DEPRECATION")
class QUpVoiceIPService(
    val context: Context,
    private val userAgent: String,
    listener: ((Call.State?, Call?) -> Unit),
    val logger: ((Any) -> Unit),
    val config: VoipSettingResponse?
) {
    /**
     * Registered with the Factory logging service in init and removed in onDestroy; it batches
     * library log lines into the logger callback.
     */
    private val mJavaLoggingService = VoipLogger(logger)
    /**
     * Assigned first in init, because every config path (getLinphoneDefaultConfig, the copy
     * targets) is built from it.
     */
    private var mBasePath: String
    /**
     * The current ring-back player; stopRingBack stops, releases and nulls it before a new one is
     * created.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Busy flag: set when an outgoing call rings or an incoming call is taken, and cleared on
     * End/Released when no other call is live. While it is true, new incoming calls are declined
     * with Busy.
     */
    var callGsmON = false
        set(on) {
            field = on
            // Assigning true pauses every call of the core, including when the call listener
            // assigns it; assigning false only stores the value.
            if (on) mCore?.pauseAllCalls()
        }
    /**
     * Runs the iterate loop; cancelled in onDestroy.
     */
    private var mTimer: Timer? = null
    /**
     * Null until init has created and started the core, and null again after onDestroy, so members
     * reach it through safe calls.
     */
    private var mCore: Core? = null
    internal lateinit var mAudioManager: AudioManager
    /**
     * True once a transient exclusive focus request was granted; requestAudioFocus skips new
     * requests while it is set.
     */
    internal var mAudioFocused: Boolean = false
    private var mVibrator: Vibrator
    /**
     * Keeps the ring-back coroutine looping; endCall clears it.
     */
    internal var mRinging: Boolean = false
    /**
     * Timer ticks come in on a timer thread; posting through this main-looper handler keeps every
     * iterate() call on the main thread.
     */
    internal var mHandler: Handler? = Handler(
        Looper.getMainLooper()
    )

    companion object {
        // Kept in the companion so the static stopPlay can stop whatever playSound started.
        private var ringtone: Ringtone? = null
        private var sInstance: QUpVoiceIPService? = null

        @JvmStatic
        fun getInstance(): QUpVoiceIPService? {
            return sInstance
        }

        @JvmStatic
        fun getCore(): Core? {
            return sInstance?.mCore
        }

        // False when there is no core or no default proxy config, as well as for any registration
        // state other than Ok.
        @JvmStatic
        fun isConnected(): Boolean {
            return getCore()?.defaultProxyConfig?.state == RegistrationState.Ok
        }

        fun stopPlay() {
            if (ringtone != null && ringtone!!.isPlaying) {
                ringtone!!.stop()
            }
        }

        // Drops all proxy configs and credentials but leaves the core running; does nothing
        // without an instance.
        fun logout() {
            getCore()?.apply {
                clearProxyConfig()
                clearAllAuthInfo()
            }
        }

        // Suffixes appended to mBasePath; the copy helpers keep only the file name part.
        private const val LINPHONE_FACTORY_RC = "/linphonerc"
        private const val LINPHONE_LPCONFIG_XSD = "/lpconfig.xsd"
        private const val LINPHONE_ASSISTANT_RC = "/linphone_assistant_create.rc"
        private const val DEFAULT_ASSISTANT_RC = "/default_assistant_create.rc"
        private const val LINPHONE_DEFAULT_RC = "/.linphonerc"
    }

    /**
     * Stops any earlier ringtone, then plays the default ringtone in ringtone mode. Looping is
     * only set on API 28 and above, so older devices play it once. Any failure is swallowed and
     * the call just rings silently.
     */
    fun playSound(context: Context) {
        try {
            stopPlay()
            val ringtoneUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtone = RingtoneManager.getRingtone(
                context,
                ringtoneUri
            )
            mAudioManager.mode = AudioManager.MODE_RINGTONE
            requestAudioFocus(AudioManager.STREAM_RING)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone?.isLooping = true
            }
            ringtone?.play()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Publishes a Closed presence status; onDestroy calls it before stopping the core.
     */
    private fun changeToOffLine() {
        val core = mCore
        if (core != null) {
            val model = core.presenceModel
            model.basicStatus = PresenceBasicStatus.Closed
            core.presenceModel = model
        }
    }

    /**
     * Stops ring-back and ringtone only; audio focus and mode are left to the End/Released branch.
     */
    internal fun endCall() {
        mRinging = false
        stopRingBack()
        stopPlay()
    }

    private val mCoreListener: CoreListenerStub = object : CoreListenerStub() {
        // Logging sits in its own try so a JSON failure cannot skip the state handling. The
        // external listener is invoked last, after the audio state is updated. When an incoming
        // call is declined as busy, the method returns early and the listener is not told about
        // it.
        override fun onCallStateChanged(
            core: Core?,
            call: Call,
            state: Call.State,
            message: String?
        ) {
            try {
                val log = JSONObject()
                log.put("callState", state)
                log.put("callId", call.callLog.callId)
                log.put("callGsmOn", callGsmON)
                log.put("message", message)
                logger.invoke(log)
            } catch (e: Throwable) {
            }
            when (state) {
                // In-call mode is set before focus is requested on the voice stream.
                Call.State.OutgoingInit -> {
                    setAudioManagerInCallMode()
                    requestAudioFocus(AudioManager.STREAM_VOICE_CALL)
                }

                Call.State.OutgoingRinging -> {
                    mRinging = true
                    callGsmON = true
                    // Replay the ring back tone every 3 seconds while ringing
                    CoroutineScope(Dispatchers.Main).launch {
                        // The flag is rechecked after each 3 s delay, so a call that rings for 7 s
                        // starts ring-back at 0, 3 and 6 s. Each playRingBack first stops the
                        // previous player.
                        while (mRinging) {
                            if (!mRinging) return@launch
                            playRingBack(context)
                            delay(3000)
                        }
                    }
                }

                Call.State.IncomingReceived, Call.State.IncomingEarlyMedia -> {
                    // Busy with another call: refuse the incoming one
                    if (callGsmON && mCore != null) {
                        // The call is declined and the outer listener is skipped.
                        call.decline(Reason.Busy)
                        return
                    }
                    // playSound asks for focus again, but that second request is a no-op once this
                    // one was granted.
                    requestAudioFocus(AudioManager.STREAM_RING)
                    if (!callGsmON) {
                        callGsmON = true
                    }
                    playSound(context)
                }

                Call.State.End, Call.State.Released -> {
                    // While another call is still in progress, the shared audio state and the
                    // busy flag are kept as they are.
                    val otherCallActive = core?.calls?.any {
                        it.callLog.callId != call.callLog.callId &&
                                it.state != Call.State.End &&
                                it.state != Call.State.Released
                    } == true
                    if (!otherCallActive) {
                        if (mAudioFocused) {
                            mAudioManager.abandonAudioFocus(null)
                            mAudioFocused = false
                        }
                        // Mode, speaker and microphone are restored so the next call starts in
                        // normal audio with the mic on.
                        mAudioManager.mode = AudioManager.MODE_NORMAL
                        mAudioManager.isSpeakerphoneOn = false
                        core?.apply {
                            enableMic(true)
                        }
                        callGsmON = false
                        endCall()
                    }
                }

                // Needed after answering, because playSound left the mode on ringtone; the focus
                // request is skipped if ringing already holds focus.
                Call.State.StreamsRunning -> {
                    setAudioManagerInCallMode()
                    requestAudioFocus(AudioManager.STREAM_VOICE_CALL)
                }

                else -> {
                    // Every other state, such as Connected after answering, stops ring-back and
                    // ringtone without touching focus or mode.
                    endCall()
                }
            }
            listener.invoke(state, call)
        }

        override fun onEcCalibrationResult(
            core: Core?,
            status: EcCalibratorStatus?,
            delayMs: Int
        ) {
            // Runs for every calibration status and resets the mode to normal.
            mAudioManager.mode = AudioManager.MODE_NORMAL
            mAudioManager.abandonAudioFocus(null)
            Log.i("[Audio Manager] Set audio mode on 'Normal'")
        }

        override fun onRegistrationStateChanged(
            lc: Core?,
            cfg: ProxyConfig?,
            cstate: RegistrationState?,
            message: String?
        ) {
            // Registration changes are only logged; callers poll isConnected for the state.
            super.onRegistrationStateChanged(lc, cfg, cstate, message)
            val log = JSONObject()
            log.put("registrationState", cstate)
            log.put("message", message)
            logger.invoke(log)
        }
    }

    /**
     * Uses the stream-based focus API, hence the class-level deprecation suppression. If focus is
     * denied the flag stays false, so the next call tries again.
     */
    internal fun requestAudioFocus(stream: Int) {
        if (!mAudioFocused) {
            val res = mAudioManager.requestAudioFocus(
                null,
                stream,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
            )
            if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mAudioFocused = true
        }
    }

    /**
     * Skips the write when the mode is already in-call.
     */
    internal fun setAudioManagerInCallMode() {
        if (mAudioManager.mode == AudioManager.MODE_IN_CALL) {
            return
        }
        mAudioManager.mode = AudioManager.MODE_IN_CALL
    }

    /**
     * Loads ringback.wav from the app assets into a fresh player at full volume. Errors are
     * swallowed, and mMediaPlayer stays null when loading fails.
     */
    fun playRingBack(context: Context) {
        stopRingBack()
        try {
            val player = MediaPlayer()
            val assetFd = context.assets.openFd("ringback.wav")
            player.setDataSource(
                assetFd.fileDescriptor,
                assetFd.startOffset,
                assetFd.length
            )
            assetFd.close()
            player.setVolume(1f, 1f)
            player.prepare()

            player.start()
            // Stored only after start, so stopRingBack only ever sees a started player.
            mMediaPlayer = player
        } catch (ignored: Throwable) {
        }
    }

    private fun stopRingBack() {
        val mediaPlayer = mMediaPlayer
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
            mediaPlayer.release()
        }
        mMediaPlayer = null
    }

    /**
     * Order matters: the base path comes before the asset copy, and the copied default and factory
     * rc files must exist before createCore reads them. The listener is added before start so
     * start-time events are handled.
     */
    init {
        mBasePath = context.filesDir.absolutePath
        copyAssetsFromPackage()
        Factory.instance().setLogCollectionPath(mBasePath)
        Factory.instance().setDebugMode(true, "QUpVoiceIP")
        Factory.instance().enableLogCollection(LogCollectionState.EnabledWithoutPreviousLogHandler)

        // Set it on the Factory instance
        Factory.instance().loggingService.addListener(mJavaLoggingService)

        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Create core
        val core = Factory.instance().createCore(
            getLinphoneDefaultConfig(),
            getLinphoneFactoryConfig(),
            context
        ).apply {
            addListener(mCoreListener)
            configureCore(this)
        }
        core.start()

        // Published only after the core has started, so getCore never returns an unstarted core.
        sInstance = this
        mCore = core
        // Run the main loop
        val lTask: TimerTask = object : TimerTask() {
            override fun run() {
                mHandler?.post {
                    mCore?.iterate()
                }
            }
        }
        mTimer = Timer("Linphone scheduler")
        // Starts immediately and repeats every 20 ms, which is about 50 iterate() calls per
        // second.
        mTimer?.schedule(lTask, 0, 20)
        H264Helper.setH264Mode(H264Helper.MODE_AUTO, mCore)
    }

    /**
     * Priority: the current call if one exists, otherwise the conference, otherwise every call.
     */
    fun terminateCurrentCallOrConferenceOrAll() {
        getCore()?.let { core ->
            core.currentCall?.let { call ->
                call.terminate()
            } ?: if (core.isInConference) {
                core.terminateConference()
            } else {
                core.terminateAllCalls()
            }
        }
    }

    /**
     * Returns false only when there is no core. It still returns true when interpretUrl gives null
     * and no invite is sent. The server name is lowercased before mapping: "AWS" gives qd "1", and
     * any unlisted name such as "eu" gives "6".
     */
    fun makeCall(address: String, server: String, bookId: String?): Boolean {
        mCore?.apply {
            val addresse = interpretUrl(address)
            val callParams = createCallParams(null)
            val qd = when (server.lowercase(Locale.US)) {
                "aws" -> "1"
                "sea" -> "2"
                "me" -> "3"
                "avis" -> "4"
                "beta" -> "0"
                else -> "6"
            }
            callParams.addCustomHeader("qd", qd)
            // Qualified because inside Core.apply a bare config would resolve to the core's own
            // config.
            if (this@QUpVoiceIPService.config?.enableTLS == true) {
                callParams.addCustomHeader("bookId", bookId)
            }
            callParams.enableVideo(false)
            callParams.enableVideoMulticast(false)
            // Slow links (no network, or GPRS/EDGE/iDEN) turn on low-bandwidth mode.
            if (!isHighBandwidthConnection(context)) {
                callParams.enableLowBandwidth(true)
            } else {
                callParams.enableLowBandwidth(false)
            }
            // 0 to deactivate
            callParams.audioBandwidthLimit = 0
            if (addresse != null) {
                inviteAddressWithParams(addresse, callParams)
            }
        } ?: return false
        return true
    }

    /**
     * Returns false for a null call or a missing core. Params built from the call may be null, and
     * in that case the call is accepted with null params.
     */
    fun acceptCall(call: Call?): Boolean {
        call ?: return false
        getCore()?.apply {
            val params = createCallParams(call)
            params?.apply {
                if (!isHighBandwidthConnection(context)) {
                    enableLowBandwidth(true)
                } else {
                    enableLowBandwidth(false)
                }
            }
            call.acceptWithParams(params)
        } ?: return false
        return true
    }

    /**
     * True only for a connected active network that isConnectionFast accepts; an EDGE connection,
     * for example, returns false.
     */
    private fun isHighBandwidthConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return !(netInfo == null || !netInfo.isConnected || !isConnectionFast(
            netInfo.type,
            netInfo.subtype
        ))
    }

    /**
     * Prepares the user-certs directory, then sets the user agent, IPv6 and adaptive rate control.
     * The core's ring and ring-back files are cleared so the sounds come only from playSound and
     * playRingBack.
     */
    private fun configureCore(core: Core) {
        val userCertificatePath = context.filesDir.absolutePath + "/user-certs"
        val f = File(userCertificatePath)
        if (!f.exists()) {
            if (!f.mkdir()) {
                Log.e("$userCertificatePath can't be created.")
            }
        }
        createDefaultConfig()
        core.setUserCertificatesPath(userCertificatePath)
        core.setUserAgent(userAgent, "4.4.1")

        core.enableIpv6(config?.enableIPv6 ?: false)
        core.enableAdaptiveRateControl(true)
        core.ring = null
        core.ringback = null
        core.config.setBool("app", "show_service_notification", true)
        core.config.setBool("app", "java_logger", true)
        core.config.setInt("audio", "codec_bitrate_limit", 36)
        // Without TLS only G722, PCMU and PCMA stay enabled
        if (config?.enableTLS != true) for (pt in core.audioPayloadTypes) {
            pt.enable(
                arrayOf(
                    "G722",
                    "PCMU",
                    "PCMA"
                ).contains(pt.mimeType)
            )
        }

        // The policy is edited and then assigned back to the core so the changes take effect.
        val natPolicy = core.natPolicy
        with(natPolicy) {
            // A null or empty configured server both fall back to the built-in host.
            this.stunServer = config?.stunServer.let {
                if (it.isNullOrEmpty()) {
                    "stun.linphone.org"
                } else {
                    it
                }
            }
            enableStun(config?.enableStun ?: false)
            val turnUserName = config?.turnUser
            val turnPassword = config?.turnPassword
            // TURN needs a non-empty user, a non-empty password and enableTurn set to true; any
            // one missing disables it.
            enableTurn(
                !turnUserName.isNullOrEmpty() &&
                        !turnPassword.isNullOrEmpty() &&
                        config?.enableTurn == true
            )
            enableIce(config?.enableICE ?: false)
            // An existing entry for the TURN user is cloned, removed and re-added with the new
            // password, which replaces the credential instead of adding a duplicate.
            if (!turnUserName.isNullOrEmpty()) {
                val authInfo =
                    core.findAuthInfo(null, turnUserName, null)
                if (authInfo != null) {
                    val clonedAuthInfo = authInfo.clone()
                    core.removeAuthInfo(authInfo)
                    clonedAuthInfo.username = turnUserName
                    clonedAuthInfo.userid = turnUserName
                    clonedAuthInfo.password = turnPassword
                    core.addAuthInfo(clonedAuthInfo)
                } else {
                    core.addAuthInfo(
                        Factory.instance().createAuthInfo(
                            turnUserName,
                            turnUserName,
                            turnPassword,
                            null,
                            null,
                            null
                        )
                    )
                }
                // Links the policy to the auth info stored above.
                stunServerUsername = turnUserName
            }
            core.natPolicy = this

            var logNatPolicy = JSONObject()
            logNatPolicy.put("message", "natPolicy")
            logNatPolicy.put("stunServer", this.stunServer)
            logNatPolicy.put("turnUser", turnUserName)
            logNatPolicy.put(
                "turnPassword",
                if (turnPassword.isNullOrEmpty()) turnPassword else "***"
            )
            logNatPolicy.put("enableStun", stunEnabled())
            logNatPolicy.put("enableTurn", turnEnabled())
            logNatPolicy.put("enableICE", iceEnabled())
            logNatPolicy.put("enableTLS", config?.enableTLS)
            logger.invoke(logNatPolicy)
        }
    }

    /**
     * Uses the .linphonerc copy when it exists, otherwise the bundled raw resource read line by
     * line with newlines restored. An IOException mid-read is logged, and whatever text was read
     * is still used.
     */
    private fun createDefaultConfig() {
        val dynamicConfigFile = File(mBasePath + LINPHONE_DEFAULT_RC)
        if (dynamicConfigFile.exists()) {
            Factory.instance().createConfig(dynamicConfigFile.absolutePath)
        } else {
            // Fall back to the bundled default config
            val `in` = context.resources.openRawResource(R.raw.linphonerc_default)
            val isr = InputStreamReader(`in`)
            val reader = BufferedReader(isr)
            val text = java.lang.StringBuilder()
            try {
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    text.append(line)
                    text.append('\n')
                }
            } catch (e: IOException) {
                Log.e(e)
            }
            Factory.instance().createConfigFromString(text.toString())
        }
    }

    /**
     * If the default proxy's auth username and transport already match (TLS when enableTLS, else
     * UDP), the account is only re-registered. Example: the same user with TLS newly enabled
     * compares "udp" to "tls" and gets a new account. Otherwise all proxy configs are cleared and
     * a new one is built through the account creator.
     */
    fun configureAccount(
        userName: String?,
        password: String?,
        domain: String?,
        displayName: String?
    ) {
        mCore?.apply {
            //compare with current config before create another account
            val currentProxyConfig = this.defaultProxyConfig
            // Qualified so the class settings are read rather than Core.config.
            val transport =
                if (this@QUpVoiceIPService.config?.enableTLS == true) TransportType.Tls else TransportType.Udp
            if ((currentProxyConfig?.findAuthInfo()?.username == userName) && currentProxyConfig?.transport?.lowercase() == transport.name.lowercase()) {
                this.ensureRegistered() // force register account
                return
            }
            //clear before login new account
            clearProxyConfig()
            // Load assistant config (xml)
            loadConfigFromXml(getDefaultDynamicConfigFile())
            // Create the account
            val accountCreator = createAccountCreator(
                config.getString("assistant", "xmlrpc_url", null)
            )
            // Clears any values left from an earlier use before the new fields are set.
            accountCreator.reset()
            accountCreator.language = Locale.getDefault().language
            accountCreator.username = userName
            accountCreator.domain = domain
            accountCreator.password = password
            accountCreator.displayName = displayName
            accountCreator.transport = transport
            val proxyConfig = accountCreator.createProxyConfig()
            // The new proxy is added as the default with push notifications off.
            proxyConfig.isPushNotificationAllowed = false
            this.defaultProxyConfig = proxyConfig
        } ?: return
    }

    /**
     * Root resource folder is copied to app files directory for later loading
     */
    private fun copyAssetsFromPackage() {
        //Default linphone default (.linphonerc)
        copyIfNotExist(
            R.raw.linphonerc_default,
            getLinphoneDefaultConfig()
        )
        //Default linphone factory (linphonerc)
        copyFromPackage(
            R.raw.linphonerc_factory,
            File(getLinphoneFactoryConfig()).name
        )
        // lpconfig.xsd and .linphonerc are copied only when missing, so an existing .linphonerc is
        // kept. The factory and assistant rc files are overwritten on every construction.
        copyIfNotExist(
            R.raw.lpconfig,
            mBasePath + LINPHONE_LPCONFIG_XSD
        )
        copyFromPackage(
            R.raw.default_assistant_create,
            File(mBasePath + DEFAULT_ASSISTANT_RC).name
        )
        copyFromPackage(
            R.raw.linphone_assistant_create,
            File(mBasePath + LINPHONE_ASSISTANT_RC).name
        )
    }

    private fun getLinphoneDefaultConfig(): String {
        return mBasePath + LINPHONE_DEFAULT_RC
    }

    private fun getLinphoneFactoryConfig(): String {
        return mBasePath + LINPHONE_FACTORY_RC
    }

    /**
     * The assistant rc that configureAccount loads before creating an account.
     */
    private fun getDefaultDynamicConfigFile(): String {
        return mBasePath + DEFAULT_ASSISTANT_RC
    }

    /**
     * Passes only the file name, because copyFromPackage writes into filesDir, the same directory
     * mBasePath points to.
     */
    private fun copyIfNotExist(ressourceId: Int, target: String) {
        val fileToCopy = File(target)
        if (!fileToCopy.exists()) {
            copyFromPackage(
                ressourceId,
                fileToCopy.name
            )
        }
    }

    /**
     * The target must be a bare file name, since openFileOutput rejects path separators. It copies
     * in chunks of up to 8048 bytes, writing exactly the count each read returns.
     */
    private fun copyFromPackage(ressourceId: Int, target: String) {
        val fOut = context.openFileOutput(target, Context.MODE_PRIVATE)
        val lInput = context.resources.openRawResource(ressourceId)
        var readByte = 0
        val buff = ByteArray(8048)
        while (lInput.read(buff).also { readByte = it } != -1) {
            fOut.write(buff, 0, readByte)
        }
        fOut.flush()
        fOut.close()
        lInput.close()
    }

    /**
     * Only the mobile subtypes GPRS, EDGE and iDEN count as slow; any non-mobile type counts as
     * fast.
     */
    private fun isConnectionFast(type: Int, subType: Int): Boolean {
        return if (type == ConnectivityManager.TYPE_MOBILE) {
            when (subType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN -> false
                else -> true
            }
        } else {
            true
        }
    }

    /**
     * The listener is removed before stop, so the call-state handler does not run for events
     * raised while stopping. Iterate posts still queued see a null mCore and do nothing.
     */
    fun onDestroy() {
        mCore?.let { core ->
            changeToOffLine()

            core.removeListener(mCoreListener)
            core.stop()
        }

        Factory.instance().loggingService.removeListener(mJavaLoggingService)

        mTimer?.cancel()

        mCore = null
        sInstance = null
    }

    /**
     * Keeps only liblinphone and belle-sip messages and ignores the level. Messages are buffered,
     * and once 20 are held the next one first flushes them as one newline-joined string, so the
     * 21st message is sent out with the next batch.
     */
    class VoipLogger(val logger: ((Any) -> Unit)) : LoggingServiceListener {
        private val whiteListDomain = arrayListOf("liblinphone", "belle-sip")
        private var logsDelay = arrayListOf<String>()

        override fun onLogMessageWritten(
            logService: LoggingService,
            domain: String,
            lev: LogLevel,
            message: String
        ) {
            if (!whiteListDomain.contains(domain)) return
            if (logsDelay.size >= maxLines) {
                logger.invoke(logsDelay.joinToString("\n"))
                logsDelay.clear()
            }
            logsDelay.add(message)
        }

        companion object {
            private const val maxLines = 20
        }
    }

}
