// Stand-in for the Linphone SDK (org.linphone:linphone-sdk-android, a native SIP/VoIP engine that
// is not served and cannot run on the JVM): the members the app calls. It keeps the account,
// credentials and calls in memory and reports their states to the core's listeners, but no
// network or audio is involved: registration succeeds once an account with a user name is set; a
// call placed starts in OutgoingInit and rings (OutgoingProgress, OutgoingRinging) at the core's
// next iterate(), as liblinphone reports what the network answers from iterate(); an accepted call
// is Connected with its streams running; a call ends when it is terminated.
// The SIP server that the accounts register with is SipServer, one for the process. The other
// parties (the fleet's SIP server and the drivers' phones) are the backend stand-in's, which runs in
// the same test JVM as the app: it rings a passenger's account with SipServer.invite, and the core
// registered with that account receives the call (IncomingReceived) at its next iterate(). The
// app's code never calls SipServer.
package org.linphone.core

import android.content.Context

enum class RegistrationState { None, Progress, Ok, Cleared, Failed }
enum class TransportType { Udp, Tcp, Tls }
enum class Reason { None, Busy, Declined }
enum class PresenceBasicStatus { Open, Closed }
enum class EcCalibratorStatus { InProgress, Done, Failed, DoneNoEcho }
enum class LogCollectionState { Disabled, Enabled, EnabledWithoutPreviousLogHandler }
enum class LogLevel { Debug, Trace, Message, Warning, Error, Fatal }

class Address(val uri: String)

class PresenceModel {
    var basicStatus = PresenceBasicStatus.Open
}

class PayloadType(val mimeType: String) {
    var enabled = true
        private set

    fun enable(enabled: Boolean): Int {
        this.enabled = enabled
        return 0
    }
}

class Config {
    private val values = HashMap<String, String>()

    fun setBool(section: String, key: String, value: Boolean) = values.put("$section/$key", value.toString())
    fun setInt(section: String, key: String, value: Int) = values.put("$section/$key", value.toString())
    fun getString(section: String, key: String, defaultValue: String?): String? = values["$section/$key"] ?: defaultValue
}

class NatPolicy {
    var stunServer: String? = null
    var stunServerUsername: String? = null
    private var stun = false
    private var turn = false
    private var ice = false

    fun enableStun(enable: Boolean) { stun = enable }
    fun enableTurn(enable: Boolean) { turn = enable }
    fun enableIce(enable: Boolean) { ice = enable }
    fun stunEnabled() = stun
    fun turnEnabled() = turn
    fun iceEnabled() = ice
}

class AuthInfo(var username: String?, var userid: String?, var password: String?, var domain: String?) {
    fun clone() = AuthInfo(username, userid, password, domain)
}

class ProxyConfig(internal val authInfo: AuthInfo?, val transport: String) {
    var state = RegistrationState.None
        internal set
    var isPushNotificationAllowed = true

    fun findAuthInfo(): AuthInfo? = authInfo
}

class AccountCreator internal constructor() {
    var language: String? = null
    var username: String? = null
    var domain: String? = null
    var password: String? = null
    var displayName: String? = null
    var transport = TransportType.Udp

    fun reset() {
        language = null; username = null; domain = null; password = null; displayName = null; transport = TransportType.Udp
    }

    fun createProxyConfig() = ProxyConfig(AuthInfo(username, username, password, domain), transport.name.lowercase())
}

class CallParams {
    val customHeaders = HashMap<String, String?>()
    var videoEnabled = false
        private set
    var lowBandwidthEnabled = false
        private set
    var audioBandwidthLimit = 0

    fun addCustomHeader(name: String, value: String?) = customHeaders.put(name, value)
    fun enableVideo(enable: Boolean) { videoEnabled = enable }
    fun enableVideoMulticast(enable: Boolean) {}
    fun enableLowBandwidth(enable: Boolean) { lowBandwidthEnabled = enable }
}

class CallLog(val callId: String) {
    var status = Call.Status.Success
        internal set
}

