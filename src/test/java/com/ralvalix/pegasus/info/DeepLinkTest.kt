/*
 * Checks how DeepLinkReceiveActivity handles a top-up result link. Over home, it closes without
 * starting anything and home stays resumed. With PaymentPendingActivity in front, it finishes and
 * starts that payment screen again.
 */
package com.ralvalix.pegasus.info

import androidx.lifecycle.Lifecycle
import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity
import com.ralvalix.pegasus.ui.payment_pending.PaymentPendingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest : InfoScreens() {
    @Test
    fun aTopUpResultLinkClosesAndLeavesThePassengerWhereTheyWere() {
        val home = signedIn(phone)
        val router = openLink("com.mivitra.autoaide.topUpResult://done?status=success")
        assertEquals(DeepLinkReceiveActivity::class.java, router.javaClass)
        waitUntil("the link screen to close") { router.isDestroyed }
        // A null here means the link screen started no other screen.
        assertNull(shadowApp.nextStartedActivity)
        assertTrue(home.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }

    @Test
    fun aLinkWhileAPaymentScreenIsInFrontReopensThatScreen() {
        signedIn(phone)
        // The payment screen is given an amount owed and an empty booking list, which is enough to
        // open it.
        val owed = OutStandingResponse().apply { response = Response().apply { totalOutstanding = 12.5; mCurrency = "USD"; listBooking = arrayListOf() } }
        launch(PaymentPendingActivity::class.java, PaymentPendingActivity.getIntent(app, owed))
        val router = openLink("com.mivitra.autoaide.topUpResult://done")
        // Finishing is checked at once, with no wait, right after the link opens.
        assertTrue(router.isFinishing)
        assertEquals(PaymentPendingActivity::class.java.name, nextIntent().component!!.className)
    }
}
