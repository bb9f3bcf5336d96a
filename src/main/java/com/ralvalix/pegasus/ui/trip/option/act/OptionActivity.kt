/*
 * Shows one of the trip option screens in R.id.contentFrame, chosen by the injected type, and
 * reports back to the caller through setResult. For type 3 it first copies the current trip
 * settings from tripViewModel into the shared optionViewModel, and for type 4 it seeds addServices
 * from the intent extra. The Done action, shown only for hourly service, writes packageRate back
 * to the trip. Pressing Back on a non-hourly trip returns the add-services list under the same
 * "additionalService" key that OptionModule reads.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.ui.trip.option.act.flight.FlightInfoFragment
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import java.io.Serializable
import javax.inject.Inject

class OptionActivity : AppActivity2<OptionViewModel>() {
    override fun getDefaultLayout(): Int {
        return R.layout.option_act
    }

    override fun getViewModel(): Class<OptionViewModel> {
        return OptionViewModel::class.java
    }

    /**
     * Filled by Dagger from the "type" intent extra; it is 0 when the extra is absent, so the else
     * branch shows RateFragment.
     */
    @JvmField
    @Inject
    var type: Int = 0

    @JvmField
    @Inject
    var additionModelServices: ArrayList<AddServiceModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a configuration change the fragment manager restores the existing fragment, so
        // this check stops a second copy being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {

            when (type) {
                1 -> {
                    replaceFragmentInActivity(FlightInfoFragment(), R.id.contentFrame)
                }
                2 -> {
                    replaceFragmentInActivity(AddServicesFragment(), R.id.contentFrame)
                }
                3 -> {
                    // A null isRideSharing on the trip is stored as false, because the option
                    // model field is not nullable.
                    val tripViewModel = presenter!!.tripViewModel
                    presenter!!.optionViewModel.apply {
                        addServices = tripViewModel.additionModelServices
                        isRideSharing = tripViewModel.isRideSharing ?: false
                        isRoundTrip = tripViewModel.isRoundTrip
                        mode = tripViewModel.mode
                        packageRate = tripViewModel.packageRate
                        typeRate = tripViewModel.typeRate
                        flightType = tripViewModel.flightType
                        flightNumber = tripViewModel.flightNumber
                        infoAir = tripViewModel.infoAir
                    }
                    replaceFragmentInActivity(RateFragment(), R.id.contentFrame)
                }
                4 -> {
                    presenter!!.optionViewModel.addServices = additionModelServices
                    replaceFragmentInActivity(AddServicesFragment(), R.id.contentFrame)
                }
                else -> {
                    replaceFragmentInActivity(RateFragment(), R.id.contentFrame)
                }
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Other service types never get the Done item, so the actionDone branch below can only run
        // for hourly trips.
        if (presenter?.tripViewModel?.serviceType == VehicleDriverNear.ServiceType.HOURLY)
            menuInflater.inflate(R.menu.action_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionDone) {
            // Copies the edited package rate back before finishing, so the caller sees it when it
            // gets RESULT_OK with the original intent.
            presenter!!.tripViewModel.packageRate = presenter!!.optionViewModel.packageRate
            setResult(RESULT_OK, intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // For hourly trips Back cancels and discards edits; otherwise addServices, which may be
        // null, is returned as the result extra.
        if (presenter?.tripViewModel?.serviceType == VehicleDriverNear.ServiceType.HOURLY)
            setResult(RESULT_CANCELED)
        else
           setResult(
                RESULT_OK,
                intent.putExtra(
                    "additionalService",
                    presenter!!.optionViewModel.addServices as Serializable?
                )
            )
        super.onBackPressed()
    }
}