class Call internal constructor(private val core: Core, val remoteAddress: Address, val params: CallParams?, callId: String = "call-${System.nanoTime()}") {
    enum class State { Idle, IncomingReceived, IncomingEarlyMedia, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning, Paused, Error, End, Released }
    enum class Status { Success, Aborted, Missed, Declined }

    val callLog = CallLog(callId)
    var state = State.Idle
        private set

    internal fun changeState(state: State, message: String?) {
        this.state = state
        core.notifyCallState(this, state, message)
    }

    fun terminate(): Int {
        if (state == State.OutgoingInit || state == State.OutgoingProgress || state == State.OutgoingRinging) callLog.status = Status.Aborted
        changeState(State.End, "Call terminated")
        changeState(State.Released, "Call released")
        core.calls.remove(this)
        return 0
    }

    fun decline(reason: Reason): Int {
        callLog.status = Status.Declined
        changeState(State.End, "Call declined")
        changeState(State.Released, "Call released")
        core.calls.remove(this)
        return 0
    }

    fun acceptWithParams(params: CallParams?): Int {
        changeState(State.Connected, "Connected")
        changeState(State.StreamsRunning, "Streams running")
        return 0
    }
}

open class CoreListenerStub {
    open fun onCallStateChanged(core: Core?, call: Call, state: Call.State, message: String?) {}
    open fun onEcCalibrationResult(core: Core?, status: EcCalibratorStatus?, delayMs: Int) {}
    open fun onRegistrationStateChanged(lc: Core?, cfg: ProxyConfig?, cstate: RegistrationState?, message: String?) {}
}

class Core internal constructor() {
    private val listeners = ArrayList<CoreListenerStub>()
    private val authInfos = ArrayList<AuthInfo>()
    internal val calls = ArrayList<Call>()
    var presenceModel = PresenceModel()
    var ring: String? = null
    var ringback: String? = null
    var natPolicy = NatPolicy()
    val config = Config()
    val audioPayloadTypes = arrayOf(PayloadType("opus"), PayloadType("G722"), PayloadType("PCMU"), PayloadType("PCMA"))
    val isInConference = false
    var micEnabled = true
        private set
    var started = false
        private set

    var defaultProxyConfig: ProxyConfig? = null
        set(value) {
            field = value
            if (value != null) register(value)
        }

    val currentCall: Call?
        get() = calls.lastOrNull()

    fun addListener(listener: CoreListenerStub) { listeners.add(listener) }
    fun removeListener(listener: CoreListenerStub) { listeners.remove(listener) }
    fun start() { started = true }
    fun stop() { started = false }
    /** Places what the network answered: outgoing calls ring, and a call to the registered account comes in. */
    fun iterate() {
        calls.filter { it.state == Call.State.OutgoingInit }.forEach {
            it.changeState(Call.State.OutgoingProgress, "Outgoing call in progress")
            it.changeState(Call.State.OutgoingRinging, "Remote ringing")
        }
        val config = defaultProxyConfig ?: return
        if (config.state != RegistrationState.Ok) return
        SipServer.take("${config.authInfo?.username}@${config.authInfo?.domain}")?.let {
            val call = Call(this, Address(it.from), null, it.callId)
            calls.add(call)
            call.changeState(Call.State.IncomingReceived, "Incoming call")
        }
    }
    fun setUserCertificatesPath(path: String) {}
    fun setUserAgent(name: String, version: String) {}
    fun enableIpv6(enable: Boolean) {}
    fun enableAdaptiveRateControl(enable: Boolean) {}
    fun enableMic(enable: Boolean) { micEnabled = enable }
    fun loadConfigFromXml(path: String) {}
    fun createAccountCreator(xmlRpcUrl: String?) = AccountCreator()
    fun findAuthInfo(realm: String?, username: String, domain: String?) = authInfos.firstOrNull { it.username == username }
    fun addAuthInfo(info: AuthInfo) { authInfos.add(info) }
    fun removeAuthInfo(info: AuthInfo) { authInfos.remove(info) }
    fun clearAllAuthInfo() = authInfos.clear()
    /** A user name alone is completed with the registered account's domain. */
    fun interpretUrl(url: String): Address? {
        if (url.isBlank()) return null
        val uri = if (url.startsWith("sip:")) url else "sip:$url"
        val domain = defaultProxyConfig?.authInfo?.domain
        return Address(if ('@' in uri || domain.isNullOrEmpty()) uri else "$uri@$domain")
    }
    fun createCallParams(call: Call?) = CallParams()
    fun pauseAllCalls(): Int = 0
    fun terminateConference(): Int = 0

