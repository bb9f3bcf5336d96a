/*
 * Drives one RecyclerView that shows either the saved and recent places or the Google autocomplete
 * results. It swaps the adapter whenever the presenter's autocompleteResult changes. A null result
 * means no search is active, so the cached recent list is shown again. Picking a result either
 * asks the presenter for place details or uses the location that is already resolved. Place detail
 * screens are opened for a result, and their OK results trigger a reload of the address list.
 */
package com.ralvalix.pegasus.ui.location.google

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.location.LocationPlaceFavouriteAdapter
import com.ralvalix.pegasus.ui.location.LocationViewModel
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.KeyboardUtil
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.PlaceAutocomplete
import kotlinx.android.synthetic.main.location_gg_frag.*

import javax.inject.Inject

@ActivityScoped
class GoogleFragment @Inject constructor() : AppFragment2<LocationViewModel>() {

    /**
     * Holds the last merged favourites and recents, so clearing a search can redraw them without
     * reloading.
     */
    private var recent = arrayListOf<BookingLocation>()

    override fun getDefaultLayout(): Int = R.layout.location_gg_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtil(activity!!, rvLocation)
        // While results are present, the favourites section is hidden through
        // setHidePlaceFavourite(true).
        presenter!!.locationModel.autocompleteResult.observe(this, Observer {
            presenter!!.setHidePlaceFavourite(it != null)
            if (it == null) {
                updateRecentView(recent)
            } else {
                updateViewPlace(it)
            }
        })
        presenter!!.othersFavourite.observe(this, Observer {
            // This local value shadows the field, so the field is written through this.recent.
            val recent = presenter!!.recentLocation
            // Favourites come first and recents are appended after them. For example, 2 favourites
            // and 3 recents give 5 rows with the favourites on top. Copying into a new ArrayList
            // keeps addAll from touching the observed list.
            this.recent = if (it != null) ArrayList(it) else arrayListOf()
            if (recent != null)
                this.recent.addAll(recent)

            updateRecentView(this.recent)
        })
        presenter!!.searchToDetail.observe(this, Observer {
            if (it != null)
                // The result comes back under SEARCH_GOOGLE_TO_DETAIL.
                startActivityForResult(PlaceDetailActivity.getIntent(context!!, it, BookingLocation.TypeAddress.OTHER), SEARCH_GOOGLE_TO_DETAIL)
        })
    }

    private fun updateRecentView(recent: ArrayList<BookingLocation>) {
        rvLocation.apply {
            isNestedScrollingEnabled = false
            // A fresh adapter is built on each update instead of refreshing the old one. Tapping a
            // row marks the entry savedAddress and passes it to updateLocation with true. The star
            // can only fire for history entries, and it opens the detail screen under
            // ADD_NEW_PLACE_HISTORY.
            adapter = LocationPlaceFavouriteAdapter(recent, itemListener = {
                it.savedAddress = true
                presenter!!.updateLocation(it, true)
            }, favouriteListener = {
                this@GoogleFragment.startActivityForResult(PlaceDetailActivity.getIntent(context, it, BookingLocation.TypeAddress.OTHER), ADD_NEW_PLACE_HISTORY)
            })
            layoutManager = CustomLayoutManager(context)
        }
    }

    private fun updateViewPlace(places: List<PlaceAutocomplete>?) {
        rvLocation.apply {
            // A null list is shown as an empty one.
            val locations = places ?: arrayListOf<PlaceAutocomplete>()
            isNestedScrollingEnabled = false
            adapter = PlaceAdapter(locations, itemListener = {
                onItemClick(it)
            }, favouriteListener = {
                if (!TextUtils.isEmpty(it.placeId)) {
                    // A star tap with a placeId asks for details without the extra true flag that
                    // a row tap passes. A result without a placeId but with searchDetail is handed
                    // to updateSearchToDetail instead.
                    presenter!!.detail(context!!, it.placeId.toString(), it.description, it.point_of_interest)
                } else if (it.searchDetail != null) {
                    presenter!!.updateSearchToDetail(it.searchDetail!!)
                }
            })
            layoutManager = CustomLayoutManager(context)
        }
    }

    /**
     * A result with neither a placeId nor a searchDetail does nothing.
     */
    private fun onItemClick(item: PlaceAutocomplete) {
        if (!TextUtils.isEmpty(item.placeId)) {
            presenter!!.detail(context!!, item.placeId.toString(), item.description, item.point_of_interest, true)
        } else if (item.searchDetail != null) {
            setResultOk(item.searchDetail!!)
        }
    }

    private fun setResultOk(searchDetail: BookingLocation) {
        presenter!!.updateLocation(searchDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed detail screens change nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            SEARCH_GOOGLE_TO_DETAIL -> {
                presenter!!.getListAddress()
                // The address list is reloaded and the favourites section is shown again.
                presenter!!.setHidePlaceFavourite(false)
            }
            ADD_NEW_PLACE_HISTORY -> {
                var historyQup: BookingLocation? = null
                // The detail screen returns the chosen place under the "pickup" extra.
                val pickUpSearch = data?.getSerializableExtra("pickup") as? BookingLocation
                if (pickUpSearch != null) {
                    val recentLocation = presenter!!.recentLocation
                    if (recentLocation != null) {
                        // Only the first recent entry with the same address is taken, and entries
                        // with an empty address are not deleted.
                        for (history in recentLocation) {
                            // Kiem tra xem co ton tai trong ds hay khong
                            if (history.address == pickUpSearch.address) {
                                historyQup = history
                                break
                            }
                        }
                    }
                    if (historyQup != null) {
                        if (historyQup!!.address!!.length > 0) {
                            presenter!!.deleteRecentLocation(historyQup!!.address!!)
                        }
                    }
                }
                // The list is reloaded even when no pickup came back or nothing matched.
                presenter!!.getListAddress()
            }
        }
    }

    companion object {
        /**
         * These codes tell apart the two ways the detail screen is opened: from the star on a
         * recent entry, or from a search result.
         */
        private const val ADD_NEW_PLACE_HISTORY = 114
        private const val SEARCH_GOOGLE_TO_DETAIL = 12221
    }
}
