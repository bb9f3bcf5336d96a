/*
 * Shows the trip's rate choices (regular, flat or round trip, and hourly packages) and writes the
 * rider's choice into the presenter's optionViewModel as a mode and a typeRate. onViewCreated
 * attaches the click and checkbox listeners first, then init reads tripViewModel's flat-rate
 * response, the service type and the hourly-service flag to decide which rows appear. The hourly
 * package list is built by onPackageRate, either from packages cached earlier or after an
 * UpdateETA event is posted on the bus and the reply reaches onUpdateETAResponse. Picking a
 * package stores it in the view model and refreshes the note under the list.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.PackageRate
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.network.response.BookETAResponse
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.ui.trip.vehicle.PackageRateAdapter
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.rate_frag.*
import javax.inject.Inject

/**
 * Every method reaches the presenter through !!, so the fragment is only used while a presenter is
 * attached.
 */
@ActivityScoped
class RateFragment @Inject constructor() : AppFragment2<OptionViewModel>() {

    /**
     * Assigned in onPackageRate and only read there and in its listeners, so it is always set
     * before use.
     */
    private lateinit var adapter: PackageRateAdapter
    /**
     * Taken from the flat-rate response in init; setFlat passes it on so the round-trip checkbox
     * shows only when the fleet offers round trips.
     */
    private var isRoundTrip = false
    /**
     * Package list from the last ETA reply; setDuration reuses it instead of posting another
     * request.
     */
    private var packages: ArrayList<PackageRate>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.rate_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.run {
            if (tripViewModel.serviceType === VehicleDriverNear.ServiceType.HOURLY) {
                setTitle(getString(R.string.duration))
            } else {
                setTitle(getString(R.string.rates))
            }
            // The row is updated before setMode, so the view model change follows the selection
            // shown.
            this@RateFragment.regular.addOnClick {
                setRegular()
                setMode(Book.Mode.ONE_WAY, Book.TypeRate.REGULAR)
            }

            // The checkbox decides the fare: checked gives ROUND_TRIP/ROUND_TRIP, unchecked gives
            // ONE_WAY/FLAT_RATE.
            this@RateFragment.flat_rate.addOnClick {
                if (this@RateFragment.cb_round_tip.isChecked) {
                    setMode(Book.Mode.ROUND_TRIP, Book.TypeRate.ROUND_TRIP)
                } else {
                    setMode(Book.Mode.ONE_WAY, Book.TypeRate.FLAT_RATE)
                }
                setFlat()
            }
            // Unchecking only resets the mode when it is still ROUND_TRIP, and then falls back to
            // ONE_WAY with REGULAR, even if the flat row is the one selected.
            this@RateFragment.cb_round_tip.setOnCheckedChangeListener { _, value ->
                optionViewModel.isRoundTrip = value
                if (value) {
                    setMode(Book.Mode.ROUND_TRIP, Book.TypeRate.ROUND_TRIP)
                } else {
                    if (optionViewModel.mode === Book.Mode.ROUND_TRIP) {
                        setMode(Book.Mode.ONE_WAY, Book.TypeRate.REGULAR)
                    }
                }
            }
            // Runs after the listeners are attached, so init's assignment to
            // cb_round_tip.isChecked also goes through the checkbox listener above whenever it
            // changes the value.
            init(tripViewModel.flatRateResponse.value,
                    tripViewModel.additionalService,
                    optionViewModel.typeRate)
        }

    }

    /**
     * Airport modes are kept as they are, but typeRate is always replaced; with mode TO_AIRPORT
     * and an unchecked flat click, mode stays TO_AIRPORT and typeRate becomes FLAT_RATE.
     */
    private fun setMode(mode: Book.Mode, typeRate: Book.TypeRate) {
        presenter!!.run {
            if (optionViewModel.mode !== Book.Mode.FROM_AIRPORT && optionViewModel.mode !== Book.Mode.TO_AIRPORT) {
                optionViewModel.mode = mode
            }
            optionViewModel.typeRate = typeRate
        }
    }

    /**
     * Every group is hidden first and only the ones that apply are shown again; a null response
     * leaves every rate row hidden.
     */
    private fun init(flatResponse: FlatRateResponse.Response?, additionalService: FleetInfo.AdditionalService?, typeRate: Book.TypeRate?) {
        visibleRegular(false)
        visibleFlat(false)
        visibleRoundTrip(false, false)
        visibleDuration(false)
        if (flatResponse != null) {
            val optionModel = presenter!!.optionViewModel
            val tripViewModel = presenter!!.tripViewModel
            val mode = optionModel.mode
            val isFlat = flatResponse.flatRate?.isFlat ?: false
            isRoundTrip = flatResponse.flatRate?.isRoundTrip ?: false
            val isHourly = tripViewModel.serviceType === VehicleDriverNear.ServiceType.HOURLY

            val regular = flatResponse.regular
            val packageRates = flatResponse.packageRates
            // Package rates are allowed when the fleet's hourly service is active, or else when
            // the presenter reports an affiliate.
            val enable = additionalService?.hourly?.isActive ?: false
            var isPackageRate = enable
            if (!enable) {
                isPackageRate = presenter!!.isAffiliate
            }

            // A saved ROUND_TRIP typeRate brings back the flat row even when the response has no
            // flat rate, so an earlier choice stays visible.
            if (!isHourly && (isFlat || typeRate === Book.TypeRate.ROUND_TRIP)) {
                cb_round_tip.isChecked = mode === Book.Mode.ROUND_TRIP || typeRate === Book.TypeRate.ROUND_TRIP
                setFlat()
            }
            if (!isFlat && !isHourly && regular) {
                setRegular()
            }
            // The list needs a non-empty package array, package rates allowed and an hourly
            // service. setDuration only runs when hourly was already chosen, but the list is
            // filled either way, so onPackageRate can run twice here.
            if (packageRates != null && packageRates.isNotEmpty() && isPackageRate && isHourly) {
                if (mode === Book.Mode.HOURLY || typeRate == Book.TypeRate.HOURLY) {
                    setDuration()
                }
                onPackageRate(packageRates)
            } else {
                lv_duration.gone()
            }
        }
    }

    /**
     * Sorts the caller's list in place by duration, shortest first, which also reorders the cached
     * packages, and builds a new adapter on every call.
     */
    private fun onPackageRate(packageRates: ArrayList<PackageRate>) {
        packageRates.sortWith(Comparator { first, second -> first.duration.compareTo(second.duration) })
        adapter = PackageRateAdapter(activity!!, presenter!!.currencyISO) { rate ->
            onPackageRateClick(rate)
        }

        adapter.addAll(packageRates)
        // A saved choice is matched with indexOf, so it depends on PackageRate equality; when it
        // is not found the highlight stays unset, but the note still describes the saved rate.
        presenter!!.optionViewModel.packageRate?.let { rate ->
            val index = packageRates.indexOf(rate)
            if (index != -1) {
                adapter.index = index
            }
            modifyNote(rate)
        } ?: kotlin.run {
            // With no saved choice, the shortest package becomes the selection, so the view model
            // always holds a package once a non-empty list is built.
            presenter!!.optionViewModel.packageRate = packageRates.firstOrNull()
            modifyNote(packageRates.firstOrNull())
        }
        // A tap moves the adapter highlight, stores the package in the view model and rewrites the
        // note.
        lv_duration.choiceMode = ListView.CHOICE_MODE_SINGLE
        lv_duration.adapter = adapter
        lv_duration.setOnItemClickListener { _, _, position, _ ->
            adapter.index = position
            adapter.notifyDataSetChanged()
            adapter.getItem(position)?.let { packageRate ->
                presenter!!.optionViewModel.packageRate = packageRate
                modifyNote(packageRate)
            }
        }
    }

    /**
     * Adapter callback that opens a dialog with the package's fees. It uses the trip's
     * crossZoneISO when the presenter is an affiliate and that code is non-empty, and
     * presenter.currencyISO otherwise.
     */
    private fun onPackageRateClick(rate: PackageRate) {
        val isAffiliate = presenter!!.isAffiliate
        val distance = presenter!!.unitDistance
        val crossZone = if (isAffiliate && !TextUtils.isEmpty(presenter!!.tripViewModel.crossZoneISO)) {
            presenter!!.tripViewModel.crossZoneISO!!
        } else {
            presenter!!.currencyISO
        }

        val currency = rate.feeByCurrencies(crossZone)
        var extraDistanceFee = 0.0
        val edtDistance: String
        val unitDistance: String
        // For affiliates in "mi", fees and distances are scaled. An extraDistance of 2.0 becomes
        // 2.0 * 1609.344 / 1000 ≈ 3.22, and a coveredDistance of 50 becomes 50 * 1000 / 1609.344 ≈
        // 31.07. Non-affiliates show the stored values unchanged.
        if (distance == "mi") {
            unitDistance = getString(R.string.mi)
            extraDistanceFee = if (isAffiliate) {
                currency.extraDistance * 1609.344 / 1000
            } else {
                currency.extraDistance
            }
            val distanceKm = if (isAffiliate) rate.coveredDistance * 1000 / 1609.344 else rate.coveredDistance
            edtDistance = String.format("%s " + getString(R.string.mi), NumberUtils.roundNumber(distanceKm))
        } else {
            unitDistance = getString(R.string.km)
            extraDistanceFee = currency.extraDistance
            edtDistance = String.format("%s " + getString(R.string.km), NumberUtils.roundNumber(rate.coveredDistance))
        }
        // Daily packages are labelled per day, all others per hour.
        val hour = getString(if (rate.isDaily()) R.string.day else R.string.hour)

        val dialogView = LayoutInflater.from(activity).inflate(R.layout.rate_hourly_detail, null, false)
        dialogView.findViewById<TextView>(com.mivitra.autoaide.R.id.tvTitle).text = rate.name
        dialogView.findViewById<TextView>(com.mivitra.autoaide.R.id.tv_base_fare).text = NumberUtils.roundNumber(crossZone, currency.basedFee)
        dialogView.findViewById<TextView>(R.id.tvFareExHour).text = getString(R.string.fare_per_extra, hour)
        dialogView.findViewById<TextView>(R.id.tv_fare_ex_hour).text = NumberUtils.roundNumber(crossZone, currency.extraDuration)
        dialogView.findViewById<TextView>(R.id.tv_distance_cover).text = edtDistance
        dialogView.findViewById<TextView>(R.id.tvFareExKm).text = getString(R.string.fare_per_extra, unitDistance)
        dialogView.findViewById<TextView>(R.id.tv_fare_ex_km).text = NumberUtils.roundNumber(crossZone, extraDistanceFee)
        // The dialog is built from the shared builder and closes only through its OK button, which
        // cancels it.
        val builder = getBuilder(activity!!)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<Button>(R.id.btnOK).addOnClick { dialog.cancel() }
        dialog.show()
    }

    /**
     * A null rate leaves tvNote as it is; the currency and distance text are worked out the same
     * way as in onPackageRateClick.
     */
    private fun modifyNote(rate: PackageRate?) {
        rate?.let { packageRate ->
            var edtDistance: String
            val isAffiliate = presenter!!.isAffiliate
            val distance = presenter!!.unitDistance
            val crossZone = if (isAffiliate && !TextUtils.isEmpty(presenter!!.tripViewModel.crossZoneISO)) {
                presenter!!.tripViewModel.crossZoneISO!!
            } else {
                presenter!!.currencyISO
            }

            val currency = packageRate.feeByCurrencies(crossZone)
            edtDistance = if (distance == "mi") {
                val distanceKm = if (isAffiliate) packageRate.coveredDistance * 1000 / 1609.344 else packageRate.coveredDistance
                String.format("%s " + getString(R.string.mi), NumberUtils.roundNumber(distanceKm))
            } else {
                String.format("%s " + getString(R.string.km), NumberUtils.roundNumber(packageRate.coveredDistance))
            }
            val hour = getString(if (packageRate.isDaily()) R.string.day else R.string.hour)
            // The note appears only when a destination is set, the ETA is not a basic fare and
            // some extra fee is above zero; otherwise it is cleared.
            if (presenter!!.tripViewModel.destination != null && !presenter!!.isETABasicFare && (currency.extraDistance > 0 || currency.extraDuration > 0)) {
                // A duration of 0.0 shows only the distance, a coveredDistance of 0.0 shows only
                // the duration, and otherwise both are shown, such as a duration of 3.0 formatted
                // as "3.0" followed by the hour or day label and the distance.
                if (packageRate.duration == 0.0) {
                    tvNote.text = getString(R.string.hourly_note, edtDistance)
                } else if (packageRate.coveredDistance == 0.0) {
                    tvNote.text = getString(R.string.hourly_note, String.format("%s %s", packageRate.duration, hour))
                } else {
                    tvNote.text = getString(R.string.hourly_note, String.format("%s %s %s", packageRate.duration, hour, edtDistance))
                }
            } else {
                tvNote.text = null
            }
        }
    }

    /**
     * Requests hourly packages; the reply arrives through onUpdateETAResponse.
     */
    private fun requestUpdateETA() {
        bus.post(UpdateETA(1, Book.Mode.HOURLY))
    }

    /**
     * Otto subscriber that uses only the first entry's packages. A saved package whose value is
     * 0.0 is dropped first, so onPackageRate selects the shortest package instead. The list is
     * cached after the adapter is built.
     */
    @Subscribe
    fun onUpdateETAResponse(bookETAResponse: BookETAResponse) {
        bookETAResponse.response?.let {
            it[0]?.packages?.let { packageRates ->
                presenter!!.run {
                    if (optionViewModel.packageRate?.value == 0.0) {
                        optionViewModel.packageRate = null
                    }
                    onPackageRate(packageRates)
                    this@RateFragment.packages = packageRates
                }
            }
        }
    }

    /**
     * Leaves the regular row's visibility alone and only moves the selection away from it.
     */
    private fun setFlat() {
        visibleFlat(true)
        visibleRoundTrip(true, isRoundTrip)
        visibleDuration(false)
        flat_rate.isSelected = true
        regular.isSelected = false
    }

    /**
     * Without a cached list the rows are shown empty until the ETA reply fills them.
     */
    private fun setDuration() {
        packages?.let { onPackageRate(it) } ?: kotlin.run {
            requestUpdateETA()
        }
        visibleRoundTrip(false, false)
        visibleDuration(true)
        regular.isSelected = false
        flat_rate.isSelected = false
    }

    private fun setRegular() {
        visibleRegular(true)
        visibleRoundTrip(false, false)
        visibleDuration(false)
        regular.isSelected = true
        flat_rate.isSelected = false
    }

    private fun visibleFlat(isVisible: Boolean) {
        if (isVisible) {
            flat_rate.visibility()
            v2.visibility()
        } else {
            flat_rate.gone()
            v2.gone()
        }
    }

    private fun visibleDuration(isVisible: Boolean) {
        if (isVisible) {
            tvNote.visibility()
            v5.visibility()
            lv_duration.visibility()
        } else {
            tvNote.gone()
            v5.gone()
            lv_duration.gone()
        }
    }

    private fun visibleRegular(isVisible: Boolean) {
        if (isVisible) {
            regular.visibility()
            v1.visibility()
        } else {
            regular.gone()
            v1.gone()
        }
    }

    /**
     * The divider v3 always follows isVisible, while the checkbox is shown only when round trips
     * are offered.
     */
    private fun visibleRoundTrip(isVisible: Boolean, isRoundTrip: Boolean) {
        if (isVisible) {
            if (isRoundTrip) {
                cb_round_tip.visibility()
            }
            v3.visibility()

        } else {
            cb_round_tip.gone()
            v3.gone()
        }
    }
}
