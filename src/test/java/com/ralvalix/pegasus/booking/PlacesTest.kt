/*
 * These tests cover the saved-places list opened from the profile screen: adding a home, adding a
 * named place, renaming it, deleting it, and starring a recent destination. The place editor is
 * always a separate activity. Its outcome reaches the list only when the test hands the editor's
 * result back with `returnResult`, which is why `save` ends with that call. Checks read the texts
 * the list shows, polling with `waitOn` because the list reloads after each result.
 */
package com.ralvalix.pegasus.booking

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.places.PlacesActivity
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlacesTest : HomeScreens() {
    /**
     * Each call signs in afresh through `home()` and opens the profile from the navigation menu.
     */
    private fun profile(): Activity = openFromMenu(home(), R.id.nav_profile)

    private fun places(profile: Activity = profile()): Activity {
        click(profile, R.id.tvYourPlace)
        // The cast fails the test at once if the profile entry opens anything but the places list.
        return nextScreen() as PlacesActivity
    }

    /** Saves the address found for [search] under [name] in the place editor [detail] opened from [places]. */
    private fun save(places: Activity, detail: Activity, search: String?, name: String?) {
        // A null `search` leaves the address alone, as in a rename; a null `name` keeps whatever
        // name the editor already has.
        if (search != null) {
            click(detail, R.id.edtAddress)
            search(detail, R.id.edtPickUp, search)
        }
        if (name != null) type(detail, R.id.edtName, name)
        tapAction(detail, R.id.actionSave)
        // This delivers the editor's result to the list; without it the list would never hear of
        // the save.
        returnResult(places, detail)
    }

    @Test
    fun savedHomeIsListedWhenThePlacesOpenAgain() {
        val profile = profile()
        val places = places(profile)
        // A new account shows both placeholder rows before anything is saved.
        waitOn(places, "the home and work rows") { texts(places).containsAll(listOf("Add home", "Add work")) }
        click(places, R.id.llHomeAddress)
        // The home row gives no name; it carries its own "Home" label once saved.
        save(places, nextScreen(), "Maple Road", null)
        // The first list is closed and a new one opened from the same profile, so the saved home
        // has to come from a reload, not from the old screen.
        places.finish()
        val again = places(profile)
        waitOn(again, "the saved home") { "Home" in texts(again) && texts(again).any { it.startsWith("Maple Road") } }
        // Saving the home replaces its "Add home" placeholder, while the work placeholder stays;
        // the failure message lists every text on the screen.
        assertTrue(texts(again).toString(), "Add work" in texts(again) && "Add home" !in texts(again))
    }

    @Test
    fun placeIsAddedRenamedAndDeletedOnTheOpenList() {
        val places = places()
        tapAction(places, R.id.actionAdd)
        save(places, nextScreen(), "Office Park", "Gym")
        waitOn(places, "the new place") { "Gym" in texts(places) }
        // The row is the text view's parent; tapping the row opens its editor.
        tap(viewWithText(places, "Gym").parent as View)
        val edit = nextScreen()
        assertEquals("Gym", text(edit, R.id.edtName))
        // No search, so only the name changes and the address stays as it was.
        save(places, edit, null, "Pool")
        waitOn(places, "the renamed place") { "Pool" in texts(places) && "Gym" !in texts(places) }
        tap(viewWithText(places, "Pool").parent as View)
        val delete = nextScreen()
        click(delete, R.id.tvDeletePlace)
        // The delete takes effect on the list only once the editor's result is handed back.
        returnResult(places, delete)
        waitOn(places, "the deleted place to leave") { "Pool" !in texts(places) }
    }

    @Test
    fun aStarredRecentPlaceIsSavedAmongTheFavourites() {
        // Booking a ride is what puts the destination among the recent places that the search
        // screen lists.
        val home = confirm(home())
        val destination = text(home, R.id.tvDestination)
        payBy(home, "Cash")
        click(home, R.id.btnRequest)
        waitUntil("the success message") { "Your request was accepted." in texts(home) }
        click(home, R.id.btnOK)
        // The screen opened after OK is closed at once, so the home screen can take the next
        // click.
        nextScreen().finish()
        click(home, R.id.tvDestination)
        val search = nextScreen()
        val list = search.findViewById<RecyclerView>(R.id.rvLocation)
        // A recent row shows its whole address, which holds the destination's line.
        waitOn(search, "the recent destination") { views(list).any { destination in text(it, R.id.tvAddress) } }
        // Tapping the row's arrow icon opens the place editor for that recent address, rather than
        // choosing it as the destination.
        tap(views(list).first { destination in text(it, R.id.tvAddress) }.findViewById(R.id.imgNext))
        val detail = nextScreen() as PlaceDetailActivity
        type(detail, R.id.edtName, "Station")
        tapAction(detail, R.id.actionSave)
        returnResult(search, detail)
        // Once saved, a row carries both the new name and the destination's address.
        waitOn(search, "the saved favourite") { views(list).any { text(it, R.id.tvName) == "Station" && destination in text(it, R.id.tvAddress) } }
    }

    /**
     * Only the rows the RecyclerView has laid out are returned, not every item of its adapter.
     */
    private fun views(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A hidden view reads as an empty string, so checks on hidden labels fail instead of matching
     * stale text.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else "" }
}
