/*
 * Screen logic for the route editor; the stops live in a Location2ViewModel reached through
 * presenter. On first creation the stops and vehicle type are copied from the injected SearchCase.
 * Tapping a stop launches a location search for result, and the stops that come back overwrite
 * those in the view model before updateView redraws the three addresses and the swap and remove
 * controls.
 */
package com.ralvalix.pegasus.ui.location2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.SearchCase
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.mapprovider.model.BookingLocation
import javax.inject.Inject

/**
 * Edits a route with an extra stop: each stop opens the location search, the two drop-offs can be
 * swapped and the extra stop removed. Done hands the route back under "pickup", "destination" and
 * "extraDestination", the keys the location search uses.
 */
@ActivityScoped
class Location2Fragment @Inject constructor() : AppFragment2<Location2ViewModel>() {

    /**
     * Set by injection before onViewCreated reads it; null when the activity's intent carries no
     * SearchCase, and then every stop starts empty.
     */
    @Inject
    @JvmField
    var searchCase: SearchCase? = null

    override fun getDefaultLayout(): Int = R.layout.location2_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.edit_route))
        presenter!!.apply {
            // Only a fresh screen copies from the SearchCase, so after recreation the stops held
            // by the view model are not overwritten with the original route.
            if (savedInstanceState == null) {
                pickup = searchCase?.pickup
                destination = searchCase?.destination
                extraDestination = searchCase?.extraDestination
                vehicleRequest = searchCase?.vehicleRequest
            }
        }
        view.findViewById<View>(R.id.tvPickUp).addOnClick { search(LocationActivity.SearchType.FROM) }
        view.findViewById<View>(R.id.tvDestination).addOnClick { search(LocationActivity.SearchType.TO) }
        view.findViewById<View>(R.id.tvExtraDestination).addOnClick { search(LocationActivity.SearchType.EXTRA) }
        view.findViewById<View>(R.id.imvSwap).addOnClick {
            // swap exchanges only the destination and the extra stop; the pickup is untouched, and
            // updateView must follow to redraw the labels.
            presenter!!.swap()
            updateView()
        }
        view.findViewById<View>(R.id.imvRemoveExtra).addOnClick {
            // On the redraw this also hides the swap and remove buttons, and hides the extra field
            // unless the vehicle type allows an extra stop.
            presenter!!.extraDestination = null
            updateView()
        }
        view.findViewById<View>(R.id.btnDone).addOnClick {
            val data = Intent()
                .putExtra("pickup", presenter!!.pickup)
                .putExtra("destination", presenter!!.destination)
                .putExtra("extraDestination", presenter!!.extraDestination)
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
        updateView()
    }

    private fun search(type: LocationActivity.SearchType) {
        val p = presenter!!
        // The three booleans depend only on the searched stop: the first is true just for the
        // pickup, the second for either drop-off, the third just for the extra stop. Tapping the
        // extra stop, for example, passes false, true, true.
        startActivityForResult(
            LocationActivity.getSearchIntent(
                requireActivity(), type, p.pickup, p.destination, p.extraDestination, p.vehicleRequest,
                type == LocationActivity.SearchType.FROM, type != LocationActivity.SearchType.FROM,
                type == LocationActivity.SearchType.EXTRA
            ), REQUEST_SEARCH
        )
    }

    private fun updateView() {
        val p = presenter!!
        val format = p.formatAddress
        val view = requireView()
        view.findViewById<TextView>(R.id.tvPickUp).text = p.pickup?.shortAddress(format)
        view.findViewById<TextView>(R.id.tvDestination).text = p.destination?.shortAddress(format)
        view.findViewById<TextView>(R.id.tvExtraDestination).text = p.extraDestination?.shortAddress(format)
        // The extra stop and the swap only make sense while there is an extra stop.
        if (p.extraDestination != null) {
            view.findViewById<View>(R.id.imvSwap).visibility()
            view.findViewById<View>(R.id.imvRemoveExtra).visibility()
        } else {
            view.findViewById<View>(R.id.imvSwap).gone()
            view.findViewById<View>(R.id.imvRemoveExtra).gone()
        }
        // The extra field shows when a stop is set or, with none set, when isShowExtra holds;
        // isShowExtra is false when vehicleRequest is null or no nearby vehicle matches it, and
        // with the field hidden no EXTRA search can start.
        if (p.extraDestination != null || p.isShowExtra) {
            view.findViewById<View>(R.id.tvExtraDestination).visibility()
        } else {
            view.findViewById<View>(R.id.tvExtraDestination).gone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SEARCH || resultCode != Activity.RESULT_OK || data == null) return
        // A stop is replaced only when the result carries a BookingLocation under its key, so a
        // search that returns one stop keeps the other two, and a result cannot clear a stop.
        presenter!!.apply {
            (data.getSerializableExtra("pickup") as? BookingLocation)?.let { pickup = it }
            (data.getSerializableExtra("destination") as? BookingLocation)?.let { destination = it }
            (data.getSerializableExtra("extraDestination") as? BookingLocation)?.let { extraDestination = it }
        }
        updateView()
    }

    companion object {
        private const val REQUEST_SEARCH = 1175
    }
}
