/*
 * Hosts the place detail screen. The activity inflates its layout and puts an injected
 * PlaceDetailFragment into the content frame. Its getIntent helper packs the location and address
 * type that the fragment later receives through PlaceDetailModule.
 */
package com.ralvalix.pegasus.ui.places.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.mivitra.mapprovider.model.BookingLocation
import dagger.Lazy
import javax.inject.Inject

class PlaceDetailActivity : AppActivity2<PlaceDetailViewModel>() {
    override fun getViewModel(): Class<PlaceDetailViewModel> {
        return PlaceDetailViewModel::class.java
    }

    @JvmField
    @Inject
    var lazy: Lazy<PlaceDetailFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment already in contentFrame, so
        // a new one is added only on a first start.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.place_detail_act
    }

    companion object {
        fun getIntent(
            context: Context,
            place: BookingLocation?,
            type: BookingLocation.TypeAddress
        ): Intent {
            val intent = Intent(context, PlaceDetailActivity::class.java)
            // These extra keys must match the ones PlaceDetailModule reads; a null place starts
            // the screen in add mode.
            intent.putExtra("pickup", place)
            intent.putExtra("searchType", type)
            return intent
        }
    }
}
