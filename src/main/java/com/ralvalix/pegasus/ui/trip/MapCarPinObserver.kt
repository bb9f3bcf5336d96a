/*
 * Redraws the car pin on the map view when a non-null flag arrives, but only once the fragment
 * reports its map as loaded.
 */
package com.ralvalix.pegasus.ui.trip

import androidx.lifecycle.Observer
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.mivitra.mapprovider.map.QUpMap

class MapCarPinObserver(private val model: HomeViewModel, private val fragment: NewBookFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // The flag's value is ignored: true and false both trigger the redraw.
        if (t != null && fragment.mIsMapLoaded) {
            val quMapView: QUpMap = fragment.requireView().findViewById(R.id.map)
            model.showCarPin(quMapView)
        }
    }

}
