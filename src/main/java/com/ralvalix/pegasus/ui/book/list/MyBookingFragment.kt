/*
 * Builds a tab bar over a three-page pager of booking lists (city, delivery, intercity), adding a
 * tab only for each service the presenter reports as enabled. Each tab carries a dot that is shown
 * when the presenter's booking list holds a booking of that kind. onViewCreated reads the three
 * service flags before initTab, which needs them and creates the dot views that checkDot later
 * toggles. Otto booking and delivery update events rerun checkDot, and an options menu item opens
 * the booking history screen.
 */
package com.ralvalix.pegasus.ui.book.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity
import com.ralvalix.pegasus.ui.book.list.city.ListCityFragment
import com.ralvalix.pegasus.ui.book.list.delivery.ListDeliveryFragment
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.ui.trip.event.UpdateOrderDeliveryEvent
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter
import com.mivitra.lib.ui.ViewPager
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject

@ActivityScoped
class MyBookingFragment @Inject constructor() :
    AppFragment2<ListBookingViewModel>() {
    override fun getDefaultLayout(): Int {
        return R.layout.book_list_frag
    }

    @Inject
    lateinit var listBookFragLazy: Lazy<ListIntercityFragment>

    private var btnHistory: MenuItem? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The flags must be set before initTab, which reads them; otherwise they keep their
        // default of false and no tab is added.
        isTransportOn = presenter!!.isTransportOn()
        isIntercityOn = presenter!!.isIntercityOn()
        isDeliveryOn = presenter!!.isDeliveryOn()
        initTab()
    }

    // Shows a tab's dot when there is a booking of that kind; bookings without delivery or intercity info count as transport
    private fun checkDot() {
        // A dot field stays null when its service is off, so the safe calls skip it. A booking
        // with only deliveryInfo counts as delivery and not transport, while one with both infos
        // marks delivery and intercity.
        val listAllBooks = presenter!!.getListAllBooks()
        val hasDelivery  = listAllBooks.any { it.deliveryInfo!=null }
        val hasIntercity  = listAllBooks.any { it.intercityInfo!=null }
        val hasTransport  = listAllBooks.any { it.intercityInfo==null&&it.deliveryInfo==null }
        if(hasDelivery) {
            dotDelivery?.visibility()
        } else {
            dotDelivery?.gone()
        }
        if(hasIntercity) {
            dotIntercity?.visibility()
        } else {
            dotIntercity?.gone()
        }
        if(hasTransport) {
            dotTransport?.visibility()
        } else {
            dotTransport?.gone()
        }
    }

    /**
     * Both handlers share a name and differ only by event type, which is what Otto uses to choose
     * the handler.
     */
    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        checkDot()
    }

    @Subscribe
    fun onUpdateBook(event: UpdateOrderDeliveryEvent) {
        checkDot()
    }
    private fun initTab() {
        val adapter: PagerAdapter =
            PagerAdapter(childFragmentManager)
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        pager.offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        // Swiping is disabled so that pages change only through tab clicks, which keeps the pager
        // off pages whose service has no tab.
        requireView().findViewById<ViewPager>(R.id.pager).setAllowSwipe(false)

        if(isTransportOn) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.book_city))

            val myView: View = layoutInflater
                .inflate((R.layout.tab_services_type_item), requireView().findViewById<TabLayout>(R.id.tabLayout), false)
            // Pager pages are fixed by service (0 city, 1 delivery, 2 intercity), not by tab
            // position. If transport is off, the delivery tab sits at tab position 0 but still
            // opens page 1.
            myView.addOnClick {
                requireView().findViewById<ViewPager>(R.id.pager).currentItem = 0
                tab.select()
            }
            dotTransport = myView.findViewById(R.id.imv_dot)
            // The dot is hidden until checkDot decides whether it is shown.
            dotTransport?.gone()
            tab.customView = myView
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        if(isDeliveryOn) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.book_delivery))

            val myView: View = layoutInflater
                .inflate((R.layout.tab_services_type_item), requireView().findViewById<TabLayout>(R.id.tabLayout), false)
            myView.addOnClick {
                requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
                tab.select()
            }
            dotDelivery = myView.findViewById(R.id.imv_dot)
            dotDelivery?.gone()
            tab.customView = myView
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        if(isIntercityOn) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText(getString(R.string.book_intercity))

            val myView: View = layoutInflater
                .inflate((R.layout.tab_services_type_item), requireView().findViewById<TabLayout>(R.id.tabLayout), false)
            myView.addOnClick {
                requireView().findViewById<ViewPager>(R.id.pager).currentItem = 2
                tab.select()
            }
            dotIntercity = myView.findViewById(R.id.imv_dot)
            dotIntercity?.gone()
            tab.customView = myView
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        // Runs after all three tab blocks so that every dot that exists is set from the current
        // bookings.
        checkDot()
        // Opens the first enabled service in the order city, delivery, intercity. If none is
        // enabled, the pager stays on its default page.
        if(isTransportOn) {
            requireView().findViewById<ViewPager>(R.id.pager).currentItem = 0
        } else if(isDeliveryOn) {
            requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        } else if(isIntercityOn) {
            requireView().findViewById<ViewPager>(R.id.pager).currentItem = 2
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.action_history, menu)
        btnHistory = menu.findItem(R.id.actionHistory)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionHistory -> {
                startActivity(
                    Intent(
                        activity, HistoryActivityActivity::class.java
                    )
                )
                // Returning true marks the history click as handled, so the superclass never
                // receives it.
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * These stay null for any service whose tab was not added.
     */
    private var dotTransport: ImageView?= null
    private var dotDelivery: ImageView?= null
    private var dotIntercity: ImageView?= null
    private var isTransportOn: Boolean = false
    private var isDeliveryOn: Boolean = false
    private var isIntercityOn: Boolean = false

    inner class PagerAdapter(mFragmentManager: FragmentManager) :
        SmartFragmentStatePagerAdapter<Fragment?>(mFragmentManager) {
        /**
         * A new fragment is created for each requested position. Any position other than 0 or 1
         * falls through to the intercity list.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ListCityFragment()
                1 -> ListDeliveryFragment()
                else -> ListIntercityFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are empty because each tab gets its text from newTab().setText and draws
            // through its custom view.
            return ""
        }

        override fun getCount(): Int {
            // The count is always 3 whatever services are enabled, which is why tabs map to fixed
            // page indexes.
            return 3
        }
    }
}
