/*
 * The helper places a delivery and has the server's driver run it through every step to delivered.
 * It then completes the booking and sets the stars on the completed screen, which opens the rating
 * screen. The tests then submit ratings: five stars go through at once, while three stars are
 * refused until a comment is typed. The server's ticket for the booking is read to check what was
 * sent.
 */
package com.ralvalix.pegasus.delivery

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.rating.RatingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A completed delivery is rated; a rating below four stars needs a comment. */
class DeliveryRatingTest : ServiceScreens() {

    /** An order the driver delivers and completes; the user gives [stars] on its completed screen, which opens the rating screen. */
    private fun rateDeliveredOrder(stars: Float): Triple<String, Activity, Activity> {
        // Clicking `btn_cancel` on the filled form places the order; the screen it opens is
        // discarded.
        click(fillOrder(), R.id.btn_cancel)
        nextScreen()
        val d = server.driver()
        val id = d.lastBookingId()
        // The driver's steps must run in this order; recipient steps name recipient 1.
        for (step in listOf({ d.accept(id) }, { d.deliveryStep(id, "arrivedSender") }, { d.deliveryStep(id, "collectedGoods") },
                { d.recipientStep(id, "arrivedRecipient", 1) }, { d.recipientStep(id, "delivered", 1) })) {
            step()
            // After each step, one second of wall time passes under `waitUntil`, so the app
            // handles each push before the next one is sent.
            val end = System.currentTimeMillis() + 1_000
            waitUntil("the app to take the push") { System.currentTimeMillis() > end }
        }
        val done = nextScreen()
        assertTrue(done is PaymentCompletedActivity)
        // The booking is completed only after the completed screen is up; the receipt's rating bar
        // appears after that.
        d.complete(id)
        waitUntil("the receipt") { done.findViewById<View>(R.id.rtbDriver).isShown }
        // Setting the rating on the receipt is what opens the rating screen with those stars.
        done.findViewById<RatingBar>(R.id.rtbDriver).rating = stars
        val rating = nextScreen()
        assertTrue(rating is RatingActivity)
        return Triple(id, done, rating)
    }

    @Test
    fun aDeliveredOrderIsRated() {
        val (id, done, rating) = rateDeliveredOrder(5f)
        assertEquals(rating.getString(R.string.perfect), text(rating, R.id.tvRank))
        // With cash, neither screen shows the tip choices.
        assertFalse("a cash delivery offers no tip", done.findViewById<View>(R.id.rdgTips).isShown || rating.findViewById<View>(R.id.rdgTips).isShown)
        click(rating, R.id.btnSubmit)
        waitUntil("the rating sent") { rating.isFinishing }
        assertEquals(5, server.driver().ticket(id).getInt("driverRate"))
        // The rating screen's result is fed back to the completed screen, which then goes on to
        // the home screen.
        shadowOf(done).receiveResult(rating.intent, shadowOf(rating).resultCode, shadowOf(rating).resultIntent)
        assertTrue(nextScreen() is HomeActivity)
    }

    @Test
    fun aLowRatingNeedsAComment() {
        val (id, _, rating) = rateDeliveredOrder(3f)
        // Old toasts are cleared, so `first()` is the one this submit raised.
        ShadowToast.reset()
        click(rating, R.id.btnSubmit)
        assertEquals(rating.getString(R.string.input_reason_rating), toastTexts().first())
        // With no comment, nothing was sent: the ticket has no rating yet.
        assertFalse(server.driver().ticket(id).optBoolean("rating"))
        type(rating, R.id.edtComment, "Box was wet")
        click(rating, R.id.btnSubmit)
        waitUntil("the rating sent") { rating.isFinishing }
        val t = server.driver().ticket(id)
        assertEquals(listOf(3, "Box was wet"), listOf(t.getInt("driverRate"), t.getString("ratingComment")))
    }
}
