/*
 * Exercises the emergency contacts screen from the side menu: listing, adding, editing and
 * deleting contacts, plus the form's refusals. The add and edit forms are launched by hand with
 * the intent the list started. saveForm then waits until the form either finishes or shows a
 * message dialog. A finished form's result is handed back to the list through returnResult in
 * InfoScreens, and the tests then wait for the change to show in the list's rows.
 */
package com.ralvalix.pegasus.info

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmergencyTest : InfoScreens() {

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvContacts)

    /**
     * Reads only the rows the RecyclerView has as children, which covers the at most five contacts
     * used here.
     */
    private fun names(screen: Activity) = list(screen).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    private fun contacts(): Activity {
        val contacts = openFromMenu(signedIn(phone), R.id.nav_emergency)
        waitUntil("the list") { text(contacts, R.id.tvDescription).isNotEmpty() }
        return contacts
    }

    /** Opens the contact form with [request] (from the add action or a tapped row), filled in by [fill], and saves it. */
    private fun saveForm(contacts: Activity, request: Intent, fill: (Activity) -> Unit): Activity {
        val form = launch(EmergencyAddActivity::class.java, request)
        // Waits for +1 in the country code before filling, so fill runs on a form that has
        // finished loading.
        waitUntil("the country code") { text(form, R.id.tvCountryCode) == "+1" }
        fill(form)
        tapAction(form, R.id.actionSave)
        // Either outcome ends the wait. A finishing form means the save went through. A message
        // dialog means it was refused, and the open form is returned so the test can read that
        // message.
        waitUntil("the answer") { form.isFinishing || message() != null }
        // Only a finished form has a result to hand back; a refused form stays open and the list
        // is left as it was.
        if (form.isFinishing) returnResult(contacts, request, form)
        return form
    }

    private fun add(contacts: Activity, name: String, number: String): Activity {
        tapAction(contacts, R.id.actionAdd)
        // The add action starts the form, and nextIntent takes that request so the same intent
        // both launches the form and is matched later by returnResult.
        return saveForm(contacts, nextIntent()) { type(it, R.id.edtContactName, name); type(it, R.id.edtPhoneNumber, number) }
    }

    @Test
    fun theListShowsThePassengersContacts() {
        val home = signedIn(phone)
        server.addEmergencyContact(userId(), "Alex Aide", "US", "2025550111")
        server.addEmergencyContact(userId(), "Bo Backup", "US", "2025550112")
        val contacts = openFromMenu(home, R.id.nav_emergency)
        waitUntil("the contacts") { names(contacts) == listOf("Alex Aide", "Bo Backup") }
        assertEquals("Your emergency contacts are told when you press SOS in Stand-in Fleet.", text(contacts, R.id.tvDescription))
        assertTrue(actionShown(contacts, R.id.actionAdd))
    }

    @Test
    fun aContactIsAddedEditedAndDeletedOnTheOpenList() {
        val contacts = contacts()
        add(contacts, "Alex Aide", "2025550111")
        waitUntil("the new contact") { names(contacts) == listOf("Alex Aide") }
        tapRow(list(contacts), 0)
        val edited = saveForm(contacts, nextIntent()) {
            // A tapped row opens the form already filled with that contact's name and country
            // code.
            assertEquals(listOf("Alex Aide", "+1"), listOf(text(it, R.id.edtContactName), text(it, R.id.tvCountryCode)))
            type(it, R.id.edtContactName, "Alex Helper")
        }
        assertTrue("edit refused: ${message()}", edited.isFinishing)
        waitUntil("the edited contact") { names(contacts) == listOf("Alex Helper") }
        tapRow(list(contacts), 0)
        val request = nextIntent()
        val form = launch(EmergencyAddActivity::class.java, request)
        // Delete asks for confirmation. After yes, the form finishes and its result is passed back
        // by hand, the same way saveForm does it.
        tap(form.findViewById(R.id.tvDeleteContact))
        assertEquals(form.getString(R.string.msg_delete_contact), message())
        tapInDialog(com.mivitra.lib.R.id.btnYes)
        waitUntil("the deletion") { form.isFinishing }
        returnResult(contacts, request, form)
        waitUntil("the deleted contact to leave") { names(contacts).isEmpty() }
    }

    @Test
    fun aDuplicateOrInvalidPhoneIsRefusedSaveNeedsBothFieldsAndFiveContactsAreTheMost() {
        val contacts = contacts()
        add(contacts, "Alex Aide", "2025550111")
        // The number matches the first contact, so the save is refused with the duplicate message
        // and the form stays open.
        val form = add(contacts, "Alex Again", "2025550111")
        assertEquals(form.getString(R.string.error_contact_exist), message())
        tapInDialog(R.id.btnOK)
        // A five-digit number is refused as invalid.
        type(form, R.id.edtPhoneNumber, "12345")
        tapAction(form, R.id.actionSave)
        waitUntil("the refusal") { message() != null }
        assertEquals(form.getString(R.string.error_phone_number_invalid), message())
        tapInDialog(R.id.btnOK)
        // A blank name hides the save action.
        type(form, R.id.edtContactName, " ")
        assertFalse(actionShown(form, R.id.actionSave))
        form.finish()
        // Four more distinct numbers, 2025550122 to 2025550125, join the first contact to make
        // five, after which the add action is hidden.
        for (i in 2..5) add(contacts, "Contact $i", "202555012$i")
        waitUntil("five contacts") { names(contacts).size == 5 }
        assertFalse(actionShown(contacts, R.id.actionAdd))
    }
}
