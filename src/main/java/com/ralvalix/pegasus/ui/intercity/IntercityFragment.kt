/*
 * Shows an intercity route search screen in which two text fields, departure and arrival, drive a
 * one-second delayed search through the presenter. On open it restores the presenter's last
 * search, or looks up a zone for the injected pickupGeo, or searches at once. Results from
 * listRouteObserver are copied into a list the adapter shares. Edits dispose the pending timer
 * before calling doSearch, so rapid typing collapses into one searchRoute call.
 */
package com.ralvalix.pegasus.ui.intercity

import android.os.Bundle
import android.view.View
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.RouteModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.Observables
import com.mivitra.lib.ui.CustomLayoutManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.intercity_frag.*
import kotlinx.android.synthetic.main.intercity_frag.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ActivityScoped
class IntercityFragment @Inject constructor() : AppFragment2<IntercityViewModel>() {

    @JvmField
    @Inject
    var pickupGeo: String? = null

    lateinit var adapter: IntercityAdapter

    /**
     * The adapter holds this same instance, so results are cleared and refilled in place rather
     * than replaced, then notifyDataSetChanged redraws.
     */
    private val list = arrayListOf<RouteModel>()
    /**
     * The pending delayed search; text edits and onDestroyView dispose it.
     */
    private var timer: Disposable? = null

    override fun getDefaultLayout(): Int = R.layout.intercity_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.book_intercity))
        requireView().tvTitleSchedule.gone()
        requireView().rvScheduleTrip.gone()

        initAdapter()
        // The text listeners are attached further down, so these setText calls fire no text-change
        // handler and the search is started explicitly.
        presenter!!.lastRouteSearch?.also {
            imvClearDeparture!!.visibility = if (it.first.isEmpty()) View.INVISIBLE else View.VISIBLE
            imvClearArrival!!.visibility = if (it.second.isEmpty()) View.INVISIBLE else View.VISIBLE
            edtDeparture.setText(it.first)
            edtArrival.setText(it.second)
            doSearch()
        } ?: if (!pickupGeo.isNullOrEmpty()) {
            // The lookup result comes back through zoneObserver, which fills the departure field
            // and searches.
            presenter!!.getPickupZone(pickupGeo!!)
        } else {
            progress.gone()
            doSearch()
        }

        presenter!!.listRouteObserver.observe(this) {
            progress.gone()
            if (!it.isNullOrEmpty()) {
                rvScheduleTrip.visibility()
                tvTitleSchedule.visibility()
                imvNoRoute.gone()
                tvNoRoute.gone()
                requireView().rvScheduleTrip.recycledViewPool.clear()
                list.clear()
                list.addAll(it)
                rvScheduleTrip?.adapter?.notifyDataSetChanged()
            } else {
                tvTitleSchedule.gone()
                rvScheduleTrip.gone()
                tvNoRoute.visibility()
                imvNoRoute.visibility()
            }
        }

        presenter!!.zoneObserver.observe(this) {
            if (it != null && !it.zoneName.isNullOrEmpty()) {
                edtDeparture.setText(it.zoneName)
                doSearch() // search with 2 input
            } else {
                progress.gone()
                tvTitleSchedule.gone()
                rvScheduleTrip.gone()
                tvNoRoute.visibility()
                imvNoRoute.visibility()
                doSearch()
            }
        }

        // pickup and drop off anonymous onclick handle

        edtDeparture.addTextChange { onPickUpTextChange(it) }
        edtArrival.addTextChange { onDestinationTextChange(it) }

        imvClearDeparture.addOnClick {
            edtDeparture.text?.clear()
            imvClearDeparture.gone()
        }

        imvClearArrival.addOnClick {
            edtArrival.text?.clear()
            imvClearArrival.gone()
        }

        imvSwap.addOnClick {
            val departure = edtDeparture.text
            val arrival = edtArrival.text
            edtDeparture.setText(arrival)
            edtArrival.setText(departure)
        }
    }

    //region onTextChange

    private fun onPickUpTextChange(cs: CharSequence?) {
        // Cancels the search scheduled by an earlier edit, so only the latest text within one
        // second reaches the presenter.
        if (timer != null && timer?.isDisposed == false) {
            timer?.dispose()
        }
        imvClearDeparture!!.visibility = if (cs.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        doSearch()
    }

    private fun onDestinationTextChange(cs: CharSequence?) {
        if (timer != null && timer?.isDisposed == false) {
            timer?.dispose()
        }
        imvClearArrival!!.visibility = if (cs.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        doSearch()
    }
    //endregion

    //region do search
    private fun allEmpty(): Boolean = edtDeparture.text.toString().length == 0
            && edtArrival.text.toString().length == 0

    private fun doSearch() {
        val departure = edtDeparture.text
        val arrival = edtArrival.text

        // Input is trimmed here, so " ab " counts as 2 and cannot trigger a search, while "abc"
        // can. allEmpty checks untrimmed length, so a field holding only spaces is not empty.
        val canSearchDeparture = departure != null && departure.trim().length >= 3
        val canSearchArrival = arrival != null && arrival.trim().length >= 3

        // If this fails, for example "ab" with an empty arrival, no new timer starts, and the one
        // the text handler disposed stays cancelled, so no search runs.
        if (allEmpty() || canSearchDeparture || canSearchArrival) {
            timer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .compose(Observables.apply())
                    .subscribe({
                        // Reads both fields when the timer fires, not when it was scheduled, so
                        // later edits are included.
                        presenter!!.searchRoute(edtDeparture.text.toString(), edtArrival.text.toString())
                    }, {
                        it.printStackTrace()
                    })
        }
    }
    //endregion

    override fun onDestroyView() {
        // Stops a pending timer from calling the presenter after the view is gone.
        timer?.dispose()
        super.onDestroyView()
    }

    private fun initAdapter() = rvScheduleTrip.run {
        // A tapped route is handed to the presenter's goToScheduleTrip.
        adapter = IntercityAdapter(list) { presenter!!.goToScheduleTrip(it) }
        layoutManager = CustomLayoutManager(context)
    }
}
