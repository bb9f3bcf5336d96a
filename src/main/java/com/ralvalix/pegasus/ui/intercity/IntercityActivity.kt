/*
 * Activity that runs a three-step intercity flow in contentFrame, swapping in the search, schedule
 * or payment fragment whenever the presenter's viewState changes. An address-change signal starts
 * a location search, and an OK result from it goes back to the presenter. The back button walks
 * the states backwards instead of closing at once. Every presenter access uses !!, so a null
 * presenter throws.
 */
package com.ralvalix.pegasus.ui.intercity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.ralvalix.pegasus.util.showMessageConfirm

class IntercityActivity : AppActivity2<IntercityViewModel>() {

    override fun getViewModel(): Class<IntercityViewModel> {
        return IntercityViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter!!.apply {
            // View states: 0 = search, 1 = schedule, 2 = payment
            viewState.observe(this@IntercityActivity, Observer {
                when (it) {
                    1 -> {
                        toScheduleTrip()
                    }
                    2 -> {
                        toPaymentTrip()
                    }
                    0 -> {
                        toSearchTrip()
                    }
                }
            })

            // Only a true value opens the search. LocationActivity starts in FROM mode with the
            // current pickUp, destination and routeDetail, under request code 105, which
            // onActivityResult matches.
            changeAddressObserver.observe(this@IntercityActivity, Observer {
                if (it == true) {
                    val intent = LocationActivity.getSearchIntent(this@IntercityActivity, LocationActivity.SearchType.FROM, pickUp, destination,
                            null, null, true, true, false, true, routeDetail)
                    startActivityForResult(intent, 105)
                }
            })
            // Puts the search fragment in place directly at startup, whatever viewState holds.
            toSearchTrip()
        }

    }

    private fun toPaymentTrip() {
        // Clears goScheduleFromChange, which onBackPressed reads while in state 1.
        presenter!!.goScheduleFromChange = false
        ViewCompat.setElevation(header as View, 16f)
        replaceFragmentInActivity(IntercityPaymentFragment(), R.id.contentFrame)
    }

    private fun toSearchTrip() {
        replaceFragmentInActivity(IntercityFragment(), R.id.contentFrame)
    }


    private fun toScheduleTrip() {
        replaceFragmentInActivity(IntercityScheduleFragment(), R.id.contentFrame)
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it gets the same state-based handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and any other request codes are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                105 -> {
                    presenter!!.onSearchLocationResults(data)
                }
            }
        }
    }

    override fun onBackPressed() {
        presenter!!.apply {
            when (viewState.value) {
                2 -> {
                     // The cancel lambda is empty, so the flow leaves payment for search only when
                     // the user confirms.
                     showMessageConfirm(this@IntercityActivity,R.string.confirm_go_back,
                            R.string.cancel,R.string.go_back,{

                        },{
                            presenter!!.goToSearchTrip()
                        })
                }
                1 -> {
                    // When set, back restores vehicleTypeRequest from backupVehicleTypeRequest and
                    // returns to payment (state 2) instead of going to search.
                    if (goScheduleFromChange) {
                        vehicleTypeRequest.value = backupVehicleTypeRequest
                        viewState.value = 2
                    } else {
                        goToSearchTrip()
                    }
                }
                else -> {
                    // State 0 or an unset value closes the activity normally.
                    super.onBackPressed()
                }
            }


        }
    }

    companion object {

        fun getIntent(context: Context,geo : String): Intent {
            // The geo string travels under the "pickupGeo" extra.
            return Intent(context, IntercityActivity::class.java).putExtra("pickupGeo",geo)
        }
    }

    override fun getDefaultLayout() = R.layout.intercity_act

}
