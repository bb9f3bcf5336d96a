/*
 * Holds trip option choices as one injected singleton, so every screen that receives it reads and
 * writes the same values. These include ride sharing, round trip, package rate, mode, airport and
 * flight details, rate type and the list of added services.
 */
package com.ralvalix.pegasus.ui.trip.option

import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.PackageRate
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OptionViewModel @Inject constructor() {
    var isRideSharing = false
    var isRoundTrip = false
    var packageRate: PackageRate? = null
    var mode: Book.Mode = Book.Mode.ONE_WAY
    var infoAir: AirportInfo.InfoAir? = null
    var flightType = -1
    var flightNumber = ""
    var typeRate: Book.TypeRate = Book.TypeRate.REGULAR

    /**
     * This stays null until set, and AddServicesFragment shows nothing while it is null.
     */
    var addServices : ArrayList<AddServiceModel>? = null
}
