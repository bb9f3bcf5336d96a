/*
 * Runs a trip to completion through the fake driver while billing is unpaid, so the card charge
 * fails and the trip stays owed. It then checks that the next booking is blocked by an
 * outstanding-payment warning until the debt is paid on the pending-payment screen. bookByCard
 * repeats the same booking each time, using the card added first. payWith picks that card in the
 * pay dialog and applies it.
 */
package com.ralvalix.pegasus.payment

import android.view.View
import android.widget.ListView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OutstandingTest : PaymentScreens() {
    /** Asks for a ride now on [home] to a searched destination, paid by the passenger's card picked on the payment sheet: Request. */
    private fun bookByCard(home: HomeActivity) {
        confirm(home)
        payBy(home, "4242")
        waitOn(home, "the fare") { home.findViewById<View>(R.id.btnRequest).isEnabled }
        click(home, R.id.btnRequest)
    }

    /** Taps the method that shows [label] in the pay dialog, then Apply. */
    private fun payWith(pending: PaymentPendingActivity, label: String) {
        tapAction(pending, R.id.actionPay)
        val list = roots(pending).firstNotNullOf { it.findViewById<ListView>(com.mivitra.autoaide.R.id.lvPaymentMethods) }
        // The row is found by matching the card mask of each adapter item, not by its shown text.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CreditCard).cardMask?.endsWith(label) == true }
        // performItemClick with a null view still runs the list's item listener for this position.
        list.performItemClick(null, row, row.toLong())
        click(pending, com.mivitra.autoaide.R.id.btnApply)
    }

    @Test
    fun anUnpaidTripBlocksBookingUntilItIsPaidOnThePendingPaymentScreen() {
        val home = home()
        val cards = openFromMenu(home, R.id.nav_payment)
        waitUntil("the card list") { shown(cards, R.id.addCard) }
        addCard(cards, R.id.addCard)
        cards.finish()
        bookByCard(home)
        waitUntil("the booking") { server.driver().bookingIds().isNotEmpty() }
        val driver = server.driver()
        val id = driver.lastBookingId()
        // The driver moves the booking through accept, arrive, pick-up and drop. Completing it
        // answers 527 while billing is unpaid.
        driver.accept(id); driver.arrive(id); driver.pickUp(id); driver.drop(id)
        assertEquals(527, driver.complete(id))
        val total = driver.ticket(id).getDouble("total")
        // The test waits a fixed three seconds for the app to handle the end of the trip. It then
        // drains the activities started so far, so later checks see only new ones.
        val end = System.currentTimeMillis() + 3_000
        waitUntil("the trip's end") { System.currentTimeMillis() > end }
        while (shadowApp.nextStartedActivity != null) continue

        bookByCard(home)
        val warning = home.getString(R.string.warning_outstading_payment, home.getString(R.string.app_name))
        // The warning is followed by the owed total, formatted in USD.
        waitUntil("the outstanding warning") { "$warning\n${usd(total)}" in texts(home) }
        tap(viewWithText(home, home.getString(R.string.pay_now)))
        val pending = nextScreen() as PaymentPendingActivity
        assertEquals(usd(total), text(pending, R.id.tvPendingAmount))
        payWith(pending, "4242")
        waitUntil("the gateway's answer") { toast() != null }
        assertEquals("${pending.getString(R.string.error_527)} (Declined by the payment gateway)", toast())
        // The first payment is declined and the second succeeds once billing is paid.
        server.setBillingPaid(true)
        payWith(pending, "4242")
        waitUntil("the payment") { pending.isFinishing }
        waitUntil("the confirmation") { toast() == home.getString(R.string.pay_outstanding_success) }
        bookByCard(home)
        waitUntil("the new booking") { driver.bookingIds().size == 2 }
        // A second booking got through, and the first trip's ticket now reads fully paid.
        assertTrue(driver.ticket(id).getString("paymentStatus") == "full")
    }
}
