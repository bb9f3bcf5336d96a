/*
 * Lets the user attach a flight to a trip option: type a flight number, look it up, pick one
 * matching flight from a dialog and, for trips from an airport, choose one of two priced pickup
 * options. All choices are kept in presenter.optionViewModel (flightNumber, flightType, infoAir),
 * so each onViewCreated rebuilds the screen from it. A lookup starts with checkFlightInfo, its
 * result comes back through the airportInfo LiveData to onAirportInfo, which opens the selection
 * dialog, and the picked flight is stored with setFlightInfo. The removeInfo LiveData returns the
 * screen to an empty, editable field.
 */
package com.ralvalix.pegasus.ui.trip.option.act.flight

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AirportInfo
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.ui.trip.option.act.OptionViewModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.EditText
import kotlinx.android.synthetic.main.flight_info_frag.*
import javax.inject.Inject

@Suppress("DEPRECATION")
class FlightInfoFragment @Inject constructor() : AppFragment2<OptionViewModel>() {



    override fun getDefaultLayout(): Int {
        return R.layout.flight_info_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.flight_info)
        setTitle(title)
        val model = presenter!!
        // Observed with viewLifecycleOwner so results stop arriving once the view is destroyed; a
        // null or empty list only shows a not-found toast.
        model.airportInfo.observe(viewLifecycleOwner,{ onAirportInfo(it) })
        // Sent after a flight is removed: unlocks the field, clears it and turns the button label
        // back to Apply.
        model.removeInfo.observe(viewLifecycleOwner,{
            edt_flight_number?.isEnabled = true
            edt_flight_number?.setText("")
            tv_apply?.setText(R.string.apply)
        })
        tv_on_curb?.addOnClick {
            setFlightType(0)
        }
        tv_meet_greet?.addOnClick {
            setFlightType(1)
        }
        // When infoAir is set, the button reads Remove and asks for confirmation first; both
        // branches call checkFlightInfo with the current field text.
        tv_apply?.addOnClick {
            val flightNumber = edt_flight_number?.text.toString()
            if (presenter!!.optionViewModel.infoAir != null) {
                activity?.let {
                    val msg = getString(R.string.confirm_remove_flight)
                    it.showMessageConfirm(msg) {
                        presenter!!.checkFlightInfo(flightNumber)
                    }
                }
            } else presenter!!.checkFlightInfo(flightNumber)
        }

        // isApplyFlight decides whether the Apply/Remove button is shown at all.
        if (presenter!!.isApplyFlight) tv_apply?.visibility()
        else tv_apply?.gone()
        (edt_flight_number as EditText).addTextChange {
            presenter!!.optionViewModel.flightNumber = it
            tv_apply?.isEnabled = it.length > 2
        }

        // Restores an attached flight: the field shows its iataShow, locked, and the button reads
        // Remove.
        presenter!!.optionViewModel.infoAir?.let { infoAir ->
            edt_flight_number?.isEnabled = false
            edt_flight_number?.setText(infoAir.iataShow)
            tv_apply?.setText(R.string.remove)
        }

