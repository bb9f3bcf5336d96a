/*
 * Shows a delivery's locations as one or two tabs, with a payment summary and a menu area for each
 * tab. The data comes from an injected Book or, if there is none, a Receipt. On view creation the
 * fragment takes the currency, recipients and merchants from that source, then builds tabs from
 * merchants if any exist, otherwise from recipients. Each tab selection refreshes the payment rows
 * and the menu area. Menu responses arrive through the presenter's menuObservable and are cached
 * for tabs 0 and 1, so going back to a tab reuses the cache instead of requesting again.
 */
package com.ralvalix.pegasus.ui.package_info_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.DeliveryInfo
import com.ralvalix.pegasus.data.network.response.MenuDetailResponse
import com.ralvalix.pegasus.util.gone
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.mivitra.lib.ui.models.getView
import kotlinx.android.synthetic.main.package_info_detail_frag.*
import java.util.ArrayList
import javax.inject.Inject

@ActivityScoped
class PackageInfoDetailFragment @Inject constructor() : AppFragment2<PackageInfoDetailViewModel>() {

    /**
     * Wherever both sources are checked below, book is preferred over receipt.
     */
    @Inject
    @JvmField
    var book: Book? = null
    @Inject
    @JvmField
    var receipt: Receipt? = null

    override fun getDefaultLayout(): Int = R.layout.package_info_detail_frag

    /**
     * Index of the tab to select first; null falls back to 0. An index with no tab makes getTabAt
     * return null, so the first added tab stays selected.
     */
    @Inject
    @JvmField
    var position: Int? = 0

    /**
     * Stays empty when neither book nor receipt is injected, and that empty value is then passed
     * to rounding and to the presenter.
     */
    var currencyISO: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cache the loaded menu for the tab that is selected when it arrives
        presenter!!.menuObservable.observe(this, Observer {
            it?.let {
                // The response is cached under the tab selected when it arrives, not the tab that
                // asked for it. If the user switches tabs before it arrives, it is stored and
                // shown under the new tab.
                if (tabLayout.selectedTabPosition == 0)
                    menuDetail1 = it
                if (tabLayout.selectedTabPosition == 1)
                    menuDetail2 = it
                initDataDynamic(it)
            }
        })

        currencyISO = if (book != null) {
            book!!.currencyISO
        } else if (receipt != null) {
            receipt!!.currencyISO
        } else {
            ""
        }

        recipients = if (book != null) {
            book!!.deliveryInfo?.recipients
        } else if (receipt != null) {
            receipt!!.deliveryInfo?.recipients
        } else {
            null
        }

        merchants = if (book != null) {
            book!!.deliveryInfo?.merchants
        } else if (receipt != null) {
            receipt!!.deliveryInfo?.merchants
        } else {
            null
        }

