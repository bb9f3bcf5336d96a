/*
 * Passes each non-null price payload, together with the current nearby-driver vehicle, to the
 * fragment's showCarPrice.
 */
package com.ralvalix.pegasus.ui.trip

import androidx.lifecycle.Observer
import com.google.gson.JsonElement
import com.ralvalix.pegasus.ui.home.HomeViewModel

class CarPriceObserver(private val model: HomeViewModel, private val fragment: NewBookFragment) : Observer<JsonElement> {
    override fun onChanged(it: JsonElement?) {
       if (null != it) {
           // With no vehicle value set, the price is dropped, and a later price emission is needed
           // to show it.
           model.tripViewModel.vehicleDriverNear.value?.let { vehicle -> fragment.showCarPrice(it, vehicle) }
       }
    }

}
