/*
 * Drives QUpVoiceIPService with the SIP test classes under Robolectric. The state callback passed
 * to the constructor records each call state, and the AudioManager mode shows whether call audio
 * is in use. Each test ends with onDestroy in a finally block, so the service is destroyed even
 * when an assertion fails.
 */
package com.mivitra.lib.library.voip

import android.content.Context
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.linphone.core.SipServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QUpVoiceIPServiceTest {
    @Test
    fun callGoesOutOnceTheAccountIsRegisteredAndEndsWithAudioReset() {
        val app = RuntimeEnvironment.getApplication()
        val states = ArrayList<Call.State?>()
        val service = QUpVoiceIPService(app, "pax", { state, _ -> states.add(state) }, {}, null)
        try {
            // isConnected is static and reflects registration straight after configureAccount,
            // with no core iteration needed.
            assertFalse(QUpVoiceIPService.isConnected())
            service.configureAccount("1001", "secret", "sip.example", "Ann")
            assertTrue(QUpVoiceIPService.isConnected())

            assertTrue(service.makeCall("2002", "aws", "book1"))
            val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            assertEquals(AudioManager.MODE_IN_CALL, audio.mode)
            assertEquals("1", QUpVoiceIPService.getCore()!!.currentCall!!.params!!.customHeaders["qd"])

            service.terminateCurrentCallOrConferenceOrAll()
            // Exactly these three states reach the callback over the outgoing call, and ending it
            // puts the audio mode back to normal.
            assertEquals(listOf(Call.State.OutgoingInit, Call.State.End, Call.State.Released), states)
            assertEquals(AudioManager.MODE_NORMAL, audio.mode)

            QUpVoiceIPService.logout()
            assertFalse(QUpVoiceIPService.isConnected())
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun callsRingingDuringACallAreRefusedAsBusyAndTheCallKeepsItsAudio() {
        val app = RuntimeEnvironment.getApplication()
        val states = ArrayList<Pair<String?, Call.State?>>()
        val service = QUpVoiceIPService(app, "pax", { state, call -> states.add(call?.callLog?.callId to state) }, {}, null)
        try {
            service.configureAccount("1001", "secret", "sip.example", "Ann")
            val core = QUpVoiceIPService.getCore()!!
            SipServer.invite("sip:2002@sip.example", "1001@sip.example", "driver")
            // Iterating the core processes the invite, so currentCall is the incoming call when
            // acceptCall gets it.
            core.iterate()
            assertTrue(service.acceptCall(core.currentCall))
            val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            assertEquals(AudioManager.MODE_IN_CALL, audio.mode)

            // Two more callers ring while the passenger talks; each is refused as busy.
            listOf("second", "third").forEach { callId ->
                SipServer.invite("sip:2003@sip.example", "1001@sip.example", callId)
                core.iterate()
                // Each extra caller is found by its call id, and its last recorded state must be
                // Released.
                assertEquals(Call.State.Released, states.last { it.first == callId }.second)
            }
            // The accepted call is still streaming and keeps in-call audio after both refusals.
            assertEquals(Call.State.StreamsRunning, core.currentCall!!.state)
            assertEquals(AudioManager.MODE_IN_CALL, audio.mode)

            service.terminateCurrentCallOrConferenceOrAll()
            assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        } finally {
            service.onDestroy()
        }
    }
}
