/*
 * Shows a location picker screen: a tabbed pager holding a single GoogleFragment page, plus a
 * favourites panel with home and work rows and a saved-place button. The fragment observes the
 * presenter's LiveData to fill the home and work rows and to hide or show that panel, which may
 * only appear for the FROM, TO and EXTRA search types. A click on a saved favourite hands it to
 * presenter.updateLocation. A click on an empty row or the saved-place button opens
 * PlaceDetailActivity with ADD_NEW_PLACE, and a RESULT_OK for that code makes the presenter reload
 * addresses through getListAddress.
 */
package com.ralvalix.pegasus.ui.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.location.google.GoogleFragment
import com.ralvalix.pegasus.ui.places.detail.PlaceDetailActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.SmartFragmentStatePagerAdapter
import com.mivitra.mapprovider.model.BookingLocation
import kotlinx.android.synthetic.main.location_frag.view.*

import javax.inject.Inject

@ActivityScoped
class LocationFragment @Inject constructor() : AppFragment2<LocationViewModel>() {
    companion object {
        /**
         * Request code for every PlaceDetailActivity launch here, whether for home, work or
         * another place, so onActivityResult cannot tell which kind was added.
         */
        const val ADD_NEW_PLACE: Int = 112
    }

    inner class PagerAdapter(mFragmentManager: FragmentManager) :
        SmartFragmentStatePagerAdapter<Fragment>(mFragmentManager) {

        /**
         * Builds a new GoogleFragment for whatever position is asked; with getCount returning 1,
         * only position 0 exists.
         */
        override fun getItem(position: Int): Fragment {
            return GoogleFragment()
        }

        override fun getCount(): Int {
            return 1
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> {
                    getString(R.string.map)
                }
                else -> {
                    getString(R.string.location_3rd)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before setupWithViewPager, which builds one tab per page
        // from the adapter and its titles.
        val adapter = PagerAdapter(childFragmentManager)
        requireView().viewPager.adapter = adapter
        requireView().tabLocation.setupWithViewPager(requireView().viewPager)
        requireView().tabLocation.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                requireView().viewPager.currentItem = tab.position
                // A GoogleFragment at the selected position (every page getItem builds is one)
                // sets hideAble to true. Anything else, including a null result, sets it to false.
                when (adapter.getFragment(tab.position)) {
                    is GoogleFragment -> {
                        presenter!!.setHideAble(true)
                    }
                    else -> {
                        presenter!!.setHideAble(false)
                    }
                }
            }
        })
        // The model is read once here; its type decides below whether the favourites panel may be
        // shown.
        val model = presenter!!.locationModel
        requireView().viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().tabLocation))
        requireView().viewPager.currentItem = 0
        presenter!!.hidePlaceFavourite.observe(viewLifecycleOwner, Observer {
            // A true value hides the panel. False or null shows it again only for FROM, TO and
            // EXTRA, and leaves it unchanged for any other type.
            if (it == true) {
                requireView().flPlaceContainer.gone()
            } else if (model.type in listOf(LocationActivity.SearchType.FROM, LocationActivity.SearchType.TO, LocationActivity.SearchType.EXTRA)) {
                requireView().flPlaceContainer.visibility()
            }

        })
        // Other search types start with the pager shown and the favourites panel hidden.
        if (model.type !in listOf(LocationActivity.SearchType.FROM, LocationActivity.SearchType.TO, LocationActivity.SearchType.EXTRA)) {
            requireView().viewPager.visibility()
            requireView().flPlaceContainer.gone()
        }
        initPlaceFavourite()
        initListener()

    }

    private fun initPlaceFavourite() {
        // A saved home shows its address and hides the arrow; none shows the add prompt with the
        // arrow instead. The work observer below mirrors this.
        presenter!!.homeFavourite.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().tvHome.text = getString(R.string.home_address)
                requireView().tvAddressHome.text = it.address
                requireView().tvAddressHome.visibility()
                requireView().imgNextHome.gone()
            } else {
                requireView().tvHome.setText(R.string.add_home)
                requireView().tvAddressHome.gone()
                requireView().imgNextHome.visibility()
            }
        })

        presenter!!.workFavourite.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().tvWork.text = getString(R.string.work)
                requireView().tvAddressWork.text = it.address
                requireView().tvAddressWork.visibility()
                requireView().imgNextWork.gone()
            } else {
                requireView().tvWork.setText(R.string.add_work)
                requireView().tvAddressWork.gone()
                requireView().imgNextWork.visibility()
            }
        })
    }

    private fun initListener() {
        // With a saved favourite, the click passes it to updateLocation with true. Otherwise it
        // opens PlaceDetailActivity with no place and the HOME type so one can be created. The
        // work row does the same with WORK.
        requireView().llHomeAddress.addOnClick {
            val value = presenter!!.homeFavourite.value
            if (value != null) {
                presenter!!.updateLocation(value, true)
            } else {
                startActivityForResult(PlaceDetailActivity.getIntent(requireContext(), null, BookingLocation.TypeAddress.HOME) , ADD_NEW_PLACE)
            }
        }
        requireView().llWorkAddress.addOnClick {
            val value = presenter!!.workFavourite.value
            if (value != null) {
                presenter!!.updateLocation(value, true)
            } else {
                startActivityForResult(PlaceDetailActivity.getIntent(requireContext(), null, BookingLocation.TypeAddress.WORK) , ADD_NEW_PLACE)
            }
        }
        requireView().tvSavedPlace.addOnClick {
            startActivityForResult(PlaceDetailActivity.getIntent(requireContext(), null, BookingLocation.TypeAddress.OTHER) , ADD_NEW_PLACE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a reload, so a cancelled PlaceDetailActivity leaves the address
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                ADD_NEW_PLACE -> {
                    presenter!!.getListAddress()

                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.location_frag
}
