/*
 * Tests the inbox screen against messages the server sends to the signed-in passenger. It covers
 * the unread count in the side menu's title, listing, opening and deleting a message, searching,
 * long-press selection, and the system notification that opens a message. The subjects helper
 * reads the titles of the rows the list holds as children. The page helper waits for the detail
 * container and then returns its title together with the HTML the detail web view received through
 * loadDataWithBaseURL.
 */
package com.ralvalix.pegasus.info

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ralvalix.pegasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InboxTest : InfoScreens() {
    private fun list(inbox: Activity) = inbox.findViewById<RecyclerView>(R.id.rvNotifications)

    private fun subjects(inbox: Activity) = list(inbox).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun shown(inbox: Activity, id: Int) = inbox.findViewById<View>(id).isShown

    /** The page of the message open in [inbox], once it shows: its title and the HTML the web view got. */
    private fun page(inbox: Activity): List<String?> {
        waitUntil("the message's page") { shown(inbox, R.id.conDetail) }
        // A detail whose web view has loaded no data gives null in the second slot instead of
        // failing.
        return listOf(text(inbox, R.id.tvTitleInDetail), shadowOf(inbox.findViewById<WebView>(R.id.wvContent)).lastLoadDataWithBaseURL?.data)
    }

    private fun inboxTitle(home: Activity) = home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_inbox).title.toString()

    @Test
    fun aMessageIsListedReadAndDeleted() {
        val home = signedIn(phone)
        server.sendInbox("autoaide", userId(), "Weekend offer", "<p>Half price on Sunday</p>")
        // The menu item's title carries the unread count in parentheses and reads just Inbox when
        // none remain.
        waitUntil("the unread count") { inboxTitle(home) == "Inbox (1)" }
        val inbox = openFromMenu(home, R.id.nav_inbox)
        waitUntil("the message") { subjects(inbox) == listOf("Weekend offer") }
        tapRow(list(inbox), 0)
        assertEquals(listOf("Weekend offer", "<p>Half price on Sunday</p>"), page(inbox))
        // Opening a message reports a readInbox event to the server.
        assertTrue(server.receivedEvents().contains("readInbox"))
        tapAction(inbox, R.id.actionDelete)
        // Deleting from the open message asks for confirmation first.
        tapInDialog(com.mivitra.lib.R.id.btnYes)
        waitUntil("the empty list") { shown(inbox, R.id.tvNoMessage) }
        assertEquals(emptyList<String>(), subjects(inbox))
        assertEquals("Inbox", inboxTitle(home))
        // A freshly opened inbox screen must also show no messages.
        val again = openFromMenu(home, R.id.nav_inbox)
        waitUntil("the empty inbox") { shown(again, R.id.tvNoMessage) }
    }

    @Test
    fun aNewMessageComesOnTopAndTheSearchAndALongPressSelectionWork() {
        val home = signedIn(phone)
        server.sendInbox("autoaide", userId(), "Weekend offer", "<p>1</p>")
        val inbox = openFromMenu(home, R.id.nav_inbox)
        waitUntil("the message") { subjects(inbox) == listOf("Weekend offer") }
        server.sendInbox("autoaide", userId(), "New city", "<p>2</p>")
        // The second message appears above the first while the screen stays open, without
        // reopening it.
        waitUntil("the new message on top") { subjects(inbox) == listOf("New city", "Weekend offer") }
        // The search matches regardless of case: "week" finds "Weekend offer", "airport" finds
        // nothing, and clearing the field brings both messages back.
        type(inbox, R.id.edtSearch, "week")
        waitUntil("the search") { subjects(inbox) == listOf("Weekend offer") }
        type(inbox, R.id.edtSearch, "airport")
        waitUntil("no match") { shown(inbox, R.id.tvNoMessage) }
        type(inbox, R.id.edtSearch, "")
        waitUntil("both") { subjects(inbox).size == 2 }
        // A long press on the first row starts a selection and the plain tap adds the second row.
        // The delete action then removes both, and the list is awaited empty without any dialog
        // tap.
        tapRow(list(inbox), 0, long = true)
        tapRow(list(inbox), 1)
        tapAction(inbox, R.id.actionDelete)
        waitUntil("the deletion") { subjects(inbox).isEmpty() }
        val again = openFromMenu(home, R.id.nav_inbox)
        waitUntil("the empty inbox") { shown(again, R.id.tvNoMessage) }
    }

    @Test
    fun theNotificationOfANewMessageOpensIt() {
        signedIn(phone)
        server.sendInbox("autoaide", userId(), "Weekend offer", "<p>Half price</p>")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // The notification's PendingIntent is read through its shadow for the saved intent. The
        // screen that intent names is then launched with it, as a tap would do.
        val tapped = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        val inbox = launch(Class.forName(tapped.component!!.className) as Class<Activity>, tapped)
        assertEquals(listOf("Weekend offer", "<p>Half price</p>"), page(inbox))
    }
}
