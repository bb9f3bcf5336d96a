/*
 * Fetches the saved places from the repository and sorts them by type into a home value, a work
 * value and a list of other places, which the fragment observes. Loading is shown before the fetch
 * and closed on both success and error.
 */
package com.ralvalix.pegasus.ui.places

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.model.BookingLocation
import javax.inject.Inject

class PlacesViewModel @Inject constructor() : AppViewModel() {

    val homeFavourite = SingleLiveEvent<BookingLocation?>()
    val workFavourite = SingleLiveEvent<BookingLocation?>()
    val othersFavourite = SingleLiveEvent<List<BookingLocation>?>()

    fun getListAddress() {
        showLoading()
        networkBoundResource2(viewModelScope,
            {
                // The request is sent with an empty parameter map.
                val params = HashMap<String, Any>()
                repository.getPlaces(params)
            },
            { response ->
                val list = arrayListOf<BookingLocation>()
                closeLoading()
                // Home and work are reset before the loop, so a slot absent from the new response
                // shows as empty; if several entries share the HOME or WORK type, the last one
                // wins.
                homeFavourite.value = null
                workFavourite.value = null
                response.response?.forEach {
                    // Entries whose type code is not recognized are skipped; `return@forEach`
                    // moves on to the next item.
                    val type = BookingLocation.TypeAddress.get(it.type) ?: return@forEach
                    when (type) {
                        BookingLocation.TypeAddress.HOME -> homeFavourite.value = it
                        BookingLocation.TypeAddress.WORK -> workFavourite.value = it
                        BookingLocation.TypeAddress.OTHER -> list.add(it)
                        else -> Unit
                    }
                }

                // A list is always published, and it is empty when the response body is null, so
                // the fragment's null branch is not reached from here.
                othersFavourite.value = list
            }, error = { closeLoading() })
    }
}
