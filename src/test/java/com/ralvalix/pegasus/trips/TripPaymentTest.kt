/*
 * Tests that end a ride on the fake server and then work the payment screen the app opens,
 * PaymentCompletedActivity. They cover a declined card paid by another method, a card charged
 * through its bank's page, and the TnG e-wallet, paid or refused. rideEnded books through
 * TripScreens and pushes every driver step, then paymentScreen drains the activities the app
 * started and launches the newest one of the wanted mode. pay picks a method in the picker, and
 * gatewayPage plays the part of the outside app or browser. It fetches a gateway URL without
 * following redirects and hands back where the page sends the passenger.
 */
package com.ralvalix.pegasus.trips

import android.app.Activity
import android.app.ActivityManager
import android.webkit.WebView
import android.widget.ListView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.CreditCard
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
class TripPaymentTest : TripScreens() {
    /** The signed-in home once the passenger has a card (added while the gateway takes it). */
    private fun withCard(): HomeActivity {
        val home = home()
        val cards = openFromMenu(home, R.id.nav_payment)
        waitUntil("the card list") { shown(cards, R.id.addCard) }
        addCard(cards, R.id.addCard)
        // Closing the cards screen leaves the signed-in home, which bookRide then reuses instead
        // of signing in again.
        cards.finish()
        return home
    }

