package com.ralvalix.pegasus.booking

import android.app.Activity
import android.view.View
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.places.PlacesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlacesTest : HomeScreens() {
    private fun profile(): Activity = openFromMenu(home(), R.id.nav_profile)

    private fun places(profile: Activity = profile()): Activity {
        click(profile, R.id.tvYourPlace)
        return nextScreen() as PlacesActivity
    }

    /** Saves the address found for [search] under [name] in the place editor [detail] opened from [places]. */
    private fun save(places: Activity, detail: Activity, search: String?, name: String?) {
        if (search != null) {
            click(detail, R.id.edtAddress)
            search(detail, R.id.edtPickUp, search)
        }
        if (name != null) type(detail, R.id.edtName, name)
        tapAction(detail, R.id.actionSave)
        returnResult(places, detail)
    }

    @Test
    fun savedHomeIsListedWhenThePlacesOpenAgain() {
        val profile = profile()
        val places = places(profile)
        waitOn(places, "the home and work rows") { texts(places).containsAll(listOf("Add home", "Add work")) }
        click(places, R.id.llHomeAddress)
        save(places, nextScreen(), "Maple Road", null)
        places.finish()
        val again = places(profile)
        waitOn(again, "the saved home") { "Home" in texts(again) && texts(again).any { it.startsWith("Maple Road") } }
        assertTrue(texts(again).toString(), "Add work" in texts(again) && "Add home" !in texts(again))
    }

    @Test
    fun placeIsAddedRenamedAndDeleted() {
        val profile = profile()
        var places = places(profile)
        tapAction(places, R.id.actionAdd)
        save(places, nextScreen(), "Office Park", "Gym")
        waitOn(places, "the new place") { "Gym" in texts(places) }
        tap(viewWithText(places, "Gym").parent as View)
        val edit = nextScreen()
        assertEquals("Gym", text(edit, R.id.edtName))
        save(places, edit, null, "Pool")
        // Back on the profile, the places open again with the server's list.
        places.finish()
        places = places(profile)
        waitOn(places, "the renamed place") { "Pool" in texts(places) && "Gym" !in texts(places) }
        tap(viewWithText(places, "Pool").parent as View)
        val delete = nextScreen()
        click(delete, R.id.tvDeletePlace)
        returnResult(places, delete)
        places.finish()
        places = places(profile)
        waitOn(places, "the list") { "Add home" in texts(places) }
        assertTrue(texts(places).toString(), "Pool" !in texts(places))
    }
}
