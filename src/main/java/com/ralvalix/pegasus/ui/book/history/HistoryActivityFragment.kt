/*
 * Shows booking history as a row of tabs over a pager that always has three pages: city, delivery
 * and intercity. onViewCreated reads from presenter which of the three services are on, then
 * initTab builds the pager and adds a tab only for each enabled service. Each tab's click selects
 * that tab and moves the pager to a fixed page index. Because of this, a tab's position in the
 * strip can differ from its page index when an earlier service is off.
 */
package com.ralvalix.pegasus.ui.book.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment
import com.ralvalix.pegasus.ui.book.history.delivery.ListHistoryDeliveryFragment
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment
import com.ralvalix.pegasus.util.addOnClick
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter
import com.mivitra.lib.ui.ViewPager
import dagger.Lazy
import kotlinx.android.synthetic.main.history_list_frag.*
import javax.inject.Inject

@ActivityScoped
class HistoryActivityFragment @Inject constructor() : AppFragment2<HistoryActivityViewModel>() {
    /**
     * These flags are cached from presenter before initTab reads them; they are set once per view
     * creation.
     */
    private var isTransportOn = false
    private var isIntercityOn = false
    private var isDeliveryOn = false

    @Inject
    lateinit var historyIntercityFragLazy: Lazy<ListHistoryIntercityFragment>

    override fun getDefaultLayout() = R.layout.history_list_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // presenter must be non-null by this point, or the !! throws.
        isTransportOn = presenter!!.isTransportOn()
        isIntercityOn = presenter!!.isIntercityOn()
        isDeliveryOn = presenter!!.isDeliveryOn()
        initTab()
    }

    private fun initTab() {
        val adapter = PagerAdapter(
                childFragmentManager
        )
        // With only three pages, a limit of 3 keeps every created page alive, so switching tabs
        // does not rebuild the lists.
        pager!!.offscreenPageLimit = 3
        pager!!.adapter = adapter
        // The tab clicks below are what change the page, each mapping its tab to a fixed page
        // index.
        pager!!.setAllowSwipe(false)
        if (isTransportOn) {
            val tabOne = tabLayout.newTab().setText(getString(R.string.book_city))
            val viewTabOne = layoutInflater.inflate(R.layout.tab_menu_type_item, tabLayout, false).also {
                it.addOnClick {
                    tabOne.select()
                    // Page 0 is the city list in PagerAdapter.getItem.
                    pager.currentItem = 0
                }
            }
            tabOne.customView = viewTabOne
            tabLayout.addTab(tabOne)
        }
        if (isDeliveryOn) {
            val tabTwo = tabLayout.newTab().setText(getString(R.string.book_delivery))
            val viewTabTwo = layoutInflater.inflate(R.layout.tab_menu_type_item, tabLayout, false).also {
                it.addOnClick {
                    tabTwo.select()
                    // If transport is off, this tab sits first in the strip but still moves the
                    // pager to page 1.
                    pager.currentItem = 1
                }
            }
            tabTwo.customView = viewTabTwo
            tabLayout.addTab(tabTwo)
        }
        if (isIntercityOn) {
            val tabThree = tabLayout.newTab().setText(getString(R.string.book_intercity))
            val viewTabThree = layoutInflater.inflate(R.layout.tab_menu_type_item, tabLayout, false).also {
                it.addOnClick {
                    tabThree.select()
                    pager.currentItem = 2
                }
            }
            tabThree.customView = viewTabThree
            tabLayout.addTab(tabThree)
        }
        when {
            isTransportOn -> pager.currentItem = 0
            isDeliveryOn -> pager.currentItem = 1
            isIntercityOn -> pager.currentItem = 2
        }
    }

    /**
     * Adapter for the [ViewPager]. Provides the fragment corresponding to each one of the tabs.
     */
    inner class PagerAdapter(mFragmentManager: FragmentManager) : SmartFragmentStatePagerAdapter<Fragment>(mFragmentManager) {
        /**
         * Tabs get their text from setText in initTab, so pages return an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        override fun getCount(): Int {
            return 3
        }

        /**
         * Each call creates a new fragment, and any position above 1 falls to the intercity list.
         * With getCount fixed at 3, this gives 0 city, 1 delivery and 2 intercity.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ListHistoryCityFragment()
                1 -> ListHistoryDeliveryFragment()
                else -> ListHistoryIntercityFragment()
            }
        }
    }
}
