/*
 * Hosts the booking map and the side menu. onCreate adds the lazily built NewBookFragment only
 * when the container is empty. It then ties the toolbar's navigation icon to the view model's
 * iconHomeObserver and routes menu taps to their screens. The isIconBack flag is the state shared
 * between that observer, which sets it, and the toolbar click and icon, which read it.
 * updateMenu() fills the header name and the inbox count at creation, and runs again on each
 * UpdateMenuEvent or InboxEvent from the bus. A back press first closes an open drawer before
 * reaching AppActivity2.
 */
package com.ralvalix.pegasus.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationView
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.event.UpdateMenuEvent
import com.ralvalix.pegasus.ui.about.AboutActivity
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.ralvalix.pegasus.ui.emergency.EmergencyActivity
import com.ralvalix.pegasus.ui.home.event.InboxEvent
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.ralvalix.pegasus.ui.payment_method.CardActivity
import com.ralvalix.pegasus.ui.profile.ProfileActivity
import com.ralvalix.pegasus.ui.promo.PromoActivity
import com.ralvalix.pegasus.ui.refer.ReferActivity
import com.ralvalix.pegasus.ui.trip.NewBookFragment
import com.ralvalix.pegasus.ui.wallet.WalletActivity
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject

/**
 * The main screen: the booking map ([NewBookFragment]) and the side menu to the customer's other
 * screens. The toolbar's home icon opens the menu, or goes back while a booking is being confirmed.
 */
class HomeActivity : AppActivity2<HomeViewModel>() {

    @Inject
    lateinit var lazy: Lazy<NewBookFragment>

    /**
     * Mirrors the last iconHomeObserver value; the toolbar click reads it to choose between going
     * back and opening the drawer.
     */
    private var isIconBack = false

    override fun getDefaultLayout(): Int = R.layout.home_act

    override fun getViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when contentFrame is empty. After recreation the fragment manager has already
        // restored the fragment there, so lazy.get() is skipped and no second NewBookFragment is
        // built.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy.get(), R.id.contentFrame)
        }
        toolbar?.setNavigationIcon(R.drawable.ic_menu)
        toolbar?.setNavigationOnClickListener {
            if (isIconBack) onBackPressed() else drawer().openDrawer(GravityCompat.START)
        }
        presenter!!.iconHomeObserver.observe(this, Observer {
            // it == true turns a null value into false, so the menu icon is the fallback.
            isIconBack = it == true
            toolbar?.setNavigationIcon(if (isIconBack) R.drawable.ic_back else R.drawable.ic_menu)
        })
        val navigation = findViewById<NavigationView>(R.id.nav_view)
        navigation.inflateHeaderView(R.layout.home_nav_header)
        // The drawer closes for any item. Returning true marks the tapped item as selected, so an
        // id with no screen returns false and leaves the selection unchanged.
        navigation.setNavigationItemSelectedListener { item ->
            drawer().closeDrawer(GravityCompat.START)
            val screen = when (item.itemId) {
                R.id.nav_my_booking -> MyBookingActivity::class.java
                R.id.nav_profile -> ProfileActivity::class.java
                R.id.nav_wallet -> WalletActivity::class.java
                R.id.nav_payment -> CardActivity::class.java
                R.id.nav_promo -> PromoActivity::class.java
                R.id.nav_refer -> ReferActivity::class.java
                R.id.nav_emergency -> EmergencyActivity::class.java
                R.id.nav_inbox -> NotificationActivity::class.java
                R.id.nav_about -> AboutActivity::class.java
                else -> null
            }
            screen?.let { startActivity(Intent(this, it)) }
            screen != null
        }
        updateMenu()
    }

    /**
     * Looked up again on each use. The layout must contain drawer_layout, or the non-null return
     * type fails at the call.
     */
    private fun drawer(): DrawerLayout = findViewById(R.id.drawer_layout)

    override fun gpsEnable() {
        startServiceNotRunning()
    }

    /**
     * The customer's name above the menu and the unread count on the inbox entry.
     */
    private fun updateMenu() {
        val navigation = findViewById<NavigationView>(R.id.nav_view)
        val user = presenter!!.userInfo
        // listOfNotNull drops missing parts. A user with only a first name shows it without a
        // trailing space, and absent user info leaves the header empty.
        navigation.getHeaderView(0)?.findViewById<TextView>(R.id.tvName)?.text =
            listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        val unread = presenter!!.repository.getInboxNumber()
        // A count of 3 gives the inbox label followed by " (3)"; zero or a negative count shows
        // the label alone.
        navigation.menu.findItem(R.id.nav_inbox)?.title =
            if (unread > 0) "${getString(R.string.inbox)} ($unread)" else getString(R.string.inbox)
    }

    /**
     * Both events only trigger a full menu refresh; neither event's contents are read.
     */
    @Subscribe
    fun onUpdateMenu(event: UpdateMenuEvent) {
        updateMenu()
    }

    @Subscribe
    fun onInboxChanged(event: InboxEvent) {
        updateMenu()
    }

    /**
     * An open drawer takes the back press and consumes it; only with the drawer closed does the
     * press reach AppActivity2.
     */
    override fun onBackPressed() {
        if (drawer().isDrawerOpen(GravityCompat.START)) {
            drawer().closeDrawer(GravityCompat.START)
            return
        }
        // AppActivity2 lets the booking fragment go back from the confirm view first.
        super.onBackPressed()
    }
}
