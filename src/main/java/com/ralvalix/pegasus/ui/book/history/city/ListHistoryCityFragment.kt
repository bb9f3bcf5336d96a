/*
 * Shows a paged list of receipts, requesting `number` items at offset `start` from the presenter
 * and appending each page to an adapter with sticky headers. onViewCreated either rebuilds the
 * list from a JSON string kept in the saved state or asks for the first page. Every reply arrives
 * through listReceiptObservable and is handled by getListReceiptResponse, which adds the rows,
 * extends the cached JSON in `data`, and toggles the progress and empty-state views. Scrolling to
 * the end advances `start` and sets mIsLoadMore, a failed page moves `start` back, and
 * pull-to-refresh clears everything and asks for offset 0 again.
 */
package com.ralvalix.pegasus.ui.book.history.city

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.network.response.ListReceiptResponse
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration

import kotlinx.android.synthetic.main.list_history_city_frag.*

import java.io.Serializable

import javax.inject.Inject

@ActivityScoped
class ListHistoryCityFragment @Inject constructor() : AppFragment2<HistoryActivityViewModel>() {

    /**
     * Assigned in initAdapter, which onViewCreated calls before anything else touches the adapter.
     */
    private lateinit var mReceiptAdapter: HistoryCityAdapter
    /**
     * True while a next-page request is pending. It stops updateReceipt from reassigning the
     * adapter, and it tells the reply handler to undo the offset on failure.
     */
    private var mIsLoadMore = false
    /**
     * JSON array of every receipt shown so far, written into the saved state. It stays null until
     * the first non-empty page arrives.
     */
    internal var data: String? = null
    /**
     * Offset of the most recently requested page, moving 0, 20, 40 as pages load.
     */
    internal var start = 0
    internal var number = 20

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        this.initAdapter()
        // On recreation no request is sent; rows come from the cached JSON, and the restored
        // `start` lets later scrolling continue from the right page.
        if (savedInstanceState != null) {
            pbReceipt.gone()
            llProgress.gone()
            data = savedInstanceState.getString(RECEIPT_DATA)
            start = savedInstanceState.getInt(RECEIPT_START)
            // Gson returns null for a null string, so a state saved before any page loaded shows
            // nothing here.
            val receipt = Gson().fromJson(data, object : TypeToken<List<Receipt>>() {}.type) as List<Receipt>?
            if (receipt != null && receipt.isNotEmpty()) {
                tvNoBooking.gone()
                this.updateReceipt(receipt)
            }
        } else {
            handleGetListView()
        }
        // Refresh resets the cache and offset before requesting, so the following load-more asks
        // for offset 20 again.
        swipe_refresh_list.setOnRefreshListener {
            mReceiptAdapter.clear()
            data = null
            start = 0
            swipe_refresh_list.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
            presenter!!.getListReceipt(0, 20)
        }
        presenter!!.listReceiptObservable.observe(viewLifecycleOwner, Observer { response -> this.getListReceiptResponse(response) })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RECEIPT_DATA, data)
        outState.putInt(RECEIPT_START, start)
    }

    /**
     * Appends to the existing rows rather than replacing them. Any exception is printed and the
     * list is left as it was.
     */
    private fun updateReceipt(list: List<Receipt>) {
        try {
            mReceiptAdapter.addAll(list)
            if (!mIsLoadMore) {
                lvMyBookingNow.adapter = mReceiptAdapter
            }
            mIsLoadMore = false
            mReceiptAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initAdapter() {
        mReceiptAdapter = HistoryCityAdapter(activity!!, presenter!!, this::onItemClick)
        mReceiptAdapter.setHasStableIds(true)
        lvMyBookingNow.adapter = mReceiptAdapter
        lvMyBookingNow.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        val headersDecor = StickyRecyclerHeadersDecoration(mReceiptAdapter)
        lvMyBookingNow.addItemDecoration(headersDecor)
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(activity!!.getDrawables(R.drawable.line_divider_8)!!)
        lvMyBookingNow.addItemDecoration(dividerItemDecoration)

        // updateReceipt calls notifyDataSetChanged after each append, which triggers this and
        // keeps the sticky headers in step with the new rows.
        mReceiptAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })

        // Requests the next page once the end of the list is visible
        lvMyBookingNow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = lvMyBookingNow.layoutManager!!.childCount
                val totalItemCount = lvMyBookingNow.layoutManager!!.itemCount
                val pastVisiblesItems = (lvMyBookingNow.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // `mIsLoadMore` stays true until a reply arrives, so scrolling cannot request the
                // same page twice.
                if (!mIsLoadMore) {
                    // Example: with 5 children visible, the first at position 15 and 20 items in
                    // total, 5 + 15 >= 20 holds, so `start` moves from 0 to 20.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        start += number
                        mIsLoadMore = true
                        handleGetMoreListView()
                    }
                }

            }
        })
    }

    /**
     * `position` indexes the adapter. The receipt is passed as a Serializable extra under "model",
     * with request code 103.
     */
    private fun onItemClick(position: Int) {
        val receipt = mReceiptAdapter.getItem(position)
        val intent = Intent(activity, ReceiptActivity::class.java)
        intent.putExtra("model", receipt as Serializable)
        this.startActivityForResult(intent, 103)
    }

    private fun getListReceiptResponse(listReceiptResponse: ListReceiptResponse?) {
        swipe_refresh_list.isRefreshing = false
        // Only a non-null reply with returnCode 200 counts as success; anything else takes the
        // failure branch.
        if (listReceiptResponse != null && listReceiptResponse.returnCode == 200) {
            pbReceipt.gone()
            llProgress.gone()
            val receipt = listReceiptResponse.response
            if (receipt != null && receipt.isNotEmpty()) {
                val responseData = Gson().toJson(receipt)
                this.updateReceipt(receipt)
                // Example: cached "[a,b]" and new "[c]" combine into "[a,b" + "," + "c]" =
                // "[a,b,c]".
                if (data != null) {
                    // Joins the new page's JSON array onto the cached one
                    data = data!!.substring(0, data!!.length - 1) + "," + responseData.substring(1, responseData.length)
                } else {
                    data = responseData
                }
            } else {
                // An empty first page shows the "no finished" text. An empty later page only ends
                // loading, and `start` keeps its advanced value.
                if (!mIsLoadMore) {
                    tvNoBooking.setText(R.string.no_finished)
                    tvNoBooking.visibility()
                }
                mIsLoadMore = false
            }
        } else {
            // Undoes the increment made by the scroll listener, e.g. 40 back to 20, so the next
            // scroll asks for the same page again.
            if (mIsLoadMore) {
                start -= number
                mIsLoadMore = false
            }
            handleNoConnectionReceipt()
        }
    }

    /**
     * Hides only the main spinner and shows the retry text; the footer in llProgress is left as it
     * is.
     */
    private fun handleNoConnectionReceipt() {
        pbReceipt.gone()
        tvNoBooking.visibility()
        tvNoBooking.setText(R.string.no_connection_try_again)
    }

    /**
     * Shows the footer spinner, then asks for the page at the offset the scroll listener just
     * advanced.
     */
    private fun handleGetMoreListView() {
        llProgress.visibility()
        tvNoResultLM.addOnClick()
        tvNoResultLM.gone()
        pbReceiptLM.visibility()
        presenter!!.getListReceipt(start, number)
    }

    /**
     * Requests the first page at the current `start`, which is 0 on a fresh view.
     */
    private fun handleGetListView() {
        tvNoBooking.addOnClick()
        tvNoBooking.gone()
        pbReceipt.visibility()
        presenter!!.getListReceipt(start, number)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_history_city_frag
    }

    /**
     * Bundle keys shared by onSaveInstanceState and the restore path in onViewCreated.
     */
    companion object {
        const val RECEIPT_DATA = "data"
        const val RECEIPT_START = "start"
    }
}
