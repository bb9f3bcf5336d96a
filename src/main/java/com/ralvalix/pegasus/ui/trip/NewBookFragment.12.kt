/*
 * Shows the booking screen and a modal dialog in which the user steps a passenger count and a
 * luggage count up or down. Each arrow click reads the current number back from the dialog text
 * and asks the presenter's getNumber for the next value, using category 0 for passengers and 1 for
 * luggage. The result's second element goes to processReachLimit with that row's pair of arrows.
 * Confirming saves both numbers through setLuggageOrPaxNumber and copies them into the screen
 * labels. Any PersonalInfo event on the Otto bus sends the fragment back.
 */
package com.ralvalix.pegasus.ui.trip

import android.text.Html
import android.view.View
import android.widget.Button
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.PersonalInfo
import com.ralvalix.pegasus.ui.home.HomeViewModel
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe

@ActivityScoped
class NewBookFragment : AppFragment2<HomeViewModel>(), View.OnLayoutChangeListener {

    override val defaultLayout: Int
        get() = R.layout.book_frag

    private fun onIncreaseDecreaseClick() {
        val dialogView = layoutInflater.inflate(R.layout.increase_decrease_view, null)
        val dialog = createDialog(context!!)
        val btnYes = dialogView.findViewById<View>(R.id.btnYes) as Button
        val btnNo = dialogView.findViewById<View>(R.id.btnNo) as Button
        val tv_content_mess = dialogView.findViewById<View>(R.id.tv_content_mess) as TextView
        // Seeds the passenger text from getNumber with -1 as the old value. The handlers below
        // parse this text with toInt, so it must stay a plain integer string.
        tv_content_mess.text = presenter!!.getNumber(-1, 0, true).first.toString()
        val tvIncrease = dialogView.findViewById<View>(R.id.tv_increase) as android.widget.TextView
        val tvDecrease = dialogView.findViewById<View>(R.id.tv_decrease) as android.widget.TextView
        val tvIncreaseLuggage = dialogView.findViewById<View>(R.id.tv_increase_luggage) as android.widget.TextView
        val tvDecreaseLuggage = dialogView.findViewById<View>(R.id.tv_decrease_luggage) as android.widget.TextView
        tvIncrease.setOnClickListener {
            // The count is kept only in the dialog's text between clicks, so each click re-reads
            // it from the view. Text that is not an integer would throw NumberFormatException
            // here.
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 0, true)
            (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text =
                number.first.toString()
            // The status element of the result is applied to the passenger arrows only.
            processReachLimit(number.second, tvIncrease, tvDecrease)
        }
        tvDecrease.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 0, false)
            (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncrease, tvDecrease)
        }
        val tv_content_mess_luggage =
            dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView
        tv_content_mess_luggage.text =
            presenter!!.getNumber(-1, 1, true).first.toString()
        // The luggage arrows repeat the passenger logic but pass category 1 and update the luggage
        // arrows.
        tvIncreaseLuggage.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 1, true)
            (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncreaseLuggage, tvDecreaseLuggage)
        }
        tvDecreaseLuggage.setOnClickListener {
            val oldNumber =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
                    .toInt()
            val number = presenter!!.getNumber(oldNumber, 1, false)
            (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text =
                number.first.toString()
            processReachLimit(number.second, tvIncreaseLuggage, tvDecreaseLuggage)
        }
        // Passengers are saved under category 0 and luggage under 1, both as the raw strings from
        // the dialog. Both labels use the same format_x_luggage string. Cancelling skips all of
        // this, so stepped values are discarded.
        btnYes.addOnClick {
            val number =
                (dialogView.findViewById<View>(R.id.tv_content_mess) as TextView).text.toString()
            presenter!!.setLuggageOrPaxNumber(number, 0)
            (view!!.findViewById<View>(R.id.tv_passenger) as TextView).text =
                Html.fromHtml(getString(R.string.format_x_luggage, number))
            val luggage =
                (dialogView.findViewById<View>(R.id.tv_content_mess_luggage) as TextView).text.toString()
            presenter!!.setLuggageOrPaxNumber(luggage, 1)
            (view!!.findViewById<View>(R.id.tv_luggage) as TextView).text =
                Html.fromHtml(getString(R.string.format_x_luggage, luggage))
            dialog.cancel()
        }
        btnNo.addOnClick { dialog.cancel() }
        dialog.setContentView(dialogView)
        // With cancelling turned off, the dialog closes only through btnYes or btnNo.
        dialog.setCancelable(false)
        dialog.show()

        // This runs after show and sets the starting arrow state from the trip view model's stored
        // counts, not from the dialog text.
        validateLimit(tvIncrease, tvDecrease, tvIncreaseLuggage, tvDecreaseLuggage)
    }

    private fun validateLimit(
        tvIncrease: android.widget.TextView,
        tvDecrease: android.widget.TextView,
        tvIncreaseLuggage: android.widget.TextView,
        tvDecreaseLuggage: android.widget.TextView
    ) {
        // If the presenter or trip view model is missing, the counts default to 1 passenger and 0
        // luggage.
        val paxNumber: Int = presenter?.tripViewModel?.paxNumber ?: 1
        val luggage: Int = presenter?.tripViewModel?.luggageNumber ?: 0
        var maxPax: Int
        var maxLuggage: Int
        // If any link in this chain is null, no arrow state is set here.
        presenter?.tripViewModel?.vehicleDriverNear?.value?.let { vehicleDriverNear ->
            presenter?.tripViewModel?.vehicleTypeRequest?.let { vehicleTypeRequest ->
                vehicleDriverNear.getVehicleNearByType(vehicleTypeRequest)?.let { vehicleNear ->
                    // A limit of 0 means unlimited
                    maxPax = Math.max((vehicleNear.maxPassengers?.takeIf { it != 0 } ?: Int.MAX_VALUE), 1)
                    maxLuggage = vehicleNear.maxLuggages?.takeIf { it != 0 } ?: Int.MAX_VALUE
                    // A negative luggage limit becomes 0. For example, -3 gives 0, so any luggage
                    // count reaches the first branch below and yields code 1.
                    maxLuggage = Math.max(maxLuggage, 0)

                    // The status codes are 1 at or above the limit, 0 at or below one passenger,
                    // and 2 in between. The order of checks matters: with maxPax 1 and paxNumber
                    // 1, the first branch wins and gives 1, not 0.
                    val paxInfo = when {
                        paxNumber >= maxPax -> 1
                        paxNumber <= 1 -> 0
                        else -> 2
                    }
                    processReachLimit(paxInfo, tvIncrease, tvDecrease)

                    // The same ordering applies to luggage: with maxLuggage 0 and luggage 0, the
                    // code is 1.
                    val luggageInfo = when {
                        luggage >= maxLuggage -> 1
                        luggage <= 0 -> 0
                        else -> 2
                    }
                    processReachLimit(luggageInfo, tvIncreaseLuggage, tvDecreaseLuggage)
                }
            }
        }
    }

    @Subscribe
    fun editProfileOk(model: PersonalInfo) {
        back()
    }


    companion object {
    }
}
