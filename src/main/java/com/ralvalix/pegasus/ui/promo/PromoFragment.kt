/*
 * Lists the user's promo codes and lets them add one. On view creation it builds a PromoAdapter,
 * wires swipe-to-refresh, the add button and the code field, observes the list and add results,
 * and then requests the list. List results fill or hide the ListView. A successful add clears the
 * field and inserts the new promo at the top, or reloads when the list is empty. All view lookups
 * go through requireView, so handlers must only run while the view exists.
 */
package com.ralvalix.pegasus.ui.promo

import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Promo
import com.ralvalix.pegasus.data.network.response.PromoResponse
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import javax.inject.Inject

@ActivityScoped
class PromoFragment @Inject constructor() : AppFragment2<PromoViewModel>() {
    private var promoAdapter: PromoAdapter? = null
    override fun getDefaultLayout(): Int {
        return R.layout.promo_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // is24h is read once here, so a change to it only shows after the view is created again.
        promoAdapter = PromoAdapter(activity!!, presenter!!.is24h())
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list)!!.setOnRefreshListener {
            // Clearing first stops addAll in getListPromoOk from appending the fresh list onto the
            // old rows.
            promoAdapter?.clear()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list)!!.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
            presenter!!.getListPromoCode()
        }
        addOnClick(requireView().findViewById(R.id.tvAdd)) {
            onAddPromoClick()
        }
        addTextChange(requireView().findViewById(R.id.edtPromoCode)) {
            checkEnable()
        }

        presenter!!.listPromoObservable.observe(this, Observer { promos ->
            getListPromoOk(promos)
        })

        presenter!!.addPromoObservable.observe(this, Observer { promo ->
            addPromoResponse(promo)
        })
        // Initial load. Its result reaches getListPromoOk through the list observer registered
        // above.
        presenter!!.getListPromoCode()
    }

    /**
     * The add button is enabled and blue only while the code field holds text. Otherwise it is
     * disabled and takes the hint colour. This runs on every text change and again after a
     * successful add empties the field.
     */
    private fun checkEnable() {
        val colorCode: Int
        if (!requireView().findViewById<AppCompatEditText>(R.id.edtPromoCode).text.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvAdd)?.isEnabled = true
            colorCode = R.color.txt_color_blue
        } else {
            requireView().findViewById<TextView>(R.id.tvAdd)?.isEnabled = false
            colorCode = R.color.text_hint
        }

        requireView().findViewById<TextView>(R.id.tvAdd)?.setTextColor(getColors(activity!!, colorCode))
    }

    private fun getListPromoOk(promos: List<Promo>?) {
        // The refresh spinner stops for both empty and non-empty results.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).isRefreshing = false
        if (!promos.isNullOrEmpty()) {
            // Sorted by validTo ascending, so the soonest-expiring promos come first. The adapter
            // is reattached on every non-empty result.
            val mapPromos = promos.sortedBy { it.validTo }
            // addAll appends to what the adapter already holds. Only the refresh listener clears
            // it beforehand.
            promoAdapter!!.addAll(mapPromos)
            requireView().findViewById<ListView>(R.id.lvPromos).adapter = promoAdapter
            requireView().findViewById<ListView>(R.id.lvPromos).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoPromoCode).visibility = View.GONE
        } else {
            requireView().findViewById<ListView>(R.id.lvPromos).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoPromoCode).visibility = View.VISIBLE
        }
    }

    //trim whitespace from the entered promo code before adding it
    private fun onAddPromoClick() {
        val text: CharSequence = requireView().findViewById<AppCompatEditText>(R.id.edtPromoCode).text.toString()
        var end = text.length - 1
        var start = 0
        var startFound = false
        // Drops characters at or below a space from both ends. start moves past leading ones
        // first, then end moves back over trailing ones. For "  ab " start ends at 2 and end at 3,
        // giving "ab". Blank or empty input leaves start past end, so an empty code is sent.
        while (start <= end) {
            val index = if (startFound) end else start
            val match = text[index] <= ' '
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    start += 1
                }
            } else {
                if (!match) break
                end -= 1
            }
        }

        val promoCode = text.subSequence(start, end + 1).toString()
        presenter!!.addPromoCode(promoCode)
    }

    /**
     * A null result is ignored. returnCode 1 means success, and any other code shows messageCode
     * in a red toast.
     */
    private fun addPromoResponse(promo: PromoResponse?) {
        if (promo == null) {
            return
        }
        if (promo.returnCode == 1) {
            requireView().findViewById<AppCompatEditText>(R.id.edtPromoCode).setText(null as CharSequence?)
            checkEnable()
            if (activity != null) showToastBlue(activity!!, R.string.add_promo_success, false)

            // On an empty adapter the list is reloaded instead, because getListPromoOk is what
            // shows the ListView and hides the no-promo text. The inserted promo goes to the top
            // without re-sorting by validTo.
            if (!promoAdapter!!.isEmpty) {
                promoAdapter!!.insert(promo.response, 0)
                promoAdapter!!.notifyDataSetChanged()
            } else {
                presenter!!.getListPromoCode()
            }
        } else {
            if (activity != null) showToastRed(activity!!, promo.messageCode, false)
        }
    }
}