        // Runs after the text listener is attached, so the setText inside init also updates
        // flightNumber and the button state.
        init(presenter!!.tripViewModel.flatRateResponse.value, presenter!!.tripViewModel.additionalService)

    }


    private fun onAirportInfo(airports: List<AirportInfo.InfoAir>?) {
        if (airports.isNullOrEmpty()) {
            activity?.showToastRed(R.string.flight_not_found, false)
        } else {
            showDialogFlightInfo(airports)
        }
    }

    /**
     * The header uses only the first entry, preferring IATA codes and falling back to the plain
     * origin or destination when a code is null or empty. Tapping a row marks it in the adapter
     * and enables Apply.
     */
    private fun showDialogFlightInfo(model: List<AirportInfo.InfoAir>) {
        activity?.let {
            val alertDialog = it.getBuilder()
            val promptView = layoutInflater.inflate(R.layout.flight_info_dialog, null)
            val btnApply: Button = promptView.findViewById(R.id.btnApply) as Button
            val btnCancel: Button = promptView.findViewById(R.id.btnCancel) as Button
            val lvFlights: ListView = promptView.findViewById(R.id.lvFlights) as ListView
            val tvFlightIATA: TextView = promptView.findViewById(R.id.tvFlightIATA) as TextView
            val flightInfoAdapter = FlightInfoAdapter(it, presenter!!.is24h)
            val infoAir: AirportInfo.InfoAir = model[0]
            val origin: String? =  if (infoAir.originIata.isNullOrEmpty()) infoAir.origin else infoAir.originIata
            val destination: String? =  if (infoAir.destinationIata.isNullOrEmpty()) infoAir.destination else infoAir.destinationIata
            tvFlightIATA.text = String.format("%s (%s-%s)", infoAir.iataShow, origin, destination)
            flightInfoAdapter.clear()
            flightInfoAdapter.addAll(model)
            flightInfoAdapter.notifyDataSetChanged()
            lvFlights.setOnItemClickListener { _, _, position, _ ->
                flightInfoAdapter.setSelectedIndex(position)
                btnApply.isEnabled = true
            }
            lvFlights.adapter = flightInfoAdapter
            alertDialog.setView(promptView)
            val dialog = alertDialog.create()
            btnApply.addOnClick {
                // If getItem() yields null, nothing is stored and the dialog just closes.
                val flight = flightInfoAdapter.getItem()
                if (flight != null) {
                    presenter!!.setFlightInfo(flight)
                    edt_flight_number?.isEnabled = false
                    edt_flight_number?.setText(flight.iataShow)
                    tv_apply?.setText(R.string.remove)
                }
                dialog.cancel()
            }
            btnCancel.addOnClick { dialog.cancel() }
            dialog.show()
        }
    }


    /**
     * Chooses which controls appear from the fleet's additional service and the flat-rate
     * response. With a null or inactive service, only the pickup options are hidden and the
     * field's visibility is left as laid out.
     */
    fun init(flatResponse: FlatRateResponse.Response?, additionalService: FleetInfo.AdditionalService?) {
        var flightInfo : Boolean
        if (additionalService!=null && additionalService.isActive){
            edt_flight_number?.setText(presenter!!.optionViewModel.flightNumber)
            when(presenter!!.tripViewModel.mode) {
                Book.Mode.FROM_AIRPORT -> {
                    val meetDrv = additionalService.fromAirport?.meetDriver
                    // Non-affiliates use the presenter's currency; affiliates use the flat-rate
                    // currency, or "USD" when it is missing.
                    val currencyISO = if (!presenter!!.isAffiliate) presenter!!.currencyISO
                    else flatResponse?.currency?.iso ?: "USD"
                    flightInfo = additionalService.fromAirport?.flightInfo ?: false

                    val flightInfo_FR = flatResponse?.flightInfo?.fromAirport ?: false
                    // The field shows if either the fleet setting or the flat-rate response
                    // enables flight info for trips from the airport.
                    edt_flight_number?.visibility = if (flightInfo || flightInfo_FR) View.VISIBLE else View.GONE
                    // Options and prices appear only for an active meetDriver; setFlightType
                    // reapplies the stored choice so the highlight matches the saved value.
                    if (meetDrv!=null && meetDrv.isActive) {
                        setFlightType(presenter!!.optionViewModel.flightType)
                        tv_value_on_curb?.text = NumberUtils.roundNumber(currencyISO, meetDrv.getOnCurb(currencyISO))
                        tv_value_meet_greet?.text = NumberUtils.roundNumber(currencyISO, meetDrv.getMeetDrv(currencyISO))
                    } else goneCheckList()
                }
                else -> {
                    // Every mode other than FROM_AIRPORT reads toAirportNew and never offers
                    // pickup options.
                    flightInfo = additionalService.toAirportNew?.flightInfo ?: false
                    val flightInfo_FR = flatResponse?.flightInfo?.toAirport ?: false
                    edt_flight_number?.visibility = if (flightInfo || flightInfo_FR) View.VISIBLE else View.GONE
                    goneCheckList()
                }
            }
        } else goneCheckList()

    }
    /**
     * Hides both pickup options together with v1.
     */
    private fun goneCheckList(){
        tv_on_curb?.gone()
        v1?.gone()
        tv_meet_greet?.gone()
    }
    /**
     * Saves the type and highlights the matching option: 0 selects tv_on_curb, 1 selects
     * tv_meet_greet, and any other value, for example a never-set type, clears both.
     */
    private fun setFlightType(flightType: Int){
        presenter!!.optionViewModel.flightType = flightType
        when (flightType) {
            0 -> {
                tv_on_curb?.isSelected = true
                tv_meet_greet?.isSelected = false
            }
            1 -> {
                tv_on_curb?.isSelected = false
                tv_meet_greet?.isSelected = true
            }
            else -> {
                tv_on_curb?.isSelected = false
                tv_meet_greet?.isSelected = false
            }
        }

    }

}
