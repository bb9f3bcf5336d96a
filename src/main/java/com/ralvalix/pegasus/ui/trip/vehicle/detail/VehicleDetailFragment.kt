/*
 * Shows the nearby vehicles as a swipeable carousel with one VehicleItemFragment page per vehicle,
 * and reports the chosen vehicle's type to the trip view model. The caller sets vehicleNears and
 * carPrice before the view is built. onCreateView sorts the list in place, and initViewPager then
 * hands that same list to the inner PagerAdapter, so the pages follow the sorted order. The pager
 * opens on the vehicle matching the trip view model's requested type, and the select button reads
 * whichever page is current.
 */
package com.ralvalix.pegasus.ui.trip.vehicle.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.vehicle.item.VehicleItemFragment
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import kotlin.math.abs

class VehicleDetailFragment @Inject constructor() : AppFragment2<HomeViewModel>() {
    /**
     * Must be set before the view is built; when it is null, no pager adapter is created.
     */
    var vehicleNears: ArrayList<VehicleNear>? = null
    /**
     * Passed unchanged to every page, and each page reads the entry for its own vehicle type.
     */
    var carPrice: JsonElement? = null
    private var adapter: PagerAdapter? = null

    override fun getDefaultLayout() = R.layout.vehicle_detail_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        vehicleNears?.let {
            // Sorts the caller's list in place before initViewPager builds pages from it, so pages
            // and tabs appear in comparator order.
            Collections.sort(it, VehicleDriverNear.CustomComparator())
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schedule {
            initViewPager(view)
        }
        requireView().findViewById<Button>(R.id.btn_select).addOnClick {
            // Finds the page on screen through the adapter; if that lookup gives null, or the
            // vehicle or its type is null, the click sets nothing.
            val selectedFragment = adapter?.getFragment(requireView().findViewById<ViewPager>(R.id.pager).currentItem)
            val vehicleItemFragment = selectedFragment as VehicleItemFragment?
            vehicleItemFragment?.let { frag ->
                frag.vehicleNear?.let { vehicle ->
                    vehicle.vehicleType?.let { type ->
                        presenter!!.tripViewModel.selectedVehicle.value = Pair(type, true)
                    }
                }
            }
        }
    }

    private fun initViewPager(view: View) {
        vehicleNears?.let { list ->
            adapter = PagerAdapter(childFragmentManager).apply {
                vehicleNears = list
            }
            val pager = view.findViewById<ViewPager>(com.mivitra.autoaide.R.id.pager)
            pager.run {
                adapter = this@VehicleDetailFragment.adapter
                // Pages shrink as they move away from the centre: position 0 gives v = 1 and full
                // size, position 0.5 gives v = 0.5 and scale 0.75, and position ±1 gives v = 0 and
                // half size.
                setPageTransformer(false) { page, position ->
                    val v = abs(abs(position) - 1)
                    page.scaleX = 0.5f + v / 2
                    page.scaleY = 0.5f + v / 2
                }
            }
            view.findViewById<TabLayout>(com.mivitra.autoaide.R.id.tabLayout).run {
                setupWithViewPager(pager)
                for (tabIndex in 0..this.tabCount) {
                    val tab = this.getTabAt(tabIndex)
                    // Pages return no title, so each tab shows the indicator layout instead, and
                    // the padding of that layout's parent is cleared.
                    tab?.setCustomView(R.layout.indicator_view)
                    ((tab?.customView?.parent) as View?)?.setPadding(0, 0, 0, 0)
                }
            }
            //set Default select
            presenter!!.tripViewModel.vehicleDriverNear.value?.let { vehicleDriverNear ->
                presenter!!.tripViewModel.vehicleTypeRequest?.let { vehicleType ->
                    val vehicleNear = vehicleDriverNear.getVehicleNearByType(vehicleType)
                    // indexOf relies on VehicleNear equality; if the requested type matches no
                    // listed vehicle, pos is -1 and the pager stays on the first page.
                    val pos = list.indexOf(vehicleNear)
                    if (pos != -1) {
                        pager.currentItem = pos
                    }
                }
            }
        }
    }

    private inner class PagerAdapter(fragmentManager: FragmentManager)
        : SmartFragmentStatePagerAdapter<Fragment>(fragmentManager) {
        var vehicleNears: List<VehicleNear> = arrayListOf()
        override fun getItem(position: Int): Fragment {
            // Builds a new page for each position and hands it that index's vehicle and the shared
            // carPrice through fields before its view is created.
            val vehicleItemShowFragment = VehicleItemFragment()
            vehicleItemShowFragment.vehicleNear = vehicleNears[position]
            vehicleItemShowFragment.carPrice = carPrice
            return vehicleItemShowFragment
        }

        override fun getCount(): Int {
            return vehicleNears.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }
    }
}
