package com.ralvalix.pegasus.ui.trip

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.model.book.BookETA
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.promo.PromoSelectionAdapter
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.mapprovider.map.QUpMarker
import com.stripe.android.Stripe
import javax.inject.Inject

@ActivityScoped
class NewBookFragment @Inject constructor() :
    AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    // region variable
    internal var mIsMapLoaded = false

    private var promoSelectionAdapter: PromoSelectionAdapter? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, as do the
     * other lateinit fields.
     */
    private lateinit var listPromo: List<Promo>

    private var addPromoDialog: AlertDialog? = null
    private var promoDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetFragment: BottomSheetFragment
    private lateinit var polyRoutes: ArrayList<Any>
    // fields
    private var latLng: LatLng? = null
    private var currentLocation: LatLng? = null
    private var latLngBounds: LatLngBounds.Builder? = null

    private var isShowDialog = false
    private var mIsActivityForResults = false
    private var stripe: Stripe? = null

    internal var callPromoAuto = false

    private var pinPickUp: QUpMarker<Any>? = null
    internal var pinDes: QUpMarker<Any>? = null
    internal var pinPlus: QUpMarker<Any>? = null
    internal var pinExDes: QUpMarker<Any>? = null
    private var pinPickUpNeo: QUpMarker<Any>? = null
    internal var pinDesNeo: QUpMarker<Any>? = null
    /**
     * Starts at -1, not null, so checks on it must handle both.
     */
    private var typeRate: Int? = -1
    private var bookETA: BookETA? = null

    private lateinit var point: Point
    private var actualFare = false
    // endregion

    // region base struct
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class builds the view first, then initMap runs. Because onCreateView runs again
        // whenever the view is recreated, map setup repeats each time.
        val views = super.onCreateView(inflater, container, savedInstanceState)
        initMap()
        return views
    }

    // endregion

    companion object {
        /**
         * Request codes must stay distinct so each result can be told apart. Fragments accept only
         * codes up to 0xFFFF, which 1175 to 1177 satisfy.
         */
        private const val SEARCH_LOCATION = 1175
        private const val ACTION_ADD_CARD = 1176
        private const val ACTION_HOURLY = 1177
    }
}
