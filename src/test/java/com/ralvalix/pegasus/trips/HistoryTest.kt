/*
 * Reaches trip history after a completed cash ride and checks four things: its rows, opening a
 * receipt, mailing that receipt, and the rows surviving recreation. Each path finishes the
 * completed screen first, then opens My bookings and its History menu item.
 */
package com.ralvalix.pegasus.trips

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Trip history; a receipt: view, e-mail. */
class HistoryTest : CompletedScreens() {
    /** A cash ride the driver completed; then My bookings -> History. */
    private fun history(): Pair<String, Activity> {
        val (id, done) = completedRide()
        done.finish()
        val list = myBookings()
        shadowOf(list).clickMenuItem(R.id.actionHistory)
        return id to nextScreen()
    }

    @Test
    fun historyListsTheCompletedRideAndOpensItsReceipt() {
        val (id, history) = history()
        assertTrue(history is HistoryActivityActivity)
        waitUntil("the ride's row") { texts(history).contains("To ${destination.address}") }
        assertTrue(texts(history).containsAll(listOf("City", "Delivery", "Intercity", "$5.15")))
        val rows = history.findViewById<RecyclerView>(R.id.lvMyBookingNow)
        // The first row is tapped through its view holder, which RecyclerView returns only once
        // the row is laid out.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val receipt = nextScreen()
        assertTrue(receipt is ReceiptActivity)
        waitUntil("the receipt") { texts(receipt).contains("$5.15") }
        shadowOf(receipt).clickMenuItem(R.id.actionMail)
        // The e-mail field is looked for in every root, taking the first root that has it.
        roots(receipt).firstNotNullOf { it.findViewById<android.widget.EditText>(R.id.edtEmail) }.setText("pat@example.com")
        click(receipt, R.id.btnSendEmail)
        waitUntil("the mail") { toastTexts().firstOrNull() == "The receipt was sent to pat@example.com." }
        // The server records the address the receipt was mailed to.
        assertEquals("pat@example.com", server.driver().ticket(id).getString("mailedTo"))
    }

    @Test
    fun historyKeepsItsRowsWhenTheScreenIsRecreated() {
        val (_, done) = completedRide()
        done.finish()
        val list = myBookings()
        shadowOf(list).clickMenuItem(R.id.actionHistory)
        // the history screen, turned as a user turns the device once its rows showed
        val screen = Robolectric.buildActivity(HistoryActivityActivity::class.java, nextIntent()).setup()
        waitUntil("the ride's row") { texts(screen.get()).contains("To ${destination.address}") }
        val turned = screen.recreate().get()
        // The rows are awaited again, since the recreated screen may load them anew.
        waitUntil("the ride's row after the turn") { texts(turned).contains("To ${destination.address}") }
        assertTrue(texts(turned).contains("$5.15"))
    }
}
