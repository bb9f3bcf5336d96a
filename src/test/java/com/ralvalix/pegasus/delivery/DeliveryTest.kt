/*
 * The tests place delivery orders through the form that `fillOrder` fills (a sender, one recipient
 * and a package description) and check what the server stored. Covered are a second recipient, a
 * shop-for-you order bought at a merchant, the package and item detail screens, and tracking
 * through each driver step to the completed screen. Clicking `btn_cancel` on a filled form is what
 * places the order here; it opens the booking detail screen. The stored booking is always read
 * back by the server driver's last booking ID, so each check must follow the order it made.
 */
package com.ralvalix.pegasus.delivery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivitra.lib.library.util.NumberUtils
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeliveryTest : ServiceScreens() {

    @Test
    fun placeADeliveryOrder() {
        val delivery = fillOrder()
        // The fare is the server's price of 8.0, put through `NumberUtils.roundNumber` for USD, so
        // the check matches the app's own rounding.
        assertEquals(NumberUtils.roundNumber("USD", 8.0), fare(delivery))
        // Row 0 is the sender and row 1 the recipient, shown as name and phone joined by " | ".
        assertEquals("Robin Recipient | 2025550199", rows(delivery)[1].findViewById<TextView>(R.id.tvName).text.toString())
        click(delivery, R.id.btn_cancel)
        val detail = nextScreen()
        assertTrue(detail is MyBookDetailActivity)
        // The detail screen gets its status later, so the test waits for the accepted text.
        waitUntil("the order") { texts(detail).contains(app.getString(R.string.status_order_accepted)) }
        val booking = server.driver().booking(server.driver().lastBookingId())
        assertEquals("delivery", booking.optString("jobType"))
        val recipient = booking.getJSONObject("deliveryInfo").getJSONArray("recipients").getJSONObject(0)
        assertEquals("Robin Recipient", recipient.optString("name"))
        // The package description is stored as the first selected item's `fieldValue` in the
        // recipient's menu data.
        assertEquals("Two books", recipient.getJSONObject("menuData").getJSONArray("selectedItems").getJSONObject(0).optString("fieldValue"))
    }

    @Test
    fun placeADeliveryToTwoRecipientsEachWithItsPackage() {
        val delivery = fillOrder()
        click(delivery, R.id.add_recipient)
        // The search's answer uses the key "destination", as for the first recipient.
        answerSearch(delivery, "destination", place("34 Second Street", 10.8, 106.72))
        type(delivery, R.id.edt_name, "Sam Second")
        type(delivery, R.id.edt_phone, "2025550188")
        click(delivery, R.id.btn_save)
        // Saving the new recipient builds a package form for it; the test waits until that form
        // has fields.
        waitUntil("the second package form") { delivery.findViewById<ViewGroup>(R.id.dynamic_view)?.childCount ?: 0 > 0 }
        type(delivery, com.mivitra.lib.R.id.edt_content, "A lamp")
        click(delivery, R.id.btn_review)
        // Three rows are the sender plus two recipients.
        waitUntil("both recipients") { rows(delivery).size == 3 }
        click(delivery, R.id.btn_cancel)
        assertTrue(nextScreen() is MyBookDetailActivity)
        val recipients = server.driver().booking(server.driver().lastBookingId()).getJSONObject("deliveryInfo").getJSONArray("recipients")
        // Recipients are stored in the order they were added, each with its own package text.
        assertEquals(listOf("Robin Recipient" to "Two books", "Sam Second" to "A lamp"), (0 until recipients.length()).map {
            val r = recipients.getJSONObject(it)
            r.optString("name") to r.getJSONObject("menuData").getJSONArray("selectedItems").getJSONObject(0).optString("fieldValue")
        })
    }

    @Test
    fun placeAShopForYouOrder() {
        // The fleet gets the shop-for-you service, which the form offers as "Shopper".
        server.addShopForYou("autoaide")
        val delivery = openService(home(), R.string.book_delivery)
        // A new form has two rows before the order type changes.
        waitUntil("the order form") { rows(delivery).size == 2 }
        // The "Shopper" label's parent is the tappable option.
        tap(viewWithText(delivery, "Shopper").parent as View)
        // the driver buys the order at a merchant and brings it to the user
        waitUntil("the merchant row") { rows(delivery)[0].findViewById<TextView>(R.id.tvAddress).hint == app.getString(R.string.pickup_order_from) }
        // Row 0 is now the merchant; `tapRow` waits for the form to be rebuilt before tapping.
        tapRow(delivery, 0)
        // A merchant is picked with the "pickup" key, not "destination".
        answerSearch(delivery, "pickup", place("5 Market Street", 10.78, 106.705))
        type(delivery, R.id.edt_name, "Corner Shop")
        click(delivery, R.id.btn_save)
        waitUntil("the order form") { delivery.findViewById<ViewGroup>(R.id.dynamic_view)?.childCount ?: 0 > 0 }
        type(delivery, com.mivitra.lib.R.id.edt_content, "Milk and bread")
        click(delivery, R.id.btn_review)
        waitUntil("the fare") { fare(delivery).isNotEmpty() }
        // Row 0 now shows the merchant's address as its text, not just a hint.
        assertEquals("5 Market Street", rows(delivery)[0].findViewById<TextView>(R.id.tvAddress).text.toString())
        click(delivery, R.id.btn_cancel)
        assertTrue(nextScreen() is MyBookDetailActivity)
        val booking = server.driver().booking(server.driver().lastBookingId())
        assertEquals("shopForYou", booking.optString("jobType"))
        // The merchant and its order items are stored under `merchants`, not `recipients`.
        val merchant = booking.getJSONObject("deliveryInfo").getJSONArray("merchants").getJSONObject(0)
        assertEquals("Corner Shop", merchant.optString("name"))
        assertEquals("Milk and bread", merchant.getJSONObject("menuData").getJSONArray("selectedItems").getJSONObject(0).optString("fieldValue"))
    }

    @Test
    fun packageAndOrderItemDetails() {
        val delivery = fillOrder()
        // Expanding the row shows the package fields typed in `fillOrder`.
        tap(delivery.findViewById(R.id.imv_expand))
        waitUntil("the package details") { texts(delivery).contains(app.getString(R.string.package_details)) }
        assertTrue(texts(delivery).containsAll(listOf("What are you sending?", "Two books")))
        click(delivery, R.id.btn_cancel)
        val detail = nextScreen()
        waitUntil("the order") { texts(detail).contains("See detail") }
        tap(viewWithText(detail, "See detail"))
        waitUntil("the stops") { detail.findViewById<ViewGroup>(R.id.llPersonalInfo)?.isShown == true }
        val stops = detail.findViewById<ViewGroup>(R.id.llPersonalInfo)
        // Only some stops show a package link; the last shown one is tapped.
        tap((0 until stops.childCount).map { stops.getChildAt(it).findViewById<View>(R.id.tvPackageInfo) }.last { it.isShown })
        val items = nextScreen()
        assertTrue(items is PackageInfoDetailActivity)
        waitUntil("the items") { texts(items).containsAll(listOf("What are you sending?", "Two books")) }
    }

    @Test
    fun trackADeliveryToDelivered() {
        val delivery = fillOrder()
        click(delivery, R.id.btn_cancel)
        val detail = nextScreen()
        val d = server.driver()
        val id = d.lastBookingId()
        // Each step makes the driver act, then waits until the detail screen shows the matching
        // status text.
        fun step(status: String, action: () -> Unit) {
            action()
            waitUntil(status) { texts(detail).contains(status) }
        }
        step("On the way to the sender") { d.accept(id) }
        // Once accepted, the screen shows the driver's details that the test server gives.
        assertTrue(texts(detail).containsAll(listOf("Dana", "SI-1001")))
        step("At the sender") { d.deliveryStep(id, "arrivedSender") }
        step("On the way to the recipient") { d.deliveryStep(id, "collectedGoods") }
        // the recipient pays the delivery (cash by recipient, the default) the fare the server priced
        assertTrue(texts(detail).contains(app.getString(R.string.recipient_pay_x_for_delivery_fee, NumberUtils.roundNumber("USD", 8.0))))
        step("At the recipient") { d.recipientStep(id, "arrivedRecipient", 1) }
        // Delivered moves straight to the completed screen, so there is no status text to wait
        // for.
        d.recipientStep(id, "delivered", 1)
        val done = nextScreen()
        assertTrue(done is PaymentCompletedActivity)
        // The receipt carries the booking ID after a "#".
        waitUntil("the receipt") { texts(done).contains("#$id") }
    }
}
