/*
 * Hosts the injected Location2Fragment inside contentFrame. A companion helper builds the
 * launching intent, which carries a SearchCase describing the locations to search for.
 */
package com.ralvalix.pegasus.ui.location2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.SearchCase
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.mivitra.mapprovider.model.BookingLocation
import dagger.Lazy
import javax.inject.Inject

class Location2Activity: AppActivity2<Location2ViewModel>() {
    companion object{
        /**
         * The SearchCase goes under the "searchCase" extra with its three leading flags set to
         * false. vehicleRequest has no default, so callers must pass it, even as null.
         */
        fun getSearchIntent(
            context: Context,
            pickup: BookingLocation? = null,
            destination: BookingLocation? = null,
            extraDestination: BookingLocation? = null,
            vehicleRequest: String?): Intent =
            Intent(context, Location2Activity::class.java).putExtra("searchCase",
                SearchCase(false, false, false, pickup = pickup, destination = destination, vehicleRequest =
                vehicleRequest, extraDestination = extraDestination))
    }
    /**
     * Lazy defers building the fragment until get() is called, so no fragment is created when one
     * already exists.
     */
    @Inject lateinit var lazy: Lazy<Location2Fragment>

    override fun getViewModel(): Class<Location2ViewModel> = Location2ViewModel::class.java

    override fun getDefaultLayout(): Int = R.layout.location2_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation the fragment manager restores the fragment in contentFrame, so adding a
        // fragment only when none is found avoids stacking a second copy.
        if (taskFragment == null) {
            replaceFragmentInActivity(lazy.get(), R.id.contentFrame)
        }
    }
}