    /** Books a ride on the home screen paid by the method [method] on the payment sheet; the driver ends it while the app shows. Returns its id. */
    private fun rideEnded(method: String, signedIn: HomeActivity? = null): String {
        val id = bookRide(method = method, signedIn = signedIn)
        // This must come after bookRide, which assigns the home field. It makes the app see its
        // home screen as the top task, so it counts as showing while the pushes arrive.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(
            ActivityManager.RunningTaskInfo().apply { topActivity = home.componentName }))
        val d = server.driver()
        // Each step is followed by a wall-clock wait of more than one second. The five steps
        // therefore take at least five seconds before the id is returned.
        for (step in listOf<(String) -> Any>(d::accept, d::arrive, d::pickUp, d::drop, d::complete)) {
            step(id)
            val end = System.currentTimeMillis() + 1_000
            waitUntil("the app to take the push") { System.currentTimeMillis() > end }
        }
        return id
    }

    /**
     * A missing view counts as not shown, and isShown is false when the view or any ancestor is
     * hidden or detached.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<android.view.View>(id)?.isShown == true

    /** The payment screen the app opened last for [mode]; the ones before it are cleared, as its CLEAR_TASK start does. */
    private fun paymentScreen(mode: Int): Activity {
        var screen: android.content.Intent? = null
        waitUntil("the payment screen") {
            // The sequence ends at the first null, so each poll drains every queued start. A later
            // match overwrites an earlier one, and starts of other modes are consumed and dropped.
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
        // first throws if no row holds a method of that type, which fails the test at once instead
        // of tapping a wrong row.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as CreditCard).type == type }
        list.performItemClick(null, row, row.toLong())
        click(screen, R.id.btn_apply)
    }

    /** A gateway's page (the e-wallet's, the card's bank's), as its app or browser takes it: where it sends the passenger once it has answered. */
    private fun gatewayPage(url: String): String {
        val page = URL(url).openConnection() as HttpURLConnection
        // Redirects are off so the 302 itself is read. Its Location is the passenger's next stop,
        // which may use an app's own scheme.
        page.instanceFollowRedirects = false
        check(page.responseCode == 302) { "the page answered ${page.responseCode}" }
        return page.getHeaderField("Location")
    }

    @Test
    fun aTripWhoseCardIsDeclinedIsPaidByTheMethodPickedOnItsScreen() {
        // "4242" is the label of the card withCard added, picked on the payment sheet. The screen
        // below must show the error_527 text and the pending-payment text with this id.
        val id = rideEnded("4242", withCard())
        val screen = paymentScreen(ACTION_CHANGE_METHOD)
        waitUntil("the method picker") { picker(screen) != null }
        assertTrue(texts(screen).containsAll(listOf("#$id", "$5.15", screen.getString(R.string.error_527),
            screen.getString(R.string.book_payment_pending_pax, id))))
        pay(screen, CreditCard.CASH)
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) && text(screen, R.id.tvPaymentMethod) == screen.getString(R.string.cash) }
        // The fake server's ticket confirms the cash payment was recorded as a full payment.
        assertEquals("full", server.driver().ticket(id).getString("paymentStatus"))
    }

    @Test
    fun aCardWhoseBankAsksFor3DSecureIsChargedOnceTheBanksPageHasAnswered() {
        val home = withCard()
        // The gateway is changed before the ride is booked. The card charge then opens the bank's
        // page in ThirdPartyActivity, taken by nextScreen below.
        server.setGateway("autoaide", "credit", "Braintree", "3ds")
        val id = rideEnded("4242", home)
        var paid = paymentScreen(ACTION_CHANGE_METHOD)
        val bank = nextScreen() as ThirdPartyActivity
        val web = bank.findViewById<WebView>(R.id.wvThirdParty)
        // The server is set to report the bill as paid before the bank's page answers, so the paid
        // state is already there when its redirect reaches the app.
        server.setBillingPaid(true)
        // The web view's client is handed the URL the bank's 302 points to. A true result means
        // the client handled that URL itself instead of loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, gatewayPage(shadowOf(web).lastLoadedUrl)))
        assertTrue(bank.isFinishing)
        // The trip's end reaches the payment screen that is back on top, or a new one while the bank's page still shows.
        waitUntil("the paid trip") {
            // Mode 0 starts are the plain completed screen. Each one launched replaces paid, so
            // the check below always reads the newest.
            generateSequence { shadowApp.nextStartedActivity }.filter { PaymentCompletedActivity.getPayment(it)?.actionMode == 0 }
                .forEach { paid = launch(PaymentCompletedActivity::class.java, it) }
            // "*4242" is the masked card shown once the charge has gone through.
            shown(paid, R.id.rtbDriver) && texts(paid).containsAll(listOf("#$id", "$5.15", "*4242"))
        }
    }

    @Test
    fun aTripPaidByTheEWalletOpensTheWalletAppAndIsPaidOnItsPage() {
        server.setGateway("autoaide", "TnGeWallet", "TnG", null)
        val id = rideEnded("TnG eWallet")
        val screen = paymentScreen(ACTION_TNG_PAY)
        waitUntil("the e-wallet's bill") { shown(screen, R.id.tvPaymentMethod) && roots(screen).any { it.findViewById<android.view.View>(R.id.btnPay) != null } }
        assertTrue(texts(screen).containsAll(listOf(id, "$5.15", screen.getString(R.string.tng_ewallet))))
        click(screen, R.id.btnPay)
        val wallet = nextIntent()
        // The intent targets the e-wallet app's package directly, not a chooser.
        assertEquals("my.com.tngdigital.ewallet", wallet.`package`)
        server.setBillingPaid(true)
        // When the bill is paid, the wallet's page sends the passenger back to the app through its
        // topUpResult scheme.
        assertTrue(gatewayPage(wallet.dataString!!).startsWith("com.mivitra.autoaide.topUpResult://"))
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) && text(screen, R.id.tvPaymentMethod) == screen.getString(R.string.tng_ewallet) }
    }

    @Test
    fun aDeclinedEWalletPageOrNewCardAsksForAnotherMethodAgain() {
        server.setGateway("autoaide", "TnGeWallet", "TnG", null)
        val id = rideEnded("TnG eWallet", withCard())
        val screen = paymentScreen(ACTION_TNG_PAY)
        waitUntil("the e-wallet's bill") { roots(screen).any { it.findViewById<android.view.View>(R.id.btnPay) != null } }
        click(screen, R.id.btnPay)
        // Billing is left unpaid here, so the wallet's answer leads the screen to show
        // tng_payment_fail and open the method picker. The Location itself is not needed.
        gatewayPage(nextIntent().dataString!!)
        waitUntil("the method picker") { picker(screen) != null }
        assertTrue(texts(screen).contains(screen.getString(R.string.tng_payment_fail)))
        val first = picker(screen)
        pay(screen, CreditCard.PERSONAL)
        // The test compares by identity, not equality, so only a newly opened picker ends the
        // wait, not the one from before the card was tried.
        waitUntil("the picker again") { picker(screen).let { it != null && it !== first } }
        // The added card fails too, with the error_527 text, before cash finally pays the trip.
        assertTrue(texts(screen).contains(screen.getString(R.string.error_527)))
        pay(screen, CreditCard.CASH)
        waitUntil("the paid trip") { shown(screen, R.id.rtbDriver) && text(screen, R.id.tvPaymentMethod) == screen.getString(R.string.cash) }
        assertEquals("full", server.driver().ticket(id).getString("paymentStatus"))
    }
}
