/*
 * Checks that the fare detail, opened from a completed cash ride's screen, shows a breakdown with
 * the $5.15 total and a Tip line.
 */
package com.ralvalix.pegasus.trips

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** A completed ride's fare breakdown. */
class CompletedTest : CompletedScreens() {
    @Test
    fun theFareBreakdownShowsTheTicketsParts() {
        val (_, done) = completedRide()
        click(done, R.id.imvDetail)
        val fare = nextScreen()
        assertTrue(fare is RateDetailActivity)
        waitUntil("the breakdown") { texts(fare).contains("$5.15") }
        assertTrue(texts(fare).contains("Tip"))
    }
}
