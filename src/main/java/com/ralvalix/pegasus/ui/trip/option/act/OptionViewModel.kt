/*
 * Backs the option screens by reading trip state from tripViewModel and storing edits in the
 * shared option view model. checkFlightInfo works as a toggle. When flight info is already chosen,
 * it clears it and fires removeInfo. Otherwise it queries airport schedules and publishes the
 * result on airportInfo, and setFlightInfo stores the entry that gets picked. The remaining
 * properties derive display settings from the nearest-vehicle data and fall back to defaults when
 * that data is missing.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.trip.TripViewModel
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import javax.inject.Inject
import org.json.JSONObject

class OptionViewModel @Inject constructor(
    val tripViewModel: TripViewModel,
    val optionViewModel: com.ralvalix.pegasus.ui.trip.option.OptionViewModel
) :
    AppViewModel() {

    val airportInfo = SingleLiveEvent<List<AirportInfo.InfoAir>>()
    val removeInfo = SingleLiveEvent<Any>()

    override fun resume(context: Context) {
        super.resume(context)
        if (mFirstLoad) {
            mFirstLoad = false
        }
    }

    /**
     * The flight string is split by digits. For example, "AA123" gives airlineIcao "AA" and
     * flightNumber "123".
     */
    fun checkFlightInfo(flight: String) {
        if (optionViewModel.infoAir != null) {
            optionViewModel.infoAir = null
            removeInfo.call()
        } else {
            showLoading()
            val airportICao = tripViewModel.airportICao
            val timezone = tripViewModel.airportTimezone
            val timePickUp = tripViewModel.timePickUp
            // With no pickup time set, the literal "Now" is sent instead of a formatted date.
            val pickUpTime = timePickUp?.let {
                DateUtils.formatDate(it)
            } ?: let {
                "Now"
            }

            val queries = JSONObject()
            queries.put("airlineIcao", flight.replace("[0-9]".toRegex(), ""))
            queries.put("airportIcao", airportICao)
            queries.put("pickUpTime", pickUpTime)
            queries.put("flightNumber", flight.replace("[^0-9]".toRegex(), ""))
            queries.put("timezone", timezone)
            // Trips leaving from an airport look up the flight's "destination" side; every other
            // mode looks up "origin".
            queries.put("direction",
                if (tripViewModel.mode == Book.Mode.FROM_AIRPORT)
                    "destination"
                else
                    "origin"
                )
            // Both callbacks close the loading indicator. On failure, airportInfo is fired through
            // call() instead of being given a list.
            networkBoundResource2(viewModelScope,
                fetch = { repository.getAirportSchedules(queries) },
                success = { airportInfo: AirportInfo ->
                    closeLoading()
                    this@OptionViewModel.airportInfo.value = airportInfo.info
                },
                error = {
                    closeLoading()
                    airportInfo.call()
                }
            )
        }
    }

    fun setFlightInfo(info: AirportInfo.InfoAir) {
        optionViewModel.infoAir = info

    }

    /**
     * Mirrors the vehicle data's crossZone flag, and is false while no vehicle data is loaded.
     */
    val isAffiliate: Boolean
        get() = tripViewModel.vehicleDriverNear.value?.crossZone
            ?: false

    fun isDisableHourlyRate(): Boolean {
        return repository.isDisableHourlyRate()
    }

    /**
     * Reads "iso" from the currency JSON object and falls back to "USD" when any part of the chain
     * is null.
     */
    val currencyISO: String
        get() = tripViewModel.vehicleDriverNear.value?.currency?.asJsonObject?.get("iso")?.asString
            ?: "USD"

    /**
     * Reads element 1 of the vehicle info array as the distance unit, defaulting to "mi".
     */
    val unitDistance: String
        get() = tripViewModel.vehicleDriverNear.value?.info?.asJsonArray?.get(1)?.asString ?: "mi"

    /**
     * Returns false if either the vehicle data or the entry for the requested vehicle type is
     * missing. Otherwise it returns true only when the fare is not actual and the trip is not
     * cross-zone.
     */
    val isETABasicFare: Boolean get() {
        val vehicleDriverNear = tripViewModel.vehicleDriverNear.value ?: return false
        val vehicleNearByType = tripViewModel.vehicleTypeRequest?.let {
            vehicleDriverNear.getVehicleNearByType(it)
        } ?: return false
        return !vehicleNearByType.actualFare && !vehicleDriverNear.crossZone
    }

    val isApplyFlight: Boolean get() {
        // Element 7 of the info array may be absent or not a boolean. The catch turns either case
        // into false.
        return try {
            tripViewModel.vehicleDriverNear.value?.info?.asJsonArray?.get(7)?.asBoolean ?: false
        } catch (e: Exception) {
            false
        }
    }

    val is24h: Boolean
        get() = repository.is24h()
}
