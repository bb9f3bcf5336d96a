/*
 * Runs the address search for one trip. On first creation it copies the injected type and
 * SearchCase into the view model's location model, adds the list fragment once, and sets up each
 * address field, hiding the ones the caller does not show. After that, the view model's LiveData
 * drive the screen: a finish signal or a chosen pickup ends it with result data, address updates
 * fill the active field, and errors become red toasts. The isUpdatingText flag stops text written
 * by code from starting a search.
 */
package com.ralvalix.pegasus.ui.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteDetailModel
import com.ralvalix.pegasus.data.model.SearchCase
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.mapprovider.model.BookingLocation
import dagger.Lazy
import javax.inject.Inject

/**
 * Location search: one field per stop that the caller shows (pickup, destination, extra stop).
 * Typing searches addresses for the focused field; the lists (results, favourites, recents) are in
 * [LocationFragment]. The chosen stops go back as RESULT_OK under "pickup", "destination" and
 * "extraDestination".
 */
class LocationActivity : AppActivity2<LocationViewModel>() {

    /**
     * Which stop is searched. HOME, WORK and OTHER pick a favourite place's address.
     */
    enum class SearchType { FROM, TO, EXTRA, HOME, WORK, OTHER }

    @Inject
    lateinit var fragmentLazy: Lazy<LocationFragment>

    @Inject
    lateinit var searchCase: SearchCase

    @Inject
    lateinit var type: SearchType

    /**
     * Set while a field's text is written from a chosen address, so that it starts no search.
     */
    private var isUpdatingText = false

    override fun getDefaultLayout(): Int = R.layout.location_act

