/*
 * Tests the card list and the add-card form. cards() opens the list from the home menu. The intent
 * the list starts is launched by hand, and returnResult hands the form's result back to the list.
 * The fake server's billing flag decides whether a charge is declined, and setGateway switches to
 * a flow that asks for an SMS code or a bank page. The server's stored cards confirm what was
 * actually saved.
 */
package com.ralvalix.pegasus.payment

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.card.AddCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CardTest : PaymentScreens() {
    private fun cards(): Activity {
        // The list counts as ready once its add button is shown.
        val cards = openFromMenu(home(), R.id.nav_payment)
        waitUntil("the card list") { shown(cards, R.id.addCard) }
        return cards
    }

    /**
     * Listed card numbers are the texts that begin with an asterisk, such as "*4242".
     */
    private fun numbers(cards: Activity) = texts(cards).filter { it.startsWith("*") }

    /**
     * These are the passenger's cards as the server holds them, its "credits" array.
     */
    private fun serverCards() = server.userInfo(userId()).getJSONArray("credits")

    @Test
    fun aCardTheGatewayDeclinesIsNotAddedAndAnAcceptedOneIsListed() {
        val cards = cards()
        click(cards, R.id.addCard)
        // The intent the list started is launched by hand, keeping its extras.
        val request = nextIntent()
        val form = launch(AddCardActivity::class.java, request)
        fillCard(form, VISA)
        tapAction(form, R.id.actionSave)
        waitUntil("the answer") { toast() != null }
        // Billing starts unpaid, so the first save is declined. The toast puts the server's reason
        // in parentheses after error_527, and the form stays open.
        assertEquals("${form.getString(R.string.error_527)} (Declined by the card gateway)", toast())
        assertFalse(form.isFinishing)
        server.setBillingPaid(true)
        tapAction(form, R.id.actionSave)
        waitUntil("the card to be saved") { form.isFinishing }
        // The finished form's result goes back to the list, which then shows the new card.
        returnResult(cards, form)
        assertEquals(listOf("*4242"), numbers(cards))
        assertEquals("XXXX XXXX XXXX 4242", serverCards().getJSONObject(0).getString("cardMask"))
    }

    @Test
    fun tappingACardMakesItTheDefaultAndALongPressDeletesIt() {
        val cards = cards()
        addCard(cards, R.id.addCard)
        addCard(cards, R.id.addCard, "5555555555554444")
        val list = cards.findViewById<RecyclerView>(R.id.rvCards)
        // The card added last is listed first.
        assertEquals(listOf("*4444", "*4242"), numbers(cards))
        tapRow(list, 0)
        // Tapping row 0, the 4444 card, makes it the default. The server keeps its cards in the
        // order they were added, so that card sits at index 1 there.
        waitUntil("the new default") { serverCards().getJSONObject(1).getBoolean("isDefault") }
        // A long press selects the 4242 row for the toolbar's delete action.
        tapRow(list, 1, long = true)
        tapAction(cards, R.id.actionDelete)
        waitUntil("the deletion") { numbers(cards) == listOf("*4444") }
        assertEquals(1, serverCards().length())
    }

    private fun cardForm(cards: Activity = cards()): Activity {
        click(cards, R.id.addCard)
        return launch(AddCardActivity::class.java, nextIntent())
    }

    @Test
    fun theFormTakesOnlyAValidNumberExpiryAndSecurityCodeForTheCardsType() {
        val form = cardForm()
        // Each case below changes one field from a valid card. Save must stay disabled until the
        // number, expiry and code are all valid together.
        fillCard(form, "4242424242424241")
        assertFalse("number fails the check digit", actionEnabled(form, R.id.actionSave))
        fillCard(form, VISA, expiry = "0120")
        assertFalse("expired", actionEnabled(form, R.id.actionSave))
        // This 15-digit number starts with 37, a card type that takes a four-digit security code.
        fillCard(form, "378282246310005", cvv = "123")
        assertFalse("an Amex code has 4 digits", actionEnabled(form, R.id.actionSave))
        fillCard(form, "378282246310005", cvv = "1234")
        assertTrue(actionEnabled(form, R.id.actionSave))
    }

    /** The code field of the bank's SMS dialog, while it is shown. */
    private fun smsCode(form: Activity) =
        roots(form).mapNotNull { it.findViewById<TextView>(R.id.edtSMSCode) }.firstOrNull { it.isShown }

    @Test
    fun whenTheBankTextsACodeAWrongCodeIsRefusedAndTheTextedOneAddsTheCard() {
        server.setGateway("autoaide", "credit", "Braintree", "sms")
        server.setBillingPaid(true)
        val form = cardForm()
        fillCard(form, VISA)
        tapAction(form, R.id.actionSave)
        waitUntil("the code entry") { smsCode(form) != null }
        // A wrong code is entered first. Its refusal must leave the server with no cards.
        smsCode(form)!!.text = "00000"
        click(form, com.mivitra.autoaide.R.id.btn_confirm)
        waitUntil("the refusal") { toast()?.endsWith("(Wrong code)") == true }
        assertTrue(serverCards().length() == 0)
        // Saving again requests a fresh code. The code the fake server issued for this phone then
        // adds the card.
        tapAction(form, R.id.actionSave)
        waitUntil("a new code") { smsCode(form) != null }
        smsCode(form)!!.text = server.verifyCode(phone)
        click(form, com.mivitra.autoaide.R.id.btn_confirm)
        waitUntil("the card to be saved") { form.isFinishing }
        assertEquals(1, serverCards().length())
    }

    @Test
    fun aCardWhoseBankAsksFor3DSecureIsAddedOnceTheBanksPageReturnsPaid() {
        server.setGateway("autoaide", "credit", "Braintree", "3ds")
        val cards = cards()
        // The first pass is declined by the bank and the second is paid. Each pass opens a new
        // form from the list.
        for (paid in listOf(false, true)) {
            server.setBillingPaid(paid)
            click(cards, R.id.addCard)
            val request = nextIntent()
            val form = launch(AddCardActivity::class.java, request)
            fillCard(form, VISA)
            tapAction(form, R.id.actionSave)
            val web = form.findViewById<WebView>(R.id.wvThirdParty)
            // The test waits until the page is visible and has a loaded URL, which browse then
            // fetches.
            waitUntil("the bank's page") { web.isShown && shadowOf(web).lastLoadedUrl != null }
            // browse returns the page's redirect target. Passing it to onPageStarted lets the
            // app's WebViewClient react as it would in a real browser.
            shadowOf(web).webViewClient.onPageStarted(web, browse(web), null)
            waitUntil("the answer") { form.isFinishing }
            // Only the declined pass shows a toast, carrying the bank's reason.
            if (!paid) assertEquals("${form.getString(R.string.error_527)} (Declined by the card's bank)", toast())
            returnResult(cards, form)
        }
        // Only the paid pass added a card.
        assertEquals(listOf("*4242"), numbers(cards))
    }
}
