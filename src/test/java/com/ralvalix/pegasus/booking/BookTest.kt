/*
 * Walks the main booking flows through the home screen's confirm view against the test server. The
 * flows are destination search, adding a card on the payment sheet, book-now in cash, a wallet
 * ride after a top-up, book-later into the booking list, the driver note in trip options, and
 * promo codes. Each test starts from confirm(home()), which searches Central Station and waits for
 * a fare. Outcomes are checked both in the UI and in the bookings the server's driver side holds.
 */
package com.ralvalix.pegasus.booking

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import android.widget.TextView
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BookTest : HomeScreens() {
    @Test
    fun eachSearchedDestinationShowsWithTheRouteVehicleAndFare() {
        val home = confirm(home())
        val trip = home.presenter!!.tripViewModel
        val pickup = text(home, R.id.tvPickUp)
        val destination = text(home, R.id.tvDestination)
        // The label is the message on failure; the destination must differ from the pickup.
        assertTrue(destination, destination.startsWith("7") && destination != pickup)
        // The shown text must be the trip's destination as the presenter formats it.
        assertEquals(trip.destination!!.shortAddress(home.presenter!!.formatAddress), destination)
        assertEquals("Sedan", text(home, R.id.tv_vehicle))
        assertEquals("Request a Sedan", text(home, R.id.btnRequest))
        // The fare is a dollar sign, digits and exactly two decimals, such as $12.40.
        assertTrue(text(home, R.id.tvMoney), Regex("""\$\d+\.\d\d""").matches(text(home, R.id.tvMoney)))
        click(home, R.id.tvDestination)
        search(home, R.id.edtDestination, "City Hall")
        // Waits until the field changes, since the old destination stays shown until the search
        // result returns.
        waitOn(home, "the new destination") { text(home, R.id.tvDestination).let { it.isNotEmpty() && it != destination } }
        assertEquals(trip.destination!!.shortAddress(home.presenter!!.formatAddress), text(home, R.id.tvDestination))
        assertEquals(pickup, text(home, R.id.tvPickUp))
    }

    @Test
    fun aCardAddedOnThePaymentSheetIsListedWhenItOpensAgain() {
        val home = confirm(home())
        click(home, R.id.tvPayment)
        addCard(home, R.id.tvAddCard)
        applyPayment(home, "4242")
        waitUntil("the card") { text(home, R.id.tvPayment).contains("4242") }
        // `payBy` reopens the sheet each time, so this checks that all three rows are listed and
        // can be applied.
        for (method in listOf("Cash", "Wallet", "4242")) payBy(home, method)
    }

    @Test
    fun bookNowInCashShowsSuccessThenTheBookingDetail() {
        val home = confirm(home())
        payBy(home, "Cash")
        click(home, R.id.btnRequest)
        waitUntil("the success message") { "Your request was accepted." in texts(home) }
        // Read right after the success message, so the newest booking is this one.
        val bookId = server.driver().lastBookingId()
        click(home, R.id.btnOK)
        val detail = nextScreen() as MyBookDetailActivity
        assertEquals(bookId, detail.intent.getStringExtra("bookId"))
        waitOn(detail, "the booking's detail") { texts(detail).any { it.startsWith("702 Grid Street 777") } && "Cash" in texts(detail) }
        // A fresh booking still waits on the server as pending.
        assertEquals("pending", server.driver().status(bookId))
    }

    @Test
    fun aWalletRideIsBookedOnceTheWalletHoldsItsFare() {
        val home = confirm(home())
        payBy(home, "Wallet")
        // Tops up 20 so the wallet holds enough for the fare before Request is pressed again.
        topUpAtRequest(home, "20")
        click(home, R.id.btnRequest)
        waitOn(home, "the success message") { "Your request was accepted." in texts(home) }
        // Reads request.paymentType from the booking the server stored.
        assertEquals(13, server.driver().booking(server.driver().lastBookingId()).getJSONObject("request").getInt("paymentType"))
    }

    @Test
    fun bookLaterShowsTheReservationInTheBookingList() {
        val home = home()
        // Tomorrow at the current time of day, inside the booking window.
        bookLater(home, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        confirm(home)
        // Read before paying, to find this reservation in the list later.
        val destination = text(home, R.id.tvDestination)
        payBy(home, "Cash")
        click(home, R.id.btnRequest)
        waitUntil("the success message") { "Your reservation was accepted." in texts(home) }
        val bookId = server.driver().lastBookingId()
        click(home, R.id.btnOK)
        val list = nextScreen() as MyBookingActivity
        waitOn(list, "the reservation in the list") { destination in texts(list) && "Waiting for process" in texts(list) }
        assertTrue(server.driver().booking(bookId).getBoolean("reservation"))
    }

    @Test
    fun tripOptionsKeepTheNoteForTheDriver() {
        val home = confirm(home())
        click(home, R.id.tv_option)
        typeIn(home, R.id.edt_notes, "Gate 3, blue door")
        click(home, R.id.btn_confirm)
        // The options count as closed once no root shows a notes field.
        waitUntil("the options to close") { roots(home).none { it.findViewById<android.view.View>(R.id.edt_notes)?.isShown == true } }
        click(home, R.id.tv_option)
        // Reopening shows the note kept from before.
        assertEquals("Gate 3, blue door", roots(home).firstNotNullOf { it.findViewById<TextView>(R.id.edt_notes)?.takeIf { v -> v.isShown } }.text.toString())
    }

    @Test
    fun promoCodeIsCheckedAndLowersTheFare() {
        server.addPromo("autoaide", "SAVE10", "Percent", 10.0, 30)
        val home = confirm(home())
        // Captured before any promo, to detect the lower fare.
        val fare = text(home, R.id.tvMoney)
        click(home, R.id.tvPromo)
        // The passenger has no promo yet, so the code entry opens.
        waitUntil("the promo code entry") { roots(home).any { it.findViewById<android.view.View>(R.id.edtPromoCode)?.isShown == true } }
        typeIn(home, R.id.edtPromoCode, "NOPE")
        click(home, R.id.btnApply)
        waitUntil("the refusal") { toastTexts().isNotEmpty() }
        assertEquals("This promo code is not valid.", toastTexts().first())
        // A refused code leaves the promo label unchanged.
        assertEquals("Promotions", text(home, R.id.tvPromo))
        typeIn(home, R.id.edtPromoCode, "SAVE10")
        click(home, R.id.btnApply)
        waitUntil("the promo") { text(home, R.id.tvPromo).startsWith("-10") }
        // Waits apart from the label, since the fare updates separately from the promo label.
        waitUntil("the lower fare") { text(home, R.id.tvMoney) != fare }
    }
}
