/*
 * Checks the card setup path of ActivityUtils: addStripe reports input errors through its
 * callback, and the setup outcome comes back through the fragment's onActivityResult, where
 * onSetupResult turns it into a code and message pair. Stripe.approvedByTests chooses between
 * decline and approval and is set back to false after each test.
 */
package com.mivitra.lib.library.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.stripe.android.Stripe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {
    class CardFragment : Fragment() {
        lateinit var stripe: Stripe
        var result: Pair<Int, String?>? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            ActivityUtils.onSetupResult(stripe, requestCode, data) { result = it }
        }
    }

    @After
    fun tearDown() {
        Stripe.approvedByTests = false
    }

    @Test
    fun cardSetupIsDeclinedUnlessATestApprovesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CardFragment()
        ActivityUtils.replaceFragmentToActivity(activity.supportFragmentManager, fragment, android.R.id.content)
        // Idling lets the fragment transaction commit, so the fragment is attached before Stripe
        // and addStripe use it.
        ShadowLooper.idleMainLooper()
        fragment.stripe = Stripe(activity, "pk_test_1")
        val errors = ArrayList<String?>()
        val addCard = { expiry: String ->
            ActivityUtils.addStripe(fragment, fragment.stripe, "4242424242424242", "123", expiry, "Ann", false, "", "", "", "", "", "seti_1") { errors += it }
            ShadowLooper.idleMainLooper()
        }
        addCard("13")
        // An expiry of 13 is refused with an error through the callback; 12/30 then yields code 2
        // with the decline message, and code 0 once approval is on.
        assertEquals(listOf("Invalid expiry date"), errors)
        addCard("12/30")
        assertEquals(2 to "Your card was declined.", fragment.result)
        Stripe.approvedByTests = true
        addCard("12/30")
        assertEquals(0, fragment.result!!.first)
        assertTrue(fragment.result!!.second!!.startsWith("pm_"))
    }
}
