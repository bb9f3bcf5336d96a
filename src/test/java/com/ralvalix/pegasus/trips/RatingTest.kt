/*
 * Rates a completed ride, either on its completed screen or later from its receipt, and checks the
 * rules applied before sending. stars sets both rating bars directly. submit clears earlier
 * toasts, taps Submit and waits, so the toast it returns belongs to that tap. A ride paid from a
 * topped-up wallet offers tip choices, while a cash ride offers no More choice. Results are read
 * back from the server's ticket.
 */
package com.ralvalix.pegasus.trips

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A completed ride: rate, comment, tip; a late rating and tip from its receipt; their rules. */
class RatingTest : CompletedScreens() {
    private fun stars(screen: Activity, driver: Float, vehicle: Float) {
        screen.findViewById<RatingBar>(R.id.rtbDriver).rating = driver
        screen.findViewById<RatingBar>(R.id.rtbVehicle).rating = vehicle
    }

    /** Taps Submit; the toast the app answers with. */
    private fun submit(screen: Activity): String? {
        // The reset is needed first; otherwise a toast from an earlier step would end the wait and
        // be returned.
        ShadowToast.reset()
        click(screen, R.id.btnSubmit)
        waitUntil("the answer") { toastTexts().isNotEmpty() }
        return toastTexts().first()
    }

    @Test
    fun aCompletedRideIsRatedWithACommentAndATip() {
        // A wallet of 20 pays the $5.15 fare and leaves 14.85, enough for the 10 tip chosen below.
        val (id, done) = completedRide(wallet = "20")
        assertTrue(texts(done).containsAll(listOf("#$id", "Dana", "Wallet", "$5.15", "Rate ride", "Rate vehicle", "10")))
        stars(done, 5f, 4f)
        type(done, R.id.edtComment, "Smooth ride")
        // rdb5 selects the tip shown as $10.00, and the Submit label switches to the tip variant.
        click(done, R.id.rdb5)
        assertTrue(texts(done).contains("$10.00"))
        assertEquals(done.getString(R.string.submit_with_tip), text(done, R.id.btnSubmit))
        assertEquals(done.getString(R.string.tip_ok), submit(done))
        assertTrue(nextScreen() is HomeActivity)
        val t = server.driver().ticket(id)
        // The driver and vehicle ratings come from the stars 5 and 4, and tipAfterCompleted comes
        // from the chosen 10.
        assertEquals(listOf(5, 4, "Smooth ride", 10.0),
            listOf(t.getInt("driverRate"), t.getInt("vehicleRate"), t.getString("ratingComment"), t.getDouble("tipAfterCompleted")))
    }

    @Test
    fun aReceiptTakesALateRatingAndTip() {
        val (id, done) = completedRide(wallet = "20")
        done.finish()
        shadowOf(myBookings()).clickMenuItem(R.id.actionHistory)
        val rows = nextScreen().findViewById<RecyclerView>(R.id.lvMyBookingNow)
        waitUntil("the ride's row") { rows.findViewHolderForAdapterPosition(0) != null }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val receipt = nextScreen()
        assertTrue(receipt is ReceiptActivity)
        waitUntil("the receipt") { texts(receipt).contains("$5.15") }
        assertTrue(texts(receipt).containsAll(listOf("Rate ride", "Rate vehicle")))
        stars(receipt, 4f, 5f)
        click(receipt, R.id.rdb5)
        assertEquals(receipt.getString(R.string.tip_ok), submit(receipt))
        // After the answer, the submit-with-tip label is gone from the receipt.
        assertFalse(texts(receipt).contains(receipt.getString(R.string.submit_with_tip)))
        val t = server.driver().ticket(id)
        assertEquals(listOf(4, 5, 10.0), listOf(t.getInt("driverRate"), t.getInt("vehicleRate"), t.getDouble("tipAfterCompleted")))
    }

    @Test
    fun bothBarsAreRatedAndAnyBelowFourStarsNeedsACommentWhileACashRideOffersNoTip() {
        val (id, done) = completedRide()
        // A cash ride shows no More tip choice.
        assertFalse(texts(done).contains("More"))
        // Each pair must be refused with input_reason_rating. 0/0 and 5/0 leave a bar unrated, and
        // 3/5 gives the driver under four stars with no comment.
        for ((driver, vehicle) in listOf(0f to 0f, 5f to 0f, 3f to 5f)) {
            stars(done, driver, vehicle)
            assertEquals(done.getString(R.string.input_reason_rating), submit(done))
        }
        // None of the refused tries reached the server; optBoolean gives false when the rating
        // field is absent.
        assertFalse(server.driver().ticket(id).optBoolean("rating"))
        type(done, R.id.edtComment, "Late pickup")
        // With a comment, the 3/5 rating goes through and the app returns home.
        click(done, R.id.btnSubmit)
        assertTrue(nextScreen() is HomeActivity)
        assertEquals(3, server.driver().ticket(id).getInt("driverRate"))
    }

    @Test
    fun aCustomTipAppliedBeforeAnyAmountIsTypedKeepsTheDialogOpen() {
        val (_, done) = completedRide(wallet = "20")
        click(done, R.id.rdbMore)
        // Save is tapped before any amount is typed, and the amount field must still be shown
        // afterwards.
        click(done, R.id.btnSave)
        val amount = roots(done).firstNotNullOf { it.findViewById<EditText>(R.id.edtTipValue) }
        assertTrue(amount.isShown)
        amount.setText("5")
        click(done, R.id.btnSave)
        assertTrue(texts(done).contains("$5.00"))
    }

    @Test
    fun aCustomTipMustBeANumberAndOneBeyondTheWalletsBalanceIsRefused() {
        val (id, done) = completedRide(wallet = "10")
        click(done, R.id.rdbMore)
        val amount = roots(done).firstNotNullOf { it.findViewById<EditText>(R.id.edtTipValue) }
        amount.setText("abc")
        // A non-number leaves Save disabled.
        assertFalse(roots(done).firstNotNullOf { it.findViewById<Button>(R.id.btnSave) }.isEnabled)
        amount.setText("5")
        click(done, R.id.btnSave)
        assertTrue(texts(done).contains("$5.00"))
        // The wallet of 10 pays the $5.15 fare, leaving 4.85. The 5.00 tip is therefore refused
        // with tip_failed, and the ticket gets no tipAfterCompleted.
        assertEquals(done.getString(R.string.tip_failed), submit(done))
        assertFalse(server.driver().ticket(id).has("tipAfterCompleted"))
    }
}
