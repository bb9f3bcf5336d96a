/*
 * Shows the user's saved places as a fixed home slot, a fixed work slot and a scrolling list of
 * other places, all filled from three observable values on `presenter`. The recycler view is set
 * up before the observers are registered, so its adapter already exists when the first list
 * arrives. Tapping a slot, a list row or the add menu item opens `PlaceDetailActivity` under one
 * request code. A swipe-to-refresh or an `RESULT_OK` from that activity calls `getListAddress()`
 * again, which refreshes all three values.
 */
package com.ralvalix.pegasus.ui.places

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.mapprovider.model.BookingLocation
import kotlinx.android.synthetic.main.places_frag.*
import javax.inject.Inject

@ActivityScoped
class PlacesFragment @Inject constructor() : AppFragment2<PlacesViewModel>() {

    /**
     * The adapter keeps this same list instance, so the observer refills it in place rather than
     * replacing it; assigning a new list here would leave the adapter showing stale rows.
     */
    internal val othersPlace = ArrayList<BookingLocation>()
    private var btnAdd: MenuItem? = null


    companion object {
        /**
         * Every detail launch uses this one code, so `onActivityResult` cannot tell which slot
         * changed and reloads everything.
         */
        private const val ADD_PLACE_FAVOURITE = 1001
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.saved_places))

        initRecyclerView()
        swFavourite.setOnRefreshListener {
            // The spinner is hidden at once, so it does not wait for the reload to finish.
            swFavourite.isRefreshing = false
            swFavourite.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary
            )
            presenter!!.getListAddress()
        }
        // The observers are registered before `getListAddress()` is called, so the first load's
        // results reach them.
        presenter!!.apply {
            homeFavourite.observe(this@PlacesFragment, Observer {
                // A null value means no home place is saved: the label becomes an add prompt and
                // the address line is hidden.
                if (it != null) {
                    tvHome.text = getString(R.string.home_address)
                    tvAddressHome.text = it.address
                    tvAddressHome.visibility()
                } else {
                    tvHome.setText(R.string.add_home)
                    tvAddressHome.gone()
                }
            })

            workFavourite.observe(this@PlacesFragment, Observer {
                if (it != null) {
                    tvWork.text = getString(R.string.work)
                    tvAddressWork.text = it.address
                    tvAddressWork.visibility()
                } else {
                    tvWork.setText(R.string.add_work)
                    tvAddressWork.gone()
                }
            })

            // Both branches clear the backing list first, so a null or shorter result never leaves
            // old rows behind.
            othersFavourite.observe(this@PlacesFragment, Observer {
                if (it != null) {
                    othersPlace.clear()
                    othersPlace.addAll(it)
                    rvAddress.adapter?.notifyDataSetChanged()
                } else {
                    othersPlace.clear()
                    rvAddress.adapter?.notifyDataSetChanged()
                }
            })

            getListAddress()
        }

        initListener()
    }

    override fun getDefaultLayout() = R.layout.places_frag


    private fun initListener() {
        llHomeAddress.addOnClick {
            // The current value is passed even when it is null, so the detail screen edits an
            // existing home entry or creates one.
            val intent = PlaceDetailActivity.getIntent(
                context!!,
                presenter!!.homeFavourite.value,
                BookingLocation.TypeAddress.HOME
            )
            startActivityForResult(intent, ADD_PLACE_FAVOURITE)
        }

        llWorkAddress.addOnClick {
            val intent = PlaceDetailActivity.getIntent(
                context!!,
                presenter!!.workFavourite.value,
                BookingLocation.TypeAddress.WORK
            )
            startActivityForResult(intent, ADD_PLACE_FAVOURITE)
        }
    }

    private fun initRecyclerView() {
        with(rvAddress) {
            // Inside `with(rvAddress)`, this resolves to the RecyclerView's context and stays
            // non-null, unlike the fragment's `context!!` calls elsewhere.
            val context = context
            layoutManager = CustomLayoutManager(context)
            // The click callback receives a row position, which indexes `othersPlace` directly;
            // this holds only while the adapter and the list stay in sync.
            adapter = FavouriteAdapter(othersPlace) {
                val intent = PlaceDetailActivity.getIntent(
                    context,
                    othersPlace[it],
                    BookingLocation.TypeAddress.OTHER
                )
                // The call is qualified so the result comes back to this fragment's
                // `onActivityResult`.
                this@PlacesFragment.startActivityForResult(intent, ADD_PLACE_FAVOURITE)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_add, menu)
        btnAdd = menu.findItem(R.id.actionAdd)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionAdd -> {

                // A null location opens the detail screen to create a new entry of type OTHER.
                val intent = PlaceDetailActivity.getIntent(
                    context!!,
                    null,
                    BookingLocation.TypeAddress.OTHER
                )
                startActivityForResult(intent, ADD_PLACE_FAVOURITE)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled detail screen, or any other request code, leaves the current lists as they
        // are.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_PLACE_FAVOURITE) {
            presenter!!.getListAddress()
        }
    }

}
