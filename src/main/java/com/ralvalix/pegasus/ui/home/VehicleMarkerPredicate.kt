/*
 * A Guava predicate that matches vehicle markers whose userId equals the given one; a null marker
 * never matches.
 */
package com.ralvalix.pegasus.ui.home

import com.google.common.base.Predicate
import com.ralvalix.pegasus.data.model.vehicle.VehicleMarker

internal class VehicleMarkerPredicate(private val userId: String) : Predicate<VehicleMarker> {
    override fun apply(input: VehicleMarker?): Boolean {
        return input != null && userId == input.userId
    }
}
