/*
 * Shows the nearby vehicles of one vehicle type in a vertical RecyclerView and writes fare and
 * rate figures from an ETA response onto them. The list is first seeded from the VehicleNear
 * passed in the arguments. It is then rebuilt each time the trip view model publishes new
 * vehicleDriverNear data for that type. updateETAResponse writes etaFare and typeRate into
 * matching list entries and keeps the accepted response, so each rebuild can apply it again.
 * updateView posts an UpdateETA event on the bus only while no response has been accepted.
 */
package com.ralvalix.pegasus.ui.trip.vehicle.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.model.vehicle.filter
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import kotlinx.android.synthetic.main.vehicle_list_frag.view.*
import javax.inject.Inject

@ActivityScoped
class ListVehicleFragment @Inject constructor() : AppFragment2<HomeViewModel>() {
    private var adapter: VehicleAdapter? = null
    private lateinit var vehicleNear : VehicleNear
    private  var bookETAResponse : BookETAResponse? = null

    override fun getDefaultLayout(): Int {
        return R.layout.vehicle_list_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments lack a VehicleNear under this key, because of the non-null
        // assertion and the cast.
        vehicleNear = arguments!!.getSerializable("VehicleNear") as VehicleNear
        presenter!!.tripViewModel.vehicleDriverNear.observe(viewLifecycleOwner) { vehicleDriverNear->
            vehicleDriverNear?.let {
                val vehicle = it.getGroundByVehicleType(vehicleNear.vehicleType!!)
                // The adapter check skips any emission that arrives before the adapter is created
                // further down in this method.
                if (vehicle != null && adapter != null) {
                    this.vehicleNear = vehicle
                    // The adapter's own list is cleared and refilled in place, and the last
                    // accepted ETA response is then applied to the new entries.
                    adapter!!.vehicleNears.clear()
                    vehicle.filter {
                        adapter!!.vehicleNears.add(it)
                    }
                    adapter!!.notifyDataSetChanged()
                    bookETAResponse?.let { updateETAResponse(it) }
                }
            }
        }

        val mContext = activity!!
        adapter = VehicleAdapter(mContext, presenter!!.imageUrl, presenter!!.tripViewModel)
        // Stable ids come from VehicleAdapter.getItemId, which hashes each entry's vehicleType.
        adapter!!.setHasStableIds(true)
        requireView().rcv_vehicle.isNestedScrollingEnabled = false
        requireView().rcv_vehicle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        )
        requireView().rcv_vehicle.addItemDecoration(dividerItemDecoration)
        requireView().rcv_vehicle.setHasFixedSize(true)
        requireView().rcv_vehicle.adapter = adapter
        // Each item the filter extension hands to the lambda is appended, giving the first
        // contents before any observer update.
        vehicleNear.filter { adapter!!.vehicleNears.add(it) }
        adapter!!.notifyDataSetChanged()
    }

    fun updateETAResponse(bookETAResponse: BookETAResponse) {
        val listResponse = bookETAResponse.response
        listResponse?.let {
            if (it.count() > 0) {
                // The response is only applied when its vehicle types line up with the listed vehicles
                val hasError = it.zip(adapter!!.vehicleNears) { bookETA, vehicleNear ->
                    bookETA != null && bookETA.vehicleType != vehicleNear.vehicleType
                }.any { hasError -> hasError }
                // Example: response types [A, B, null] against listed [A, B] pair up as (A, A) and
                // (B, B), the unpaired third item is ignored, and null items never count as
                // mismatches, so the response is accepted.
                if (!hasError) {
                    // Only accepted responses are kept, so the observer re-applies only responses
                    // that passed the check.
                    this.bookETAResponse = bookETAResponse
                    it.forEach { response ->
                        response?.let { bookETA ->
                            val vehicleNear = VehicleNear(bookETA.vehicleType)
                            // The lookup compares against a VehicleNear built from the type alone,
                            // and response types that are not listed are skipped.
                            val index = adapter!!.vehicleNears.indexOf(vehicleNear)
                            if (index != -1) {
                                // The fare is rounded according to the response's currency code
                                // before it is stored on the entry.
                                adapter!!.vehicleNears[index].etaFare = NumberUtils.roundNumber(
                                    bookETA.currencyISO,
                                    bookETA.etaFare
                                )
                                adapter!!.vehicleNears[index].typeRate = bookETA.typeRate
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }

            }
        }

    }

    fun updateView() {
        if (bookETAResponse == null) {
            // Keeps asking for ETA data until updateETAResponse has accepted a response.
            bus.post(UpdateETA(-1, null, vehicleNear))
        }
    }
}
