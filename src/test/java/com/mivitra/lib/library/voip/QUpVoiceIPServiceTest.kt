package com.mivitra.lib.library.voip

import android.content.Context
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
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
            assertFalse(QUpVoiceIPService.isConnected())
            service.configureAccount("1001", "secret", "sip.example", "Ann")
            assertTrue(QUpVoiceIPService.isConnected())

            assertTrue(service.makeCall("2002", "aws", "book1"))
            val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            assertEquals(AudioManager.MODE_IN_CALL, audio.mode)
            assertEquals("1", QUpVoiceIPService.getCore()!!.currentCall!!.params!!.customHeaders["qd"])

            service.terminateCurrentCallOrConferenceOrAll()
            assertEquals(listOf(Call.State.OutgoingInit, Call.State.End, Call.State.Released), states)
            assertEquals(AudioManager.MODE_NORMAL, audio.mode)

            QUpVoiceIPService.logout()
            assertFalse(QUpVoiceIPService.isConnected())
        } finally {
            service.onDestroy()
        }
    }
}
