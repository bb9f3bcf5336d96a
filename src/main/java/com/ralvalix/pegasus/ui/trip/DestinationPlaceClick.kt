/*
 * Click handler that hands its stored booking location, which may be null, to the presenter as the
 * destination.
 */
package com.ralvalix.pegasus.ui.trip

import android.view.View
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.mivitra.mapprovider.model.BookingLocation

class DestinationPlaceClick(private val bookLocation: BookingLocation?, private val fragment: NewBookFragment) : (View) -> Unit{
    override fun invoke(p1: View) {
        // A null presenter makes the click do nothing.
        fragment.presenter?.setDestination(bookLocation)
    }

}
