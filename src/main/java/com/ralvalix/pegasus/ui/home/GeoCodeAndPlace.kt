/*
 * Reverse-geocodes a coordinate with the view model's map provider, sending it as
 * "latitude,longitude" text, then passes the result, context and coordinate to placeDetailResponse
 * on the main dispatcher.
 */
package com.ralvalix.pegasus.ui.home

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.mivitra.mapprovider.MapProvider2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun geoCodeAndPlace(viewModel: HomeViewModel, context: Context, latLng: LatLng) {
    val mapProvider: MapProvider2 = viewModel.getMapProvider(context, viewModel.repository)
    val data = mapProvider.geoCoding(latLng.latitude.toString() + "," + latLng.longitude)
    withContext(Dispatchers.Main) {
        viewModel.placeDetailResponse(data, context, latLng)
    }
}
