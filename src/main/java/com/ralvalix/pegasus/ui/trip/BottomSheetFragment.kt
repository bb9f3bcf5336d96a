/*
 * Shows one child fragment inside a bottom-sheet dialog and adjusts the sheet to suit that child.
 * The caller assigns `fragment` (and optionally `listener`) before the sheet is shown.
 * `onCreateView` then adds that child to the content frame. `onResume` sets the peek height,
 * expanded state or cancelability by the child's type. `onDismiss` runs `listener` and hides the
 * soft keyboard.
 */
package com.ralvalix.pegasus.ui.trip

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.maxSize
import com.ralvalix.pegasus.ui.trip.option.OptionFragment
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment
import com.ralvalix.pegasus.util.createDialog
import com.mivitra.lib.library.util.ActivityUtils
import com.mivitra.lib.library.util.KeyboardUtil

class BottomSheetFragment: BottomSheetDialogFragment() {

    var fragment: Fragment? = null
    /**
     * Once the view exists, this reads the value from `keyBoardUtil`; before that, it returns the
     * stored field.
     */
    var keyBoard = false
        get() = keyBoardUtil?.keyBoard ?: field
    var listener: (() -> Unit)? = null
    private var keyBoardUtil: KeyboardUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet, container, false)

        // Add the hosted fragment only once
        if (childFragmentManager.findFragmentById(R.id.frame_content) == null) {
            // `fragment` must be set by this point, or `!!` throws. After a re-creation the child
            // is already in the frame, so it is not added twice.
            ActivityUtils.replaceFragmentToActivity(childFragmentManager, fragment!!, R.id.frame_content)
        }
        // A new `KeyboardUtil` is bound to each newly created view.
        keyBoardUtil = KeyboardUtil(activity!!, view)

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(context!!)
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.invoke()
        val view = activity?.currentFocus
        if (view != null) {
            // Hides the keyboard through the view that has focus in the activity, so it does not
            // stay open after the sheet closes.
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Cancelable is reset on every resume, because the payment and option cases turn it off.
        isCancelable = true
        val bottomSheet = (view?.parent as View?) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet) ?: return
        // Configure the behavior
        when (fragment) {
            is VehicleFragment -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.vehicle_list_item, null, false)
                itemView.layoutParams = ViewGroup.LayoutParams(itemView.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                val presenter = (fragment as VehicleFragment).presenter
                val shape = presenter?.tripViewModel?.vehicleDriverNear?.value
                val list = shape?.getVehicleType()
                val has = if (shape?.hasGroup() == true) 1.5 else 0.5
                // This is the largest `maxSize` among the vehicle types; with no list it is -has,
                // which makes the peek height 0.
                val option = if (list != null) (list.maxByOrNull { it.maxSize() })?.maxSize()?.toDouble() ?: -has else -has
                itemView.measure(itemView.width, View.MeasureSpec.UNSPECIFIED)
                // For example, a largest `maxSize` of 3 with a group gives 3 + 1.5 = 4.5 rows; at
                // a 100px row height the peek is 450px.
                behavior.peekHeight = ((itemView.measuredHeight * (option + has)).toInt())
            }
            is PaymentFragment -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // The payment sheet opens fully and cannot be dismissed by back or an outside tap.
                this.isCancelable = false
            }
            is VehicleDetailFragment -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            is OptionFragment -> {
                this.isCancelable = false
            }
        }
    }
}
