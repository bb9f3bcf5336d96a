/*
 * Shows the saved-cards screen: once the view exists, it observes the presenter's card list and
 * requests it, passing the last known location when the presenter reports several gateways. Each
 * reply is posted to the event bus before anything else, so other subscribers also see failed
 * replies. The add-card data from a successful reply is kept in a field and handed to every page
 * the pager adapter creates, so the pager is only built once that field is set.
 */
package com.ralvalix.pegasus.ui.payment_method

import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.ui.payment_method.list_card_frag.ListCardsFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter

import javax.inject.Inject

@ActivityScoped
class CardFragment
@Inject
constructor() : AppFragment2<CardViewModel>() {
    lateinit var adapter: CardFragmentPagerAdapter

    // Stays set from an earlier successful reply when a later one fails, so a failed refresh still
    // rebuilds the pager with the older data.
    private var addCard: ListCardResponse.AddCard? = null
    override fun getDefaultLayout(): Int = R.layout.card_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (requireView().findViewById<View>(R.id.pagerTabsCard) as TabLayout).visibility = View.GONE
        var latLng: LatLng? = null
        // The observer is attached before the request so the reply reaches getListCardOK; a null
        // reply fails the non-null assertion.
        presenter!!.listCardObservable.observe(this,
            Observer { listCardResponse: ListCardResponse? ->
                getListCardOK(listCardResponse!!)
            })
        if (presenter!!.isMultiGateway) {
            // Multi-gateway card lists depend on the current location
            getLastLocation { location: Location? ->
                if (location != null) {
                    latLng = LatLng(location.latitude, location.longitude)
                }
                presenter?.getListCard(latLng)
            }
        } else {
            presenter?.getListCard(latLng)
        }
    }

    private fun getListCardOK(listCardResponse: ListCardResponse) {
        bus.post(listCardResponse)
        if (1 == listCardResponse.returnCode) {
            addCard = listCardResponse.addCard
        }
        if (addCard != null) initTab()
    }

    private fun initTab() {
        // A new adapter is created for every reply while addCard is set, replacing the pager's
        // previous one.
        adapter = CardFragmentPagerAdapter(childFragmentManager)
        (requireView().findViewById<View>(R.id.pager) as ViewPager).adapter = adapter
        (requireView().findViewById<View>(R.id.pagerTabsCard) as TabLayout).setupWithViewPager(
            requireView().findViewById<View>(R.id.pager) as ViewPager
        )
        (requireView().findViewById<View>(R.id.pagerTabsCard) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (requireView().findViewById<View>(R.id.pager) as ViewPager).currentItem = tab.position
                syncFragment()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        adapter.count
        (requireView().findViewById<View>(R.id.pager) as ViewPager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById<TabLayout>(R.id.pagerTabsCard)
            )
        )
        (requireView().findViewById<View>(R.id.pager) as ViewPager).currentItem = 0
        syncFragment()
    }

    inner class CardFragmentPagerAdapter(mFragmentManager: FragmentManager) :
        SmartFragmentStatePagerAdapter<Fragment>(
            mFragmentManager
        ) {
        override fun getItem(position: Int): Fragment {
            // Position 1 builds the list with the flag true and position 0 with false; because
            // getCount returns 1, the pager only asks for position 0.
            return if (position == 1) {
                ListCardsFragment.Companion.newInstance(true, addCard!!)
            } else ListCardsFragment.Companion.newInstance(false, addCard!!)
        }

        override fun getCount(): Int {
            return 1
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return getString(R.string.card_home)
                1 -> return getString(R.string.affiliation)
            }
            return getString(R.string.card_home)
        }
    }

    fun syncFragment() {}
}
