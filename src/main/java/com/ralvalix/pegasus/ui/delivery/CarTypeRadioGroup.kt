/*
 * Builds a row of selectable vehicle-type items from a list of nearby vehicles, one inflated
 * layout per entry with its name and a remotely loaded icon. Selection is tracked through each
 * view's selected flag and the checkedView field via setChecked, not through RadioGroup's own
 * checked id. A tap either shows the description of the already requested type, or switches the
 * selection and notifies listener, asking for confirmation first when package information exists.
 * After all items are added, an initial selection is made only if nothing is selected yet.
 */
package com.ralvalix.pegasus.ui.delivery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleNear
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.calculateWidth
import com.ralvalix.pegasus.util.loadVehicle
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.mivitra.lib.ui.TextView

class CarTypeRadioGroup : RadioGroup {
    /**
     * Called with the newly chosen vehicle after a user switch; it is not called for the initial
     * default selection.
     */
    var listener: ((VehicleNear) -> Unit)? = null
    /**
     * Last view marked selected; unchecking a view leaves this field unchanged.
     */
    private var checkedView: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setCarTypes(vehicleNears: ArrayList<VehicleNear>, presenter: DeliveryViewModel) {
        // With more than DEFAULT_SIZE types the count passed is 2.5, so six types still yield 2.5;
        // with two types it is 2.0.
        val width = calculateWidth(
            context,
            if (vehicleNears.size > DEFAULT_SIZE) DEFAULT_SIZE - 0.5f else vehicleNears.size.toFloat(),
            resources.getDimension(R.dimen.pad_8)
        )
        val imageUrl = presenter.getImageUrl()
        // This is -1 when no entry matches the requested type, which the default selection below
        // maps to the first child.
        val indexOfDefaultVehicleType =
            vehicleNears.indexOfFirst { it.vehicleType == presenter.vehicleTypeRequest }
        for (carType in vehicleNears) {
            val layout = LayoutInflater.from(context).inflate(R.layout.vehicle_delivery_item, null, false)
            layout.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.findViewById<TextView>(R.id.tvVehicle).text = carType.displayName
            // Children are identified by their vehicle type's hashCode rather than by generated
            // view ids.
            layout.id = carType.vehicleType.hashCode()
            // The icon URL is the view model's base URL with the vehicle's icon path appended; a
            // failed load shows the placeholder instead.
            Glide.with(context).load("$imageUrl${carType.iconVehicle}")
                .asBitmap().into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?
                    ) {
                        if (resource != null) {
                            layout.findViewById<ImageView>(R.id.imvVehicle)?.let {
                                loadVehicle(resources, resource, it.minimumWidth, layout.findViewById(R.id.imvVehicle))
                            }
                        }
                    }

                    override fun onLoadFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        super.onLoadFailed(e, errorDrawable)
                        layout.findViewById<ImageView>(R.id.imvVehicle)
                            ?.setImageResource(R.drawable.vehicle_placeholder_new)
                    }
                })
            layout.addOnClick {
                // Tapping the already requested type changes nothing and only shows its
                // description, when that is non-empty and the context is a FragmentActivity.
                if (carType.vehicleType == presenter.vehicleTypeRequest) {
                    carType.description?.let { description ->
                        if (description.isNotEmpty()) {
                            val activity = context as? FragmentActivity
                            activity?.let {
                                activity.showMessage(description)
                            }
                        }
                    }
                } else {
                    // Any non-null package entry means entered data is at stake, so the switch
                    // waits for the user's confirmation.
                    if (presenter.packageInformation.isNotEmpty() && presenter.packageInformation.firstOrNull { it != null } != null) {
                        val activity = context as? FragmentActivity
                        activity?.let {
                            activity.showMessageConfirm(context.getString(R.string.confirm_change_service)) {
                                setChecked(checkedView, false)
                                setChecked(layout, true)
                                listener?.invoke(carType)
                            }
                        }
                    } else {
                        setChecked(checkedView, false)
                        setChecked(layout, true)
                        listener?.invoke(carType)
                    }
                }
            }
            addView(layout)
        }
        // This runs only when no earlier selection exists; getChildAt returns null for an empty
        // list, so nothing is selected then.
        if (checkedView == null) {
            getChildAt(if (indexOfDefaultVehicleType == -1) 0 else indexOfDefaultVehicleType)?.let {
                setChecked(it, true)
            }
        }
    }

    internal fun setChecked(view: View?, isChecked: Boolean) {
        view?.let {
            it.isSelected = isChecked
            if (isChecked) {
                checkedView = it
            }
        }
    }

    companion object {
        private const val DEFAULT_SIZE = 3
    }
}
