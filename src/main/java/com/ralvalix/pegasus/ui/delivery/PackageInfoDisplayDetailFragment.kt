/*
 * Shows the price breakdown of a delivery ETA response for one recipient at a time. onViewCreated
 * takes the response from the presenter and keeps it with its currency code, then initTab builds
 * up to two tabs named after the customers in either the merchants or the recipients array. Every
 * time a tab is selected, initData redraws the promo, delivery, fare, tech-fee and tax rows and
 * the item list for that recipient. initData depends on modelResponse and currencyISO having been
 * set first.
 */
package com.ralvalix.pegasus.ui.delivery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.DeliveryETAResponse
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.getView
import com.mivitra.mapprovider.model.BookingLocation
import javax.inject.Inject

@ActivityScoped
class PackageInfoDisplayDetailFragment @Inject constructor() : AppFragment2<DeliveryViewModel>(){

    override fun getDefaultLayout() = R.layout.package_info_detail_frag

    /**
     * Set in onViewCreated and dereferenced with !! in initData, so it must be assigned before
     * initData runs.
     */
    var modelResponse: DeliveryETAResponse? = null
    /**
     * Passed to NumberUtils.roundNumber for every amount; it stays null if the response carries no
     * currency.
     */
    var currencyISO:String?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // When the response or its recipients list is null, no tabs are built and nothing is
        // filled in.
        val deliveryETAResponse = presenter!!.deliveryETAResponse
        if(deliveryETAResponse != null){
            this.modelResponse = deliveryETAResponse
            val recipients = deliveryETAResponse.response?.recipients
            if(recipients != null){
                this.currencyISO = modelResponse!!.response?.currencyISO
                this.initTab(recipients)
            }
        }
    }

    private fun initTab(
        recipients: List<DeliveryETAResponse.RecipientsItem>
    ){
        // Index 0 is always read, and index 1 is read when there is more than one recipient, so
        // this array needs at least that many entries.
        val location : Array<out BookingLocation?> = if(presenter!!.isShopForYou){
            presenter!!.merchants
        }else{
            presenter!!.recipients
        }
        // One tab per recipient; the tab bar is hidden when there is only one
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(location[0]?.customerName))
        // At most two tabs are created, so with three recipients the third never gets a tab.
        if(recipients.size > 1){
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(location[1]?.customerName))
        }else{
            requireView().findViewById<TabLayout>(R.id.tabLayout).gone()
        }
        // Tab 0 is selected before the listener is attached, so this first selection does not
        // trigger a second render.
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
        this.initData(recipients)
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab argument is not used; initData reads the selected position from the
                // TabLayout itself.
                initData(recipients)
            }
            override fun onTabUnselected(tab: TabLayout.Tab)  = Unit
            override fun onTabReselected(tab: TabLayout.Tab)  = Unit
        })

    }

    private fun initData(
        recipients: List<DeliveryETAResponse.RecipientsItem>
    ){
        // Clearing the container first stops items from piling up when the user switches tabs.
        requireView().findViewById<LinearLayout>(R.id.viewDynamic).removeAllViews()
        val selectedPos = requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
        // Tab position is used as the recipient index, so the tab order must match the recipients
        // order.
        val objRecipient = recipients[selectedPos]

        // The promo is response-wide and shows the same value on every tab; a null amount counts
        // as 0 and hides the promo rows.
        val promoPrice = modelResponse!!.response?.promoAmount ?: 0.0
        if(promoPrice > 0){
            requireView().findViewById<TextView>(R.id.tv_promo).visibility()
            requireView().findViewById<View>(R.id.view2).visibility()
            requireView().findViewById<TextView>(R.id.tv_promo_value).visibility()
            // The amount gets a leading minus sign, so a promo of 2.5 shows as "-" followed by
            // roundNumber's text for 2.5.
            requireView().findViewById<TextView>(R.id.tv_promo_value).text = String.format("-%s",NumberUtils.roundNumber(currencyISO, promoPrice))
        }else{
            requireView().findViewById<TextView>(R.id.tv_promo).gone()
            requireView().findViewById<View>(R.id.view2).gone()
            requireView().findViewById<TextView>(R.id.tv_promo_value).gone()
        }

        requireView().findViewById<TextView>(R.id.tv_delivery_value).text = NumberUtils.roundNumber(currencyISO, objRecipient.deliveryFee)
        requireView().findViewById<TextView>(R.id.tv_fare_value).text = NumberUtils.roundNumber(currencyISO, objRecipient.total)
        // A null menuData becomes an empty list, which leaves the item container empty.
        val listItems: ArrayList<Item> = ArrayList(objRecipient.menuData ?: ArrayList())
        // A tech fee of zero or less hides the label, the divider and the value; tax below follows
        // the same rule.
        if(objRecipient.techFee > 0){
            requireView().findViewById<TextView>(R.id.tv_tech_fee_value).visibility()
            requireView().findViewById<View>(R.id.view4).visibility()
            requireView().findViewById<TextView>(R.id.tv_tech_fee).visibility()
            requireView().findViewById<TextView>(R.id.tv_tech_fee_value).text = NumberUtils.roundNumber(currencyISO, objRecipient.techFee)
        }else{
            requireView().findViewById<TextView>(R.id.tv_tech_fee_value).gone()
            requireView().findViewById<View>(R.id.view4).gone()
            requireView().findViewById<TextView>(R.id.tv_tech_fee).gone()
        }

        if(objRecipient.tax > 0){
            requireView().findViewById<TextView>(R.id.tv_tax_value).visibility()
            requireView().findViewById<View>(R.id.view5).visibility()
            requireView().findViewById<TextView>(R.id.tv_tax).visibility()
            requireView().findViewById<TextView>(R.id.tv_tax_value).text = NumberUtils.roundNumber(currencyISO, objRecipient.tax)
        }else{
            requireView().findViewById<TextView>(R.id.tv_tax_value).gone()
            requireView().findViewById<View>(R.id.view5).gone()
            requireView().findViewById<TextView>(R.id.tv_tax).gone()
        }
        for(item in listItems) {
            // Only items whose validData is true are added, in list order.
            if(item.validData) {
                val copyView = item.getView(requireContext())
                requireView().findViewById<LinearLayout>(R.id.viewDynamic).addView(copyView.getView())
            }
        }
    }
}
