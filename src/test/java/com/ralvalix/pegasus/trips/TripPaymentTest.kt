package com.ralvalix.pegasus.trips

import android.app.Activity
import android.app.ActivityManager
import android.webkit.WebView
import android.widget.ListView
import com.mivitra.mapprovider.model.BookingLocation
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditCard
import com.ralvalix.pegasus.payment.PaymentScreens
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity.Payment.Companion.ACTION_CHANGE_METHOD
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity.Payment.Companion.ACTION_TNG_PAY
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A trip's payment at its end: a declined one fixed by another method, and the TnG e-wallet's. */
class TripPaymentTest : PaymentScreens() {
    /** The signed-in home once the passenger has a card (added while the gateway takes it). */
    private fun withCard(): HomeActivity {
        val home = home()
        val cards = openFromMenu(home, R.id.nav_payment)
        waitUntil("the card list") { shown(cards, R.id.addCard) }
        addCard(cards, R.id.addCard)
        cards.finish()
        return home
    }

    /** Books a ride on [home] paid by the method [by] picks; the driver ends it while the app shows. Returns its id. */
    private fun rideEnded(home: HomeActivity, by: (CreditCard) -> Boolean): String {
        home.presenter!!.getListCard()
        waitUntil("the payment method") { home.presenter!!.cards.any(by) }
        val trip = home.presenter!!.tripViewModel
        trip.pickup = BookingLocation("12 Main St, Springfield").apply { geo = doubleArrayOf(106.7009, 10.7769); country = "US" }
        trip.destination = BookingLocation("99 Oak Ave, Springfield").apply { geo = doubleArrayOf(106.7109, 10.7869); country = "US" }
        trip.vehicleTypeRequest = "Sedan"
        trip.card.value = home.presenter!!.cards.first(by)
        home.presenter!!.makeBook()
        waitUntil("the booking") { server.driver().bookingIds().isNotEmpty() }
        val id = server.driver().lastBookingId()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(
            ActivityManager.RunningTaskInfo().apply { topActivity = home.componentName }))
        val d = server.driver()
        for (step in listOf<(String) -> Any>(d::accept, d::arrive, d::pickUp, d::drop, d::complete)) {
            step(id)
            val end = System.currentTimeMillis() + 1_000
            waitUntil("the app to take the push") { System.currentTimeMillis() > end }
        }
        return id
    }

    /** The payment screen the app opened last for [mode]; the ones before it are cleared, as its CLEAR_TASK start does. */
    private fun paymentScreen(mode: Int): Activity {
        var screen: android.content.Intent? = null
        waitUntil("the payment screen") {
            generateSequence { shadowApp.nextStartedActivity }
                .forEach { if (PaymentCompletedActivity.getPayment(it)?.actionMode == mode) screen = it }
            screen != null
        }
        return launch(PaymentCompletedActivity::class.java, screen!!)
    }

    private fun picker(screen: Activity): ListView? =
        roots(screen).firstNotNullOfOrNull { root -> root.findViewById<ListView>(R.id.lvPaymentMethods)?.takeIf { it.isShown } }

    /** Picks the method of [type] in the method picker and applies it. */
    private fun pay(screen: Activity, type: Int) {
        val list = picker(screen)!!
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CreditCard).type == type }
        list.performItemClick(null, row, row.toLong())
        click(screen, R.id.btn_apply)
    }

    /** The e-wallet's page, as the wallet app takes it: where it sends the passenger once it has answered. */
    private fun walletPage(url: String): String {
        val page = URL(url).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        check(page.responseCode == 302) { "the page answered ${page.responseCode}" }
        return page.getHeaderField("Location")
    }

    @Test
    fun aTripWhoseCardIsDeclinedIsPaidByTheMethodPickedOnItsScreen() {
        val id = rideEnded(withCard()) { it.type == CreditCard.PERSONAL }
        val screen = paymentScreen(ACTION_CHANGE_METHOD)
        waitUntil("the method picker") { picker(screen) != null }
        assertTrue(texts(screen).containsAll(listOf("#$id", usd(5.15), screen.getString(R.string.error_527),
            screen.getString(R.string.book_payment_pending_pax, id))))
        pay(screen, CreditCard.CASH)
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) }
        assertEquals(screen.getString(R.string.cash), text(screen, R.id.tvPaymentMethod))
        assertEquals("full", server.driver().ticket(id).getString("paymentStatus"))
    }

    @Test
    fun aCardWhoseBankAsksFor3DSecureIsChargedOnceTheBanksPageHasAnswered() {
        val home = withCard()
        server.setGateway("autoaide", "credit", "Braintree", "3ds")
        val id = rideEnded(home) { it.type == CreditCard.PERSONAL }
        paymentScreen(ACTION_CHANGE_METHOD)
        val bank = nextScreen() as ThirdPartyActivity
        val web = bank.findViewById<WebView>(R.id.wvThirdParty)
        server.setBillingPaid(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, browse(web)))
        assertTrue(bank.isFinishing)
        val paid = paymentScreen(0)
        waitUntil("the paid trip") { shown(paid, R.id.rtbDriver) }
        assertTrue(texts(paid).containsAll(listOf("#$id", usd(5.15), "*4242")))
    }

    @Test
    fun aTripPaidByTheEWalletOpensTheWalletAppAndIsPaidOnItsPage() {
        server.setGateway("autoaide", "TnGeWallet", "TnG", null)
        val id = rideEnded(home()) { it.type == CreditCard.TNG_WALLET }
        val screen = paymentScreen(ACTION_TNG_PAY)
        waitUntil("the e-wallet's bill") { shown(screen, R.id.tvPaymentMethod) && roots(screen).any { it.findViewById<android.view.View>(R.id.btnPay) != null } }
        assertTrue(texts(screen).containsAll(listOf(id, usd(5.15), screen.getString(R.string.tng_ewallet))))
        click(screen, R.id.btnPay)
        val wallet = nextIntent()
        assertEquals("my.com.tngdigital.ewallet", wallet.`package`)
        server.setBillingPaid(true)
        assertTrue(walletPage(wallet.dataString!!).startsWith("com.mivitra.autoaide.topUpResult://"))
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) }
        assertEquals(screen.getString(R.string.tng_ewallet), text(screen, R.id.tvPaymentMethod))
    }

    @Test
    fun aDeclinedEWalletPageOrNewCardAsksForAnotherMethodAgain() {
        server.setGateway("autoaide", "TnGeWallet", "TnG", null)
        val id = rideEnded(withCard()) { it.type == CreditCard.TNG_WALLET }
        val screen = paymentScreen(ACTION_TNG_PAY)
        waitUntil("the e-wallet's bill") { roots(screen).any { it.findViewById<android.view.View>(R.id.btnPay) != null } }
        click(screen, R.id.btnPay)
        walletPage(nextIntent().dataString!!)
        waitUntil("the method picker") { picker(screen) != null }
        assertTrue(texts(screen).contains(screen.getString(R.string.tng_payment_fail)))
        val first = picker(screen)
        pay(screen, CreditCard.PERSONAL)
        waitUntil("the picker again") { picker(screen).let { it != null && it !== first } }
        assertTrue(texts(screen).contains(screen.getString(R.string.error_527)))
        pay(screen, CreditCard.CASH)
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) }
        assertEquals(screen.getString(R.string.cash), text(screen, R.id.tvPaymentMethod))
        assertEquals("full", server.driver().ticket(id).getString("paymentStatus"))
    }
}
