/*
 * Checks the update screen the launcher shows a signed-in passenger when the fake server reports a
 * newer revision. Each startAgain relaunches, and nextScreen returns where the launcher went. The
 * optional test shows that Remind later brings the prompt back on the next launch, while No thanks
 * stops it from appearing again. The forced test checks that only the store button is left, and
 * that pressing it opens the store without closing the screen.
 */
package com.ralvalix.pegasus.launch

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.update.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The update screen the launcher opens for a stored passenger: optional (remind later, no thanks remembered) and forced (once). */
class UpdateTest : AppTest() {
    @Test
    fun optionalUpdateComesBackUntilNoThanks() {
        signedIn()
        // The current revision is raised before the restart, so the launcher's first reply already
        // offers the update.
        server.setCurrentRevision("4.7.0")
        startAgain()
        var update = nextScreen() as UpdateActivity
        assertTrue(texts(update).containsAll(listOf("Remind later", app.getString(R.string.no_thanks), "Update now", app.getString(R.string.update_message))))
        click(update, R.id.btnRemindLater)
        assertTrue(nextScreen() is HomeActivity)

        startAgain()
        update = nextScreen() as UpdateActivity
        click(update, R.id.btnNoThank)
        assertTrue(nextScreen() is HomeActivity)

        startAgain()
        assertTrue(nextScreen() is HomeActivity)
    }

    @Test
    fun forcedUpdateOffersOnlyTheStore() {
        signedIn()
        startAgain()
        server.setMinimumRevision("4.7.0")
        val update = nextScreen() as UpdateActivity
        // One update screen: the launcher's answer and the socket's code 7 do not open a second one.
        val end = System.currentTimeMillis() + 4_000
        // This waits at most four seconds and ends early if any activity starts. The next
        // assertion then rejects that activity.
        waitUntil("four seconds") { shadowApp.peekNextStartedActivity() != null || System.currentTimeMillis() > end }
        assertNull(shadowApp.peekNextStartedActivity())
        assertFalse(update.findViewById<View>(R.id.btnRemindLater).isShown)
        assertFalse(update.findViewById<View>(R.id.btnNoThank).isShown)
        assertTrue(app.getString(R.string.update_message_force) in texts(update))
        click(update, R.id.btnUpdateNow)
        val store = nextIntent()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), store.data)
        // The forced screen stays open after the store is opened.
        assertFalse(update.isFinishing)
    }
}
