/*
 * Builds one row of a delivery history view. The constructor inflates the row layout into itself
 * and picks an icon from `type`. It then shows a COP or COD tag with the item value and fills the
 * name, phone, address and an optional package-info link. Type 0 takes its payment tag from
 * `dataMerchant`. Types 2 and above take it from `data`, and type 1 shows no tag. The name and
 * address always come from `data`.
 */
package com.ralvalix.pegasus.ui.receipt.delivery

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.DeliveryInfo.DeliveryLocation
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.visibility

import kotlinx.android.synthetic.main.delivery_personal_info_item.view.*

class PersonalInfoHistoryItem(context: Context, data: DeliveryLocation?, type: Int, formatAddress: Int, numberOfRecipient:Int, dataMerchant: DeliveryLocation? = null, listener: () -> Unit) : ConstraintLayout(context) {

    var view: View? = null
    private val mFormat = formatAddress
    private val mListener: (() -> Unit)

    init {
        mListener  = listener
        // The cast needs an Activity context; any other Context throws ClassCastException. With
        // attachToRoot true, inflate returns this root layout, so `view` refers to this item
        // itself.
        view = (context as Activity).layoutInflater.inflate(R.layout.delivery_personal_info_item, this, true)
        when (type) {
            0 -> {
                view?.let {
                    it.imvAddress?.setImageResource(R.drawable.ic_pick)
                }
                // For pickup rows the payment tag reflects the merchant location, so a null
                // `dataMerchant` leaves the tag hidden even when `data` is COP or COD.
                checkMode(dataMerchant)
            }
            1 -> {
                view?.let {
                    it.imvAddress?.setImageResource(R.drawable.ic_cart)
                }
            }
            2 ->{
                // A single recipient gets the plain destination icon; two or more get ic_des_1.
                if(numberOfRecipient == 1){
                    view?.let {
                        it.imvAddress?.setImageResource(R.drawable.ic_des)
                    }
                }else{
                    view?.let {
                        it.imvAddress?.setImageResource(R.drawable.ic_des_1)
                    }
                }
                checkMode(data)
            }
            else -> {
                view?.let {
                    it.imvAddress?.setImageResource(R.drawable.ic_des_2)
                }
                checkMode(data)
            }
        }
        initNameAndAddress(data, type)
    }

    private fun checkMode(data: DeliveryLocation?) {
        // The COP and COD checks are independent; if both are true, the COD block runs second and
        // its text, colour and background replace the COP ones.
        if (data?.isCOP() == true) {
            view?.tvItemValueTitle?.visibility()
            view?.tvItemValue?.visibility()
            view?.tvItemValue?.text = data.getItemValue()
            view?.tvDeliveryMode?.apply {
                visibility()
                text = context.getString(R.string.cop)
                setTextColor(getColors(context, R.color.txt_cop))
                background = getDrawables(context, R.drawable.bg_tag_cop)
            }
        }
        if (data?.isCOD() == true) {
            view?.tvItemValueTitle?.visibility()
            view?.tvItemValue?.visibility()
            view?.tvItemValue?.text = data.getItemValue()
            view?.tvDeliveryMode?.apply {
                visibility()
                text = context.getString(R.string.cod)
                setTextColor(getColors(context, R.color.txt_cod))
                background = getDrawables(context, R.drawable.bg_tag_cod)
            }
        }
    }

    private fun initNameAndAddress(model: DeliveryLocation?, type: Int) {
       model?.let {
           view?.let {view->
               val name = it.name
               val phone = it.phone
               // Example: name "An" and phone "0901" give "An | 0901". A null or empty phone
               // leaves just the name, and tvName is updated only when the result is non-empty.
               val info = if (!phone.isNullOrEmpty()) "$name | ${it.phone}" else name
               if (!info.isNullOrEmpty()) {
                   view.tvName?.visibility()
                   view.tvName?.text = info
               }
               // The address must be non-null whenever the model is, otherwise `!!` throws.
               // `mFormat` selects the short-address format.
               view.tvAddress?.text = it.address!!.shortAddress(mFormat)
               // Type 1 always gets the package-info link, and other types get it only when menu
               // data exists; a click calls the listener passed to the constructor.
               if (it.menuData != null || type == 1) {
                   view.tvPackageInfo?.visibility()
                   view.tvPackageInfo?.addOnClick { mListener() }
               }
           }
       }
    }
}