    fun clearProxyConfig() {
        defaultProxyConfig?.let {
            it.state = RegistrationState.Cleared
            notifyRegistration(it, "Unregistered")
        }
        defaultProxyConfig = null
    }

    fun ensureRegistered() {
        defaultProxyConfig?.let { register(it) }
    }

    fun inviteAddressWithParams(address: Address, params: CallParams): Call {
        val call = Call(this, address, params)
        calls.add(call)
        call.changeState(Call.State.OutgoingInit, "Starting outgoing call")
        return call
    }

    fun terminateAllCalls(): Int {
        ArrayList(calls).forEach { it.terminate() }
        return 0
    }

    private fun register(config: ProxyConfig) {
        config.state = if (config.authInfo?.username.isNullOrEmpty()) RegistrationState.Failed else RegistrationState.Ok
        notifyRegistration(config, if (config.state == RegistrationState.Ok) "Registration successful" else "No user name")
    }

    private fun notifyRegistration(config: ProxyConfig, message: String) =
        ArrayList(listeners).forEach { it.onRegistrationStateChanged(this, config, config.state, message) }

    internal fun notifyCallState(call: Call, state: Call.State, message: String?) =
        ArrayList(listeners).forEach { it.onCallStateChanged(this, call, state, message) }
}

/** The SIP server of the process (see the top comment): calls wait here until the called account's core takes them. */
object SipServer {
    internal class Invite(val from: String, val to: String, val callId: String)

    private val invites = ArrayList<Invite>()

    /** Rings the account [to] ("user@domain") from the address [from]; [callId] names the call. */
    @JvmStatic
    fun invite(from: String, to: String, callId: String) {
        synchronized(invites) { invites.add(Invite(from, to, callId)) }
    }

    internal fun take(account: String): Invite? = synchronized(invites) {
        invites.firstOrNull { it.to == account }?.also { invites.remove(it) }
    }
}

interface LoggingServiceListener {
    fun onLogMessageWritten(logService: LoggingService, domain: String, lev: LogLevel, message: String)
}

class LoggingService internal constructor() {
    private val listeners = ArrayList<LoggingServiceListener>()

    fun addListener(listener: LoggingServiceListener) { listeners.add(listener) }
    fun removeListener(listener: LoggingServiceListener) { listeners.remove(listener) }

    internal fun write(domain: String, level: LogLevel, message: String) =
        ArrayList(listeners).forEach { it.onLogMessageWritten(this, domain, level, message) }
}

class Factory private constructor() {
    val loggingService = LoggingService()

    fun setLogCollectionPath(path: String) {}
    fun setDebugMode(enable: Boolean, tag: String) {}
    fun enableLogCollection(state: LogCollectionState) {}
    fun createConfig(path: String) = Config()
    fun createConfigFromString(text: String) = Config()
    fun createAuthInfo(username: String?, userid: String?, password: String?, ha1: String?, realm: String?, domain: String?) =
        AuthInfo(username, userid, password, domain)

    fun createCore(configPath: String?, factoryConfigPath: String?, context: Context): Core {
        loggingService.write("liblinphone", LogLevel.Message, "Core created")
        return Core()
    }

    companion object {
        private val instance = Factory()

        @JvmStatic
        fun instance() = instance
    }
}