        // Merchants win over recipients. When both are empty no tab is added, size stays 1 and
        // neither payment nor menu data is filled.
        if (!merchants.isNullOrEmpty()) {
            size = merchants!!.size
            initTab(merchants!!)
        } else if (!recipients.isNullOrEmpty()) {
            size = recipients!!.size
            initTab(recipients!!)
        }
    }

    /**
     * Positions 0 and 1 render their cached response and return early. Any other case requests the
     * menu from the presenter, whose result comes back through menuObservable. A null menuData
     * only clears the menu area.
     */
    private fun getOutputData(position: Int, menuData: DeliveryInfo.MenuData?) {
        when (position) {
            0 -> {
                if (menuDetail1 != null) {
                    initDataDynamic(menuDetail1!!)
                    return
                }
            }
            1 -> {
                if (menuDetail2 != null) {
                    initDataDynamic(menuDetail2!!)
                    return
                }
            }
        }
        if (menuData != null) {
            presenter!!.getMenuDetail(menuData, currencyISO ?: "", position)
        } else {
            viewDynamic.removeAllViews()
        }
    }

    /**
     * Number of locations for the chosen list; initTab compares it against 1. A value above 2
     * still yields only two tabs.
     */
    var size = 1
    private var recipients: ArrayList<DeliveryInfo.DeliveryLocation>? = null
    private var merchants: ArrayList<DeliveryInfo.DeliveryLocation>? = null
    private var menuDetail1: MenuDetailResponse? = null
    private var menuDetail2: MenuDetailResponse? = null

    /**
     * Clears first so switching tabs never stacks views, then adds only items whose validData is
     * true; null data leaves the area empty.
     */
    private fun initDataDynamic(menuData: MenuDetailResponse) {
        viewDynamic.removeAllViews()
        menuData.data?.forEach { item ->
            if (item.validData) {
                viewDynamic.addView(item.getView(activity!!).getView())
            }
        }
    }

    /**
     * Both branches index by the selected tab: book through recipientsFare, receipt through the
     * location's fareDetails. Tech fee and tax rows are shown again when positive because a
     * previous tab may have hidden them. Promo rows are only ever hidden here.
     */
    private fun initDataPayment() {
        if (book != null) {
            book!!.recipientsFare?.let { data ->
                data[tabLayout.selectedTabPosition]?.let {
                    if (book!!.promoValue.isNullOrEmpty()) {
                        tv_promo_value.gone()
                        tv_promo.gone()
                        view2.gone()
                    } else {
                        tv_promo_value.text = book!!.promoValue
                    }
                    if (it.techFee > 0) {
                        tv_tech_fee_value.text = NumberUtils.roundNumber(book!!.currencyISO, it.techFee)
                        tv_tech_fee_value.visibility = View.VISIBLE
                        tv_tech_fee.visibility = View.VISIBLE
                        view4.visibility = View.VISIBLE
                    } else {
                        tv_tech_fee_value.gone()
                        tv_tech_fee.gone()
                        view4.gone()
                    }
                    if (it.tax > 0) {
                        tv_tax_value.text = NumberUtils.roundNumber(book!!.currencyISO, it.tax)
                        tv_tax_value.visibility = View.VISIBLE
                        tv_tax.visibility = View.VISIBLE
                        view5.visibility = View.VISIBLE
                    } else {
                        tv_tax_value.gone()
                        tv_tax.gone()
                        view5.gone()
                    }

                    tv_delivery_value.text = NumberUtils.roundNumber(book!!.currencyISO, it.deliveryFee)
                    tv_fare_value.text = NumberUtils.roundNumber(book!!.currencyISO, it.total)
                }

            }
        } else if (receipt != null) {
            val data: DeliveryInfo.RecipientETA? =
                if (!merchants.isNullOrEmpty()) merchants!![tabLayout.selectedTabPosition].fareDetails
                else if (!recipients.isNullOrEmpty()) recipients!![tabLayout.selectedTabPosition].fareDetails
                else null

            data?.let {
                // A positive promo is shown negated, e.g. promoAmount 5.0 gives "-" followed by
                // the rounded 5.0.
                if (receipt!!.promoAmount > 0) {
                    tv_promo_value.text = String.format(
                        "-%s", NumberUtils.roundNumber(currencyISO, receipt!!.promoAmount)
                    )
                } else {
                    tv_promo_value.gone()
                    tv_promo.gone()
                    view2.gone()
                }
                // Nullable fees count as 0.0, so a missing tech fee hides its row just like a zero
                // fee.
                if ((it.techFee ?: 0.0) > 0) {
                    tv_tech_fee_value.text = NumberUtils.roundNumber(currencyISO, it.techFee ?: 0.0)
                    tv_tech_fee_value.visibility = View.VISIBLE
                    tv_tech_fee.visibility = View.VISIBLE
                    view4.visibility = View.VISIBLE
                } else {
                    tv_tech_fee_value.gone()
                    tv_tech_fee.gone()
                    view4.gone()
                }
                if ((it.tax ?: 0.0) > 0) {
                    tv_tax_value.text = NumberUtils.roundNumber(currencyISO, it.tax ?: 0.0)
                    tv_tax_value.visibility = View.VISIBLE
                    tv_tax.visibility = View.VISIBLE
                    view5.visibility = View.VISIBLE
                } else {
                    tv_tax_value.gone()
                    tv_tax.gone()
                    view5.gone()
                }
                tv_delivery_value.text =
                    NumberUtils.roundNumber(currencyISO, it.deliveryFee ?: 0.0)
                tv_fare_value.text = NumberUtils.roundNumber(currencyISO, it.total ?: 0.0)
            }
        }
    }

    /**
     * Needs a non-empty list because data[0] is read unconditionally. With a single location the
     * tab bar is hidden.
     */
    private fun initTab(data: ArrayList<DeliveryInfo.DeliveryLocation>) {
        tabLayout!!.addTab(tabLayout.newTab().setText(data[0].name))
        if (size > 1) {
            tabLayout!!.addTab(tabLayout.newTab().setText(data[1].name))
        } else {
            tabLayout.gone()
        }
        // Selection must happen before the two calls below, since both read selectedTabPosition.
        val selectTab = tabLayout.getTabAt(position ?: 0)
        selectTab?.select()


        initDataPayment()
        getOutputData(tabLayout.selectedTabPosition, data[tabLayout.selectedTabPosition].menuData)
        // Registered after the initial selection, so selecting the starting tab does not load the
        // same data a second time through the listener.
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                getOutputData(tab.position, data[tab.position].menuData)
                initDataPayment()
            }
        })
    }


}
