/*
 * Shows and edits a trip's options: ride sharing, flight info, additional services, rate type,
 * notes and tip. When the view is created, the trip view model's fields are copied into the option
 * view model. That copy works as a draft, edited by OptionActivity screens launched for a result,
 * and each OK result re-runs init to refresh which rows are visible. Confirm writes the draft back
 * to the trip view model and posts UpdateETA only if round trip, mode, package rate, type rate,
 * flight type or tip changed, or an add-services result came in. Cancel drops any unsaved tip
 * edit, and the flat-rate observer re-renders the panel on every new response.
 */
package com.ralvalix.pegasus.ui.trip.option

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.data.network.response.FlatRateResponse
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateETA
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import kotlinx.android.synthetic.main.option_frag.view.*
import kotlinx.android.synthetic.main.set_tip_dialog.view.*
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class OptionFragment @Inject constructor() : AppFragment2<HomeViewModel>() {

    /**
     * Request codes passed to startActivityForResult; onActivityResult only tells ADD_SERVICES
     * apart from the others.
     */
    companion object {
        const val TYPE_RATE = 102
        const val FLIGHT_INFO = 103
        const val ADD_SERVICES = 104
    }

    /**
     * Set by each OK result to whether it came from the add-services screen, so a later OK from
     * another screen clears it again. setConfirm starts its change flag from this value.
     */
    private var updateAddServices = false
    /**
     * When true at view creation, the flight-info screen opens at once; nothing here resets it.
     */
    var showFlightInfo = false
    /**
     * Tip percent the trip had when the view was created. The dialog pre-fills with it when no
     * edit is pending and disables Save for this same value.
     */
    private var tipValue: Int? = 0
    /**
     * Tip chosen with the dialog's Save but not yet confirmed; the cancel button resets it to 0.
     */
    private var newTipValue: Int? = 0
    /**
     * True from a dialog Save until setConfirm applies the tip or the cancel button clears it.
     */
    private var isEditTip = false

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label lets the nested option block read trip fields, because unqualified names there
        // resolve to the option view model first.
        presenter!!.getTripViewModel().apply trip@{
            updateAddServices = false

            presenter!!.getOptionViewModel().apply {
                addServices = additionModelServices
                isRideSharing = this@trip.isRideSharing ?: false
                isRoundTrip = this@trip.isRoundTrip
                mode = this@trip.mode
                packageRate = this@trip.packageRate
                typeRate = this@trip.typeRate
                flightType = this@trip.flightType
                flightNumber = this@trip.flightNumber
                infoAir = this@trip.infoAir
            }

            // Mode and typeRate are read from the draft on each emission, so choices made in
            // OptionActivity survive a new flat-rate response.
            flatRateResponse.observe(this@OptionFragment, Observer { response: FlatRateResponse.Response? ->
                init(response, presenter!!.getAdditionalService(), presenter!!.getOptionViewModel().mode, presenter!!.getOptionViewModel().typeRate)
            })


            // The draft is committed before the shared cancel event fires, so the trip holds the
            // new values by the time listeners of cancel run.
            addOnClick(requireView().btn_confirm) {
                hideKeyboard()
                setConfirm(requireView().cb_ride_sharing.isChecked, requireView().edt_notes.text.toString())
                cancel.call()
            }

            // Only the pending tip is dropped; the draft itself is rebuilt from the trip the next
            // time the view is created.
            addOnClick(requireView().btn_cancel) {
                hideKeyboard()
                isEditTip = false
                newTipValue = 0
                cancel.call()
            }

            // Each row opens OptionActivity with a distinct type extra (0, 1, 2) and its own
            // request code.
            addOnClick(requireView().rate_type) {
                startOptionAct(0, TYPE_RATE)
            }

            addOnClick(requireView().flight_info) {
                startOptionAct(1, FLIGHT_INFO)
            }

            addOnClick(requireView().tv_add_service) {
                startOptionAct(2, ADD_SERVICES)
            }

            addOnClick(requireView().tv_set_tip) {
                showDialogSetTip()
            }

            // Renders once right away from the current value; if it is null, every optional row
            // except ride sharing stays hidden.
            init(flatRateResponse.value,
                    additionalService,
                    presenter!!.getOptionViewModel().mode,
                    presenter!!.getOptionViewModel().typeRate)

            // Notes are hidden for the SUPER_HELP service type.
            init(notes, (serviceType == VehicleDriverNear.ServiceType.SUPER_HELP))

            // The tip row appears only when the presenter enables tips, and only then is tipValue
            // taken from the trip.
            if (presenter!!.isTipActive) {
                visibility(requireView().tv_set_tip)
                initTip(tip)
                tipValue = tip
            } else {
                gone(requireView().tv_set_tip)
            }

            if (showFlightInfo)
                startOptionAct(1, FLIGHT_INFO)

        }
    }

    private fun showDialogSetTip() {
        if (activity == null) return
        val builder = getBuilder(requireActivity())
        val convertView = layoutInflater.inflate(R.layout.set_tip_dialog, null)
        val textInput = convertView.edtTipValue
        val btnDone = convertView.btnSave
        val btnCancel = convertView.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        builder.setView(convertView)
        val dialog = builder.create()

        // A pending edit takes priority over the trip's tip; a value of 0 pre-fills as empty text.
        if (isEditTip) {
            if (newTipValue!! > 0) {
                textInput.setText("$newTipValue")
            } else {
                textInput.setText("")
            }
        }else{
            if (tipValue!! > 0) {
                textInput.setText("$tipValue")
            } else {
                textInput.setText("")
            }
        }

        textInput.setSelection(textInput.text.length)
        // Saving is allowed only for a tip of at most 100 that differs from the current one
        textInput.addTextChange { charSequence: String ->
            btnDone.isEnabled = charSequence.isNotEmpty() && charSequence.toInt() <= 100 && charSequence.toInt() != tipValue
        }

        // Save only updates the label and the pending value; trip.tip changes only in setConfirm.
        addOnClick(btnDone) {
            isEditTip = true
            val inputStr = textInput.text.toString()
            initTip(inputStr.toInt())
            newTipValue = inputStr.toInt()
            dialog.cancel()
        }

        // Cancelling the dialog keeps any pending value from an earlier Save.
        addOnClick(btnCancel) {
            hideKeyboard()
            dialog.cancel()
        }

        showKeyboard(textInput)
        dialog.show()
    }

    /**
     * For example, a tip of 15 reads as the tip string followed by " (15%)".
     */
    private fun initTip(tip: Int) {
        requireView().tv_set_tip.text = getString(R.string.tip) + " (" + tip + "%)"
    }

    private fun startOptionAct(type: Int, requestCode: Int) {
        startActivityForResult(Intent(requireActivity(), OptionActivity::class.java)
                .putExtra("type", type), requestCode)
    }

    @SuppressLint("SetTextI18n")
    fun init(flatResponse: FlatRateResponse.Response?, additionalService: FleetInfo.AdditionalService?, mode: Book.Mode, typeRate: Book.TypeRate) {

        // show/gone rideSharing
        visibleRideSharing(presenter!!.isRideSharing)

        // hidden flightInfo
        visibleFlightInfo(false)

        // hidden addService
        visibleAddServices(false)

        // hidden flatRate/meter
        visibleRate(false)

        // ride Sharing
        requireView().cb_ride_sharing.isChecked = presenter!!.getOptionViewModel().isRideSharing

        flatResponse?.let {
            // add services
            if (presenter!!.getOptionViewModel().addServices != null && presenter!!.getOptionViewModel().addServices!!.isNotEmpty()) {
                val currencyIso = presenter!!.currencyISO
                val sumFeeTotal = presenter!!.getOptionViewModel().addServices!!.getSumFeeByCurrency(currencyIso)
                requireView().tv_add_service.text = String.format(
                        Locale.US, "%s (%s)",
                        getString(R.string.additional_services),
                        NumberUtils.roundNumber(currencyIso, sumFeeTotal))

                visibleAddServices(true)
            }

            // The flight-info row is shown if the response or the fleet's additional-service flags
            // allow it; any other mode keeps it hidden.
            when (mode) {
                Book.Mode.FROM_AIRPORT -> {
                    val flightInfoFromAirPort = additionalService?.fromAirport?.flightInfo ?: false
                    val flightInfoFromMeetDriver = additionalService?.fromAirport?.meetDriver?.isActive ?: false
                    val flightInfoResponse = (flatResponse.flightInfo?.fromAirport) ?: false
                    if (flightInfoResponse || flightInfoFromAirPort || flightInfoFromMeetDriver) {
                        visibleFlightInfo(true)
                    }
                }
                Book.Mode.TO_AIRPORT -> {
                    val flightInfoToAirPort = additionalService?.toAirportNew?.flightInfo ?: false
                    val flightInfoResponse = (flatResponse.flightInfo?.toAirport) ?: false

                    if (flightInfoResponse || flightInfoToAirPort) {
                        visibleFlightInfo(true)
                    }
                }
                else -> {}
            }

            //flat rate
            if (((flatResponse.flatRate?.isFlat) != null && (flatResponse.flatRate?.isFlat!!)) || typeRate == Book.TypeRate.ROUND_TRIP) {
                // The row is hidden again when the trip has an extra destination, even for a flat
                // rate.
                visibleRate(presenter!!.getTripViewModel().extraDestination == null)
                requireView().rate_type.setText(R.string.flat_rate)
                updateIconRate(R.drawable.ic_flat_rate)
            }
            //regular fare
            if ((flatResponse.flatRate?.isFlat != true) && flatResponse.regular && (mode != Book.Mode.HOURLY && typeRate != Book.TypeRate.HOURLY)) {
                requireView().rate_type.setText(R.string.regular)
                updateIconRate(R.drawable.ic_regular)
            }
        }

    }

    /**
     * Clearing first avoids appending; the notes field is hidden for super help.
     */
    fun init(notes: String, isSuperHelp: Boolean) {
        requireView().edt_notes.text?.clear()
        requireView().edt_notes.setText(notes)
        if (isSuperHelp) {
            gone(requireView().edt_notes)
        } else {
            visibility(requireView().edt_notes)
        }
    }

    /**
     * Copies the draft into the trip. Add services, ride sharing, notes, flight number and infoAir
     * are always copied but never by themselves trigger an ETA update.
     */
    private fun setConfirm(isRideSharing: Boolean, notes: String) {
        var updateFinal = updateAddServices

        val trip = presenter!!.getTripViewModel()
        val option = presenter!!.getOptionViewModel()

        // update addService
        trip.additionModelServices = option.addServices

        // update ride sharing
        trip.isRideSharing = isRideSharing

        // update round trip
        if (trip.isRoundTrip != option.isRoundTrip) {
            trip.isRoundTrip = option.isRoundTrip
            updateFinal = true
        }

        // update ride mode
        if (trip.mode != option.mode) {
            trip.mode = option.mode
            updateFinal = true
        }

        // update package rate
        if (option.typeRate == Book.TypeRate.HOURLY || option.mode == Book.Mode.HOURLY) {
            // Package rate is compared and copied only when the draft is hourly by type rate or by
            // mode.
            if (trip.packageRate != option.packageRate) {
                trip.packageRate = option.packageRate
                updateFinal = true
            }
        }

        // update type rate
        if (trip.typeRate != option.typeRate) {
            trip.typeRate = option.typeRate
            updateFinal = true
        }

        // Flight type has to be compared here, before the unconditional copy below would make the
        // two equal.
        if (trip.flightType != option.flightType) {
            updateFinal = true
        }

        // A pending tip equal to the trip's current tip leaves isEditTip set and posts nothing.
        if (trip.tip != newTipValue && isEditTip) {
            trip.tip = newTipValue!!
            updateFinal = true
            isEditTip = false
        }

        // flightNumber
        trip.flightType = option.flightType
        trip.flightNumber = option.flightNumber

        // notes and flight info
        trip.notes = notes
        trip.infoAir = option.infoAir

        if (updateFinal) {
            updateETA()
        }
    }

    private fun updateETA() {
        bus.post(UpdateETA(-1))
    }

    /**
     * Puts the given rate icon at the start and the next arrow at the end, with null drawables
     * when the fragment has no context.
     */
    private fun updateIconRate(resId: Int) {
        requireView().rate_type.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (context != null) getDrawables(requireContext(), resId) else null, null,
                if (context != null) getDrawables(requireContext(), R.drawable.ic_next) else null, null
        )
    }

    /**
     * Sums fees only for enabled services, matched by currency, with a null currency passed as an
     * empty string. Example: enabled fees 5.0 and 2.5 plus a disabled 3.0 give 7.5.
     */
    private fun List<AddServiceModel>.getSumFeeByCurrency(currencyISO: String?): Double {
        var sumTotalFee = 0.0
        this.forEach {
            if (it.enable) {
                sumTotalFee += it.filterModelByCurrencyISO(currencyISO ?: "").value
            }
        }
        return sumTotalFee
    }

    /**
     * Each visible helper shows or hides a row together with its companion view.
     */
    private fun visibleFlightInfo(isVisible: Boolean) {
        if (isVisible) {
            visibility(requireView().flight_info)
            visibility(requireView().v2)
        } else {
            gone(requireView().flight_info)
            gone(requireView().v2)
        }
    }

    private fun visibleRideSharing(isVisible: Boolean) {
        if (isVisible) {
            visibility(requireView().cb_ride_sharing)
            visibility(requireView().v3)
        } else {
            gone(requireView().cb_ride_sharing)
            gone(requireView().v3)
        }
    }

    private fun visibleAddServices(isVisible: Boolean) {
        if (isVisible) {
            visibility(requireView().tv_add_service)
            visibility(requireView().v4)
        } else {
            gone(requireView().v4)
            gone(requireView().tv_add_service)
        }
    }

    private fun visibleRate(isVisible: Boolean) {
        if (isVisible) {
            visibility(requireView().rate_type)
            visibility(requireView().v1)
        } else {
            gone(requireView().rate_type)
            gone(requireView().v1)
        }
    }

    /**
     * Only OK results refresh the panel; it is re-rendered from the draft's mode and type rate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            updateAddServices = requestCode == ADD_SERVICES
            init(
                    presenter!!.getTripViewModel().flatRateResponse.value,
                    presenter!!.getTripViewModel().additionalService,
                    presenter!!.getOptionViewModel().mode,
                    presenter!!.getOptionViewModel().typeRate
            )
        }
    }

    /**
     * Layout inflated for this fragment.
     */
    override fun getDefaultLayout() = R.layout.option_frag

}
