/*
 * Tests the passenger wallet. It covers balances per currency, top-ups by card, by a gateway that
 * needs an email, and by an e-wallet page, and the paged transaction history. Balances and history
 * come from the fake server, whose driver API credits the passenger directly. The top-up screen is
 * reached from the wallet, and setGateway changes the fleet's payment method before that screen
 * opens.
 */
package com.ralvalix.pegasus.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.mivitra.lib.library.util.NumberUtils
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity
import com.ralvalix.pegasus.ui.wallet.transaction_history.TransactionHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class WalletTest : PaymentScreens() {
    private fun wallet(): Activity {
        val wallet = openFromMenu(home(), R.id.nav_wallet)
        // The balance field stays empty until the server's answer arrives.
        waitUntil("the balance") { text(wallet, R.id.tvBalanceAmount).isNotEmpty() }
        return wallet
    }

    private fun topUp(wallet: Activity): Activity {
        click(wallet, R.id.tvTopUp)
        return nextScreen()
    }

    @Test
    fun walletShowsTheBalanceInEachCurrencyOfTheFleet() {
        // The fleet gets a second currency, but only USD is credited, so the EUR balance must read
        // zero.
        server.addCurrency("autoaide", "EUR", "€")
        val home = home()
        server.driver().topUpPassenger(userId(), 20.0, "USD")
        val wallet = openFromMenu(home, R.id.nav_wallet)
        waitUntil("the USD balance") { text(wallet, R.id.tvBalanceAmount) == usd(20.0) }
        tapAction(wallet, R.id.actionCurrency)
        // The currency row is tapped through the parent of its text view.
        tap(viewWithText(wallet, "EUR").parent as View)
        waitUntil("the EUR balance") { text(wallet, R.id.tvBalanceAmount) == NumberUtils.roundNumber("EUR", 0.0) }
    }

    @Test
    fun topUpByCardIsDeclinedByTheGatewayAndOncePaidTheBalanceGrows() {
        val wallet = wallet()
        // A new passenger's balance starts at zero.
        assertEquals(usd(0.0), text(wallet, R.id.tvBalanceAmount))
        val topup = topUp(wallet)
        waitUntil("the add-card link") { shown(topup, R.id.tvAddNewCard) }
        addCard(topup, R.id.tvAddNewCard)
        // The card just added becomes the top-up's payment card.
        assertEquals("*4242", text(topup, R.id.tvCardMask))
        type(topup, R.id.edtAmount, "20")
        click(topup, R.id.btnConfirm)
        // On this screen a declined top-up appears in a message dialog, not a toast.
        waitUntil("the answer") { message() != null }
        assertEquals("${topup.getString(R.string.error_527)} (Declined by the payment gateway)", message())
        server.setBillingPaid(true)
        click(topup, R.id.btnConfirm)
        waitUntil("the top-up") { topup.isFinishing }
        waitUntil("the new balance") { text(wallet, R.id.tvBalanceAmount) == usd(20.0) }
        assertEquals(wallet.getString(R.string.topup_success), toast())
    }

    @Test
    fun topUpAmountMustLieWithinTheFleetsLimitsAndPresetsFillIt() {
        val topup = topUp(wallet())
        waitUntil("the add-card link") { shown(topup, R.id.tvAddNewCard) }
        addCard(topup, R.id.tvAddNewCard)
        val confirm = topup.findViewById<View>(R.id.btnConfirm)
        // Accepted amounts run from 10 to 500 inclusive. 9.99 and 500.01 fall just outside, and a
        // lone "." is not a number. The amount doubles as the assertion message, which names the
        // failing case.
        for ((amount, ok) in listOf("9.99" to false, "10" to true, "500" to true, "500.01" to false, "." to false)) {
            type(topup, R.id.edtAmount, amount)
            assertEquals(amount, ok, confirm.isEnabled)
        }
        // Tapping a preset fills the field with its amount, and the amount then enables Confirm.
        waitUntil("the preset amounts") { texts(topup).containsAll(listOf("10", "20", "50")) }
        tap(viewWithText(topup, "50"))
        assertEquals("50", text(topup, R.id.edtAmount))
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun transactionHistoryListsTheWalletsMovements() {
        val wallet = openFromMenu(home(), R.id.nav_wallet)
        click(wallet, R.id.tvTransactionHistory)
        val empty = nextScreen()
        assertTrue(empty is TransactionHistoryActivity)
        waitUntil("the empty history") { "No result" in texts(empty) }
        // Back closes the empty history, and the wallet is in front again once that activity is
        // destroyed.
        empty.onBackPressed()
        waitUntil("the wallet again") { empty.isDestroyed }
        // the driver hands the change owed from a cash trip to the wallet
        server.driver().topUpPassenger(userId(), "B1001", 20.0, "USD")
        click(wallet, R.id.tvTransactionHistory)
        val history = nextScreen()
        waitUntil("the movement") { texts(history).contains("+" + usd(20.0)) }
        assertTrue(texts(history).containsAll(listOf(history.getString(R.string.cash_in_lieu_credit), "#B1001")))
        assertFalse(texts(history).contains("No result"))
    }

    @Test
    fun transactionHistoryAsksAgainForAPageThatFailedToLoad() {
        val home = home()
        // Twenty-one credits make one full page of 20 plus one more item. The 1.0 credit, added
        // first, only appears after the second page loads.
        for (amount in 1..21) server.driver().topUpPassenger(userId(), amount.toDouble(), "USD")
        click(openFromMenu(home, R.id.nav_wallet), R.id.tvTransactionHistory)
        val history = nextScreen()
        val list = history.findViewById<RecyclerView>(R.id.rvTransactionHistory)
        // The first page holds 20 items, so one more page must be requested on scrolling.
        waitUntil("the first page") { list.adapter!!.itemCount == 20 }
        // the report server fails once as the user scrolls to the end; the user scrolls up a little and down again
        server.failOnce("POST /api/v1/report/pax-transaction-history")
        swipe(list, 100_000)
        // The progress row hides once the failed request ends, and the list still holds 20 items.
        waitUntil("the failed page") { !shown(history, R.id.llProgress) }
        // Scrolling up a little and down again has to request the missing page a second time, and
        // the server now answers it.
        swipe(list, -100)
        swipe(list, 100_000)
        waitUntil("the next page") { list.adapter!!.itemCount == 21 }
        swipe(list, 100_000)
        assertTrue(texts(history).contains("+" + usd(1.0)))
    }

    private fun swipe(list: RecyclerView, dy: Int) {
        // Each swipe idles the main looper, so scroll listeners and posted work run before the
        // next check.
        list.scrollBy(0, dy)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun razerPayTopUpIsConfirmableOnceTheEmailTypedAfterTheAmountIsValid() {
        server.setGateway("autoaide", "PaxWallet", "MOLPay", null)
        val topup = topUp(wallet())
        // With this gateway, the card field shows the gateway's name instead of a card mask.
        waitUntil("Razer Pay") { text(topup, R.id.tvCardMask) == "Razer Pay" }
        val confirm = topup.findViewById<View>(R.id.btnConfirm)
        type(topup, R.id.edtAmount, "20")
        // With an amount but no email, Confirm stays disabled. Clearing the email disables it
        // again.
        assertFalse(confirm.isEnabled)
        type(topup, R.id.edtEmail, "pax@mail.com")
        assertTrue(confirm.isEnabled)
        type(topup, R.id.edtEmail, "")
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun eWalletTopUpGoesThroughTheWalletsPageAndComesBackByTheAppsLink() {
        server.setGateway("autoaide", "PaxWallet", "GCash", null)
        val topup = topUp(wallet())
        waitUntil("the e-wallet") { text(topup, R.id.tvCardMask) == "GCash" }
        type(topup, R.id.edtAmount, "20")
        // Confirm starts the wallet's page, and its recorded intent is launched by hand.
        click(topup, R.id.btnConfirm)
        val request = nextIntent()
        val page = launch(ThirdPartyActivity::class.java, request)
        val web = page.findViewById<WebView>(R.id.wvThirdParty)
        // The page redirects to the app's top-up result scheme. The app's WebViewClient must take
        // over that URL and close the page.
        val back = browse(web)
        assertTrue(back, back.startsWith("com.mivitra.autoaide.topUpResult://"))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        assertTrue(page.isFinishing)
        returnResult(topup, page)
        // Billing is still unpaid, so the returned result ends in a declined toast, and the top-up
        // screen stays open.
        waitUntil("the answer") { toast()?.startsWith(topup.getString(R.string.error_527)) == true }
        assertFalse(topup.isFinishing)
        // Opened outside the app (the wallet's own app or a browser), the link goes to the deep-link
        // screen, which closes and leaves the top-up screen in front.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(back))
        // The same link, sent as an intent from outside the app, resolves to the deep-link
        // activity in the manifest.
        assertEquals(DeepLinkReceiveActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Started activities are drained so the last check sees only what the deep-link screen
        // itself starts.
        while (shadowApp.nextStartedActivity != null) continue
        assertTrue(launch(DeepLinkReceiveActivity::class.java, link).isFinishing)
        assertNull(shadowApp.nextStartedActivity)
    }
}
