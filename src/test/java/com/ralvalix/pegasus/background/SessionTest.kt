/*
 * Checks session upkeep on the signed-in app against the test server: the service fetching a fresh
 * access token and map token, a rejected access token being renewed during a repository call, and
 * three server-side kick-outs. The kick-outs are deactivation, a sign-in from a second socket with
 * the same phone, and deletion while disconnected. Each kick-out must land on SignInActivity with
 * its message and leave no user data in the store.
 */
package com.ralvalix.pegasus.background

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.sign.SignInActivity
import io.socket.client.IO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Access-token and map-token upkeep and session kick-outs. */
class SessionTest : BackgroundHost() {
    /**
     * `!!` fails the test at once if the phone was never registered on the server.
     */
    private fun userId() = server.userIdByPhone("2025550123")!!

    @Test
    fun serviceFetchesTheTokensAndARevokedAccessTokenIsRenewedOnUse() {
        val home = signedIn()
        // Saved before the services run, so a changed value proves the service fetched a new map
        // token.
        val mapToken = store.getTokenMap()
        runServices()
        waitUntil("the tokens") { !store.isAccessTokenExpired() && store.getTokenMap() != mapToken }

        // A token the server no longer knows: the call is answered once the app has renewed it.
        server.addEmergencyContact(userId(), "Sam Rider", "US", "2025550199")
        // Declared valid for 3600 s, so the app sends it as is; only the server's rejection can
        // trigger the renewal.
        store.saveToken("""{"access_token":"revoked","expires_in":3600}""")
        val repository = home.presenter!!.repository
        // Runs the suspend call on a pool thread, so the test thread stays free to wait on it.
        val contacts = CompletableFuture.supplyAsync { runBlocking { repository.getContacts() } }
        waitUntil("the contacts") { contacts.isDone }
        assertEquals(1, contacts.get().response!!.size)
        assertNotEquals("revoked", store.getAccessToken())
    }

    @Test
    fun aDeactivatedAccountIsSignedOutToTheSignInScreenWithTheFleetsMessage() {
        signedIn()
        server.deactivateUser(userId())
        val signIn = nextScreen()
        assertTrue(signIn is SignInActivity)
        waitUntil("the message") { "Your account was deactivated." in texts(signIn) }
        assertFalse(store.isHaveUserData())
    }

    @Test
    fun signingInOnAnotherPhoneSignsThisOneOut() {
        signedIn()
        val replies = LinkedBlockingQueue<JSONObject>()
        // `forceNew` keeps this socket off any manager the app's own socket might share.
        val other = IO.socket(server.url(), IO.Options().apply { transports = arrayOf("websocket"); forceNew = true })
        other.on("register") { replies.add(it[0] as JSONObject) }
        other.connect()
        val register = JSONObject().put("fleetId", "autoaide").put("ime", "another-phone")
            .put("phone", JSONObject().put("country", "US").put("number", "2025550123"))
        other.emit("register", register)
        // The first attempt carries no verification code and is answered with returnCode 2; the
        // retry with the server's code gets 1.
        assertEquals(2, replies.poll(10, TimeUnit.SECONDS)!!.getInt("returnCode"))
        // `put` changes the same JSONObject and returns it, so the retry resends every earlier
        // field.
        other.emit("register", register.put("verifyCode", server.verifyCode("2025550123")))
        assertEquals(1, replies.poll(10, TimeUnit.SECONDS)!!.getInt("returnCode"))
        val signIn = nextScreen()
        other.close()
        assertTrue(signIn is SignInActivity)
        waitUntil("the message") { "Your account was signed in on another device." in texts(signIn) }
        assertFalse(store.isHaveUserData())
    }

    @Test
    fun anAccountDeletedWhileTheAppWasClosedIsSignedOutAtTheNextStart() {
        val home = signedIn()
        // Disconnected first, so the deletion cannot reach the app live and must be found at the
        // next start.
        home.presenter!!.repository.disconnect()
        server.deleteUser(userId())
        val launcher = startAgain()
        waitUntil("the message") { "Your account was deleted. Please contact Pegasus." in texts(launcher) }
        assertFalse(store.isHaveUserData())
        // Nothing started yet, which proves the message blocks until OK is tapped.
        assertNull("sign-in opens only when the message is dismissed", shadowApp.peekNextStartedActivity())
        click(launcher, R.id.btnOK)
        assertTrue(nextScreen() is SignInActivity)
        assertTrue(launcher.isFinishing)
    }
}
