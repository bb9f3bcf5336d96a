/*
 * Shows nearby vehicles as view pager pages, one ListVehicleFragment per vehicle type, with a tab
 * strip shown only when the data is grouped. Each new VehicleDriverNear from the trip view model
 * rebuilds the pages and tabs. It may then move to the requested vehicle type, and it schedules a
 * refresh of the visible page. That refresh is debounced through the sync timer, which is disposed
 * together with the view. ETA updates from the event bus go straight to the visible page.
 */
package com.ralvalix.pegasus.ui.trip.vehicle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.vehicle.list.ListVehicleFragment
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.setStartContent
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.android.synthetic.main.vehicle_frag.view.*

@ActivityScoped
class VehicleFragment @Inject constructor(): AppFragment2<HomeViewModel>() {
    private var adapter: PagerAdapter? = null
    private var sync: Disposable? = null
    // Tab last picked by the user, or -1 if none has been picked since the view was created. While
    // it is -1, updates may move the pager to the requested vehicle type.
    private var cuPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because fields persist across view recreation, so each new view starts with no
        // user choice.
        cuPosition = -1
        adapter = PagerAdapter(childFragmentManager)
        requireView().pager.adapter = adapter
        // Null values are ignored, so the pages keep their last content.
        presenter!!.tripViewModel.vehicleDriverNear.observe(viewLifecycleOwner, Observer<VehicleDriverNear?> {
            it?.let { it1 -> zoneSupported(it1) } })
    }

    override fun onDestroyView() {
        // Stops a pending refresh, which reads the view through requireView, from firing after the
        // view is gone.
        sync?.dispose()
        sync = null
        super.onDestroyView()
    }

    private fun zoneSupported(vehicleDriverNear: VehicleDriverNear) {
        val vehicleType: List<VehicleNear> = vehicleDriverNear.getVehicleType()
        if (vehicleDriverNear.hasGroup()) {
            requireView().tabLayout.visibility()
        } else {
            requireView().tabLayout.gone()
        }
        // start the tab content at half the screen width
        requireView().tabLayout.setStartContent(resources.displayMetrics.widthPixels/2)

// Set up the view pager with the sections adapter.
        requireView().tabLayout.clearOnTabSelectedListeners()
        // The data is replaced and notified before setupWithViewPager, which builds the tabs from
        // the adapter's count and page titles.
        adapter!!.vehicleNears = vehicleType
        adapter!!.notifyDataSetChanged()
        requireView().tabLayout.setupWithViewPager(requireView().pager)
        requireView().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                requireView().pager.currentItem = tab!!.position
                // Recording the choice stops later updates from overriding it with the requested
                // vehicle type.
                cuPosition = tab.position
                syncFragment()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // pages shrink to half size one page away from the centre
        requireView().pager.setPageTransformer(false) { page, position ->
            val distance = abs(abs(position) - 1)
            // A page half a step off centre, at position 0.5, gets distance 0.5 and scale 0.75.
            // The centred page keeps scale 1.
            val scale = distance / 2 + 0.5f
            page.scaleX = scale
            page.scaleY = scale
        }
        val p = presenter!!
        val vehicleTypeRequest = p.tripViewModel.vehicleTypeRequest
        if (vehicleTypeRequest != null) {
            val ground = vehicleDriverNear.getGroundByVehicleType(vehicleTypeRequest)
            // indexOf returns -1 when the requested type's group is not among the pages, and the
            // pager then stays where it is.
            val index = vehicleType.indexOf(ground)
            if (index != -1 && cuPosition == -1) {
                requireView().pager.currentItem = index
            }
        }
        syncFragment()
    }

    // Each call cancels any pending timer, so within a burst of calls under 600 ms apart only the
    // last one refreshes the page. The refreshed page is the one shown when the timer fires.
    fun syncFragment() {
        if (sync != null) {
            if (!sync!!.isDisposed) sync!!.dispose()
        }
        sync = Observable.timer(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    val currenType = requireView().pager.currentItem
                    // Cast to a nullable type, and a null lookup skips the refresh.
                    val vehicleFragment = adapter!!.getFragment(currenType) as ListVehicleFragment?

                    if (vehicleFragment != null) {
                        vehicleFragment.updateView()
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
    }

    // Otto bus handler. The ETA response reaches only the page currently shown.
    @Subscribe
    fun updateETAResponse(bookETAResponse: BookETAResponse) {
        val currenType = requireView().pager.currentItem
        val vehicleFragment = adapter!!.getFragment(currenType) as ListVehicleFragment?

        if (vehicleFragment != null) {
            vehicleFragment.updateETAResponse(bookETAResponse)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.vehicle_frag

    private inner class PagerAdapter(
            mFragmentManager: FragmentManager
    ) : SmartFragmentStatePagerAdapter<Fragment>(mFragmentManager) {
        var vehicleNears: List<VehicleNear> = ArrayList()
        /**
         * Each page gets a new fragment whose arguments carry its VehicleNear, serialized under
         * the VehicleNear key.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = ListVehicleFragment()
            val bundle = Bundle()
            bundle.putSerializable("VehicleNear", vehicleNears[position])
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int {
            return vehicleNears.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return vehicleNears[position].displayName
        }


    }
}
