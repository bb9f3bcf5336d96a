/*
 * Builds one stop row of a delivery card: an icon chosen by stop type, an optional COP or COD tag
 * with the item value, the contact name and phone, a short address and a package-info link. The
 * constructor inflates the layout into this view and picks the icon from type. It then runs
 * checkMode on the merchant data for pickup points, and on the row's own data for recipients and
 * unknown types. Last, initNameAndAddress fills the text from data, and a tap on the package link
 * calls the listener passed in.
 */
package com.ralvalix.pegasus.ui.book.detail.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.visibility
import kotlinx.android.synthetic.main.delivery_personal_info_item.view.*

class PersonalInfoItem
constructor(
    context: Context,
    data: DeliveryInfo.DeliveryLocation?,
    type: Int,
    formatAddress: Int,
    numberOfRecipient: Int,
    showCall: Boolean = false,
    isShopForYou: Boolean = false,
    dataMerchant: DeliveryInfo.DeliveryLocation? = null,
    listener: () -> Unit
) : ConstraintLayout(context) {
    var view: View? = null
    private val mFormat: Int = formatAddress
    private val mListener: () -> Unit = listener

    init {
        // The context must be an Activity, or this cast throws ClassCastException before anything
        // is shown.
        val inflater: LayoutInflater = (context as Activity).layoutInflater
        // With attachToRoot true, inflate returns this layout itself, so view points at this item
        // and the synthetic lookups search its children.
        view = inflater.inflate(R.layout.delivery_personal_info_item, this, true)
        when(type){
            // pickup point, delivery mode comes from the merchant
            0 -> {
                view?.imvAddress?.setImageResource(R.drawable.ic_pick)
                checkMode(dataMerchant)
            }
            // recipient
            2 -> {
                // Exactly one recipient gets ic_des; any other count, zero included, gets
                // ic_des_1.
                if(numberOfRecipient == 1)
                    view?.imvAddress?.setImageResource(R.drawable.ic_des)
                else
                    view?.imvAddress?.setImageResource(R.drawable.ic_des_1)
                checkMode(data)
            }
            // cart
            1 -> {
                view?.imvAddress?.setImageResource(R.drawable.ic_cart)
            }
            else -> {
                view?.imvAddress?.setImageResource(R.drawable.ic_des_2)
                checkMode(data)
            }
        }
        // The name and address always come from data, even for type 0, where the mode tag came
        // from dataMerchant.
        initNameAndAddress(data, numberOfRecipient, showCall, type)
    }

    // The two checks run independently: if a location reports both COP and COD, the COD block runs
    // second and overwrites the tag text, colour and background. Null data, or neither flag,
    // leaves the tag and value views as the layout defines them.
    private fun checkMode(data: DeliveryInfo.DeliveryLocation?) {
        if (data?.isCOP() == true) {
            view?.tvItemValueTitle?.visibility()
            view?.tvItemValue?.visibility()
            view?.tvItemValue?.text = data.getItemValue()
            view?.tvDeliveryMode?.apply {
                visibility()
                text = context.getString(R.string.cop)
                setTextColor(context.getColors(R.color.txt_cop))
                background = context.getDrawables(R.drawable.bg_tag_cop)
            }
        }
        if (data?.isCOD() == true) {
            view?.tvItemValueTitle?.visibility()
            view?.tvItemValue?.visibility()
            view?.tvItemValue?.text = data.getItemValue()
            view?.tvDeliveryMode?.apply {
                visibility()
                text = context.getString(R.string.cod)
                setTextColor(context.getColors(R.color.txt_cod))
                background = context.getDrawables(R.drawable.bg_tag_cod)
            }
        }
    }

    private fun initNameAndAddress(model: DeliveryInfo.DeliveryLocation?, numberOfRecipient: Int, showCall: Boolean, type: Int) {
        // A null model leaves the name, address and package views untouched.
        model?.let {
            view?.tvName?.visibility()
            var name = model.name
            // For example, name "An" with phone "090" shows "An | 090"; a null or empty phone
            // shows the name alone.
            if (!model.phone.isNullOrEmpty()) {
                name = "$name | ${model.phone}"
            }
            view?.tvName?.text = name

            view?.tvAddress?.text = model.address?.shortAddress(mFormat)
            // The package link appears when the stop has menu data, and on every cart row (type 1)
            // even without it.
            if (model.menuData != null || type == 1) {
                view?.tvPackageInfo?.visibility()
                view?.tvPackageInfo?.addOnClick {
                    mListener?.invoke()
                }
            }
        }
    }

    private fun onCallClick(psgPhone: String?) {
        if (!psgPhone.isNullOrEmpty() && !"no phone".equals(psgPhone, true)) {
            startCall(psgPhone)
        }
    }

    private fun startCall(phone: String) {
        try {
            val uri = "tel: $phone"
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
            context.startActivity(intent)
        } catch (ex: Throwable) {}
    }
}