    override fun getViewModel(): Class<LocationViewModel> = LocationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled(true)
        val viewModel = presenter!!
        val model = viewModel.locationModel
        // Runs only on first creation, so a recreated activity does not overwrite the type and
        // stops already in the model with the starting values.
        if (savedInstanceState == null) {
            model.type = type
            viewModel.initLocation(
                searchCase.pickup, searchCase.destination, searchCase.extraDestination,
                searchCase.vehicleRequest, searchCase.routeModel
            )
        }
        // A restored fragment stays in the container and is not replaced by a new one; only an
        // empty container gets the fragment from fragmentLazy.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(fragmentLazy.get(), R.id.contentFrame)
        }
        // A field is shown when the caller asks for it or when it is the one being searched; for
        // example, type WORK with showPick false still shows pickup, because isPickField(WORK) is
        // true.
        initField(R.id.edtPickUp, SearchType.FROM, isPickField(type) || searchCase.showPick, model.pickup)
        initField(R.id.edtDestination, SearchType.TO, type == SearchType.TO || searchCase.showDes, model.destination)
        initField(R.id.edtExtraDestination, SearchType.EXTRA, type == SearchType.EXTRA || searchCase.showExtra, model.extraDestination)
        // Focus follows model.type rather than the injected type, so after recreation the field
        // that was last searched gets focus again.
        fieldOf(model.type).requestFocus()

        model.finish.observe(this, Observer {
            // Only a pair whose second value is true ends the screen; null or false is ignored.
            if (it?.second == true) finishWithResult()
        })
        // A chosen pickup moves on to the destination when the caller shows one and none is set.
        model.updatePickUp.observe(this, Observer {
            if (it != true) return@Observer
            setFieldText(SearchType.FROM, model.pickup)
            if (searchCase.showDes && model.destination == null) {
                model.type = SearchType.TO
                fieldOf(SearchType.TO).requestFocus()
            } else {
                finishWithResult()
            }
        })
        // The address goes into the field that matches the current model.type.
        viewModel.updateAddress.observe(this, Observer { setFieldText(model.type, it) })
        viewModel.errorGoogle.observe(this, Observer {
            // errorGoogle may carry a string resource id or a message text; any other value shows
            // nothing.
            when (it) {
                is Int -> showToastRed(it, false)
                is String -> showToastRed(it, false)
            }
        })
        viewModel.getListAddress()
    }

    /**
     * True for FROM, HOME, WORK and OTHER, which all edit the pickup field.
     */
    private fun isPickField(type: SearchType) = type != SearchType.TO && type != SearchType.EXTRA

    private fun fieldOf(type: SearchType): EditText = findViewById(
        when (type) {
            SearchType.TO -> R.id.edtDestination
            SearchType.EXTRA -> R.id.edtExtraDestination
            else -> R.id.edtPickUp
        }
    )

    private fun initField(id: Int, fieldType: SearchType, shown: Boolean, location: BookingLocation?) {
        val field = findViewById<EditText>(id)
        // A hidden field returns before its listeners are set, so it never changes model.type and
        // never starts a search.
        if (!shown) {
            field.gone()
            return
        }
        // A null location leaves the field empty.
        field.setText(location?.shortAddress(presenter!!.repository.getGoogleAddressFormat()))
        field.setOnFocusChangeListener { _, hasFocus ->
            // The pickup field keeps the favourite-place type (HOME, WORK, OTHER) it was opened with.
            if (hasFocus) presenter!!.locationModel.type = if (fieldType == SearchType.FROM && isPickField(type)) type else fieldType
        }
        field.addTextChange { text ->
            if (isUpdatingText || !field.hasFocus()) return@addTextChange
            val model = presenter!!.locationModel
            if (text.isEmpty()) {
                // No text: the favourites and recent places come back.
                model.autocompleteResult.call()
            } else {
                presenter!!.getAddressByText(this, biasLocation(), text)
            }
        }
    }

    private fun setFieldText(type: SearchType, location: BookingLocation?) {
        // TextWatcher callbacks run inside setText, so the flag must be set before the call and
        // cleared after it for the listener to skip the search.
        isUpdatingText = true
        fieldOf(type).setText(location?.shortAddress(presenter!!.repository.getGoogleAddressFormat()))
        isUpdatingText = false
    }

    /**
     * The point the search is biased to: the stop already chosen, or the last known position.
     */
    private fun biasLocation(): Location {
        val model = presenter!!.locationModel
        (model.pickup ?: model.destination)?.takeIf { it.geo != null }?.let { return it.getToLocation() }
        // With no last known location, the result keeps the Location defaults of latitude 0.0 and
        // longitude 0.0.
        return Location("").apply {
            presenter!!.tripViewModel.lastLocation?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    private fun finishWithResult() {
        val model = presenter!!.locationModel
        // Every stop is sent, including null ones and those in hidden fields, so the caller gets
        // the model's current values.
        val data = Intent()
            .putExtra("pickup", model.pickup)
            .putExtra("destination", model.destination)
            .putExtra("extraDestination", model.extraDestination)
            .putExtra("isFromFavourite", model.isFromFavourite)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        /**
         * The type goes under "searchType" and everything else under "searchCase". The SearchCase
         * constructor takes its arguments in its own order (showDes before showPick,
         * vehicleRequest before extraDestination), so any change to that order must be matched
         * here. By default only the pickup field is shown.
         */
        fun getSearchIntent(
            context: Context,
            type: SearchType,
            pickup: BookingLocation?,
            destination: BookingLocation?,
            extraDestination: BookingLocation?,
            vehicleRequest: String?,
            showPick: Boolean = true,
            showDes: Boolean = false,
            showExtra: Boolean = false,
            isIntercity: Boolean = false,
            routeModel: RouteDetailModel? = null,
            isDelivery: Boolean = false
        ): Intent = Intent(context, LocationActivity::class.java)
            .putExtra("searchType", type)
            .putExtra(
                "searchCase",
                SearchCase(
                    showDes, showExtra, showPick, isIntercity, pickup, destination, vehicleRequest,
                    extraDestination, routeModel, isDelivery
                )
            )
    }
}
