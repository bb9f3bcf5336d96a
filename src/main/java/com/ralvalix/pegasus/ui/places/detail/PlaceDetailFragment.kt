/*
 * Lets the user add, edit or delete a saved place. onViewCreated sets up the name field for the
 * injected address type, fills the fields from an injected place, and wires listeners and
 * view-model observers. Picking an address launches a location search, and onActivityResult
 * replaces the place with the result. Save and delete call the view model, whose LiveData
 * observers either return to the caller and finish or show a message.
 */
package com.ralvalix.pegasus.ui.places.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.EditText
import com.mivitra.mapprovider.model.BookingLocation
import javax.inject.Inject

@ActivityScoped
class PlaceDetailFragment @Inject
constructor() : AppFragment2<PlaceDetailViewModel>() {
    // Injected from the launching intent's "pickup" extra; null means a new place, and it is
    // replaced each time the user picks an address.
    @JvmField
    @Inject
    var place: BookingLocation? = null

    // Address type from the "searchType" extra; HOME and WORK get a fixed, non-editable name.
    @JvmField
    @Inject
    var type: BookingLocation.TypeAddress? = null
    private var btnSave: MenuItem? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the fragment's onCreateOptionsMenu runs and the Save item appears.
        setHasOptionsMenu(true)
        when (type) {
            BookingLocation.TypeAddress.HOME -> {
                requireView().findViewById<EditText>(R.id.edtName).setEnabled(false)
                requireView().findViewById<EditText>(R.id.edtName).setText(R.string.home_address)
            }
            BookingLocation.TypeAddress.WORK -> {
                requireView().findViewById<EditText>(R.id.edtName).setEnabled(false)
                requireView().findViewById<EditText>(R.id.edtName).setText(R.string.work)
            }
            else -> {
                // Any other type, including null, leaves the name editable and shows a hint.
                requireView().findViewById<EditText>(R.id.edtName).setEnabled(true)
                requireView().findViewById<EditText>(R.id.edtName).setHint(R.string.name)
            }
        }
        val place = this.place
        if (place != null) {
            setTitle(getString(R.string.edit_place))
            // Delete is offered only for a stored place (non-empty id) whose type string differs
            // from HOME's value; a new place or the home address hides it.
            if (place.id.length > 0 && place.type != BookingLocation.TypeAddress.HOME.value) {
                requireView().findViewById<TextView>(R.id.tvDeletePlace).visibility()
            } else {
                requireView().findViewById<TextView>(R.id.tvDeletePlace).gone()
            }
            requireView().findViewById<EditText>(R.id.edtName).setText(place.name)
            requireView().findViewById<TextView>(R.id.edtAddress).setText(place.address)
        } else {
            setTitle(getString(R.string.add_place))
        }
        requireView().findViewById<EditText>(R.id.edtName).addTextChange { checkEnable() }
        requireView().findViewById<TextView>(R.id.edtAddress).addTextChange { checkEnable() }
        requireView().findViewById<TextView>(R.id.edtAddress).addOnClick {
            // Maps the address type to the matching search mode and uses ADDRESS_OTHER as the
            // request code, which onActivityResult checks.
            startActivityForResult(
                getSearchIntent(
                    activity!!, this.place, when (type) {
                        BookingLocation.TypeAddress.HOME -> LocationActivity.SearchType.HOME
                        BookingLocation.TypeAddress.WORK -> LocationActivity.SearchType.WORK
                        else -> LocationActivity.SearchType.OTHER
                    }
                ),
                ADDRESS_OTHER
            )
        }
        requireView().findViewById<TextView>(R.id.tvDeletePlace).addOnClick {
            // Removes the place by its current id; success and failure come back through the
            // remove observers below.
            presenter!!.removePlace(this.place!!.id)
        }
        // On save success the saved location goes back to the caller under the same "pickup" key
        // used for input, then the screen closes.
        presenter!!.addPlaceSuccess.observe(this, Observer<BookingLocation> { bookingLocation ->
            val intent: Intent = Intent().putExtra("pickup", bookingLocation)
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity!!.finish()
        })
        // Failures carry a string resource id; a null value is ignored.
        presenter!!.addPlaceFailure.observe(this, Observer<Int> { messageId ->
            if (messageId != null) {
                activity!!.showMessage(messageId)
            }
        })
        // Removal returns RESULT_OK without an intent, unlike a save, which carries the location.
        presenter!!.removePlaceSuccess.observe(this, Observer<Any> {
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        })
        presenter!!.removePlaceFailure.observe(this, Observer<Int> { messageId ->
            if (messageId != null) {
                activity!!.showMessage(messageId)
            }
        })
    }

    private fun getSearchIntent(
        activity: FragmentActivity,
        pickup: BookingLocation?,
        searchType: LocationActivity.SearchType
    ): Intent {
        // Only the search type and current location vary; the other arguments are fixed for this
        // screen.
        return LocationActivity.getSearchIntent(
            activity,
            searchType,
            pickup,
            null,
            null,
            null,
            true,
            false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save, menu)
        btnSave = menu.findItem(R.id.actionSave)
        // Text listeners may have fired while btnSave was still null, so the state is computed
        // once the item exists.
        checkEnable()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionSave -> addPlace()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun addPlace() {
        val place = this.place
        // With no place yet (a new entry with no address picked), Save does nothing; a missing
        // type is saved as OTHER.
        if (place != null) {
            presenter!!.addPlace(
                place,
                type ?: BookingLocation.TypeAddress.OTHER,
                requireView().findViewById<EditText>(R.id.edtName).text.toString()
            )
        }
    }

    // Save is only enabled when both the name and the address are non-blank
    private fun checkEnable() {
        if (btnSave != null) {
            btnSave?.setEnabled(
                requireView().findViewById<EditText>(R.id.edtName).text!!.trim()
                    .length > 0 && requireView().findViewById<TextView>(R.id.edtAddress)
                    .text.trim().length > 0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADDRESS_OTHER && resultCode == Activity.RESULT_OK && data != null) {
            // as? yields null when the extra is absent or not a BookingLocation, and then the
            // result is ignored.
            val bookingLocation: BookingLocation? = data.getSerializableExtra("pickup") as? BookingLocation
            if (bookingLocation != null) {
                requireView().findViewById<TextView>(R.id.edtAddress).setText(
                    bookingLocation.address
                )
                // The picked location takes over the current id, or an empty string for a new
                // place, so save and delete keep using the original id; for example, a place with
                // id "42" still has id "42" after its address is changed.
                bookingLocation.id = place?.id ?: ""
                place = bookingLocation
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.place_detail_frag
    }

    companion object {
        private const val ADDRESS_OTHER = 1004
    }
}
