/*
 * Shows a paged history of intercity receipts that loads more as the user scrolls, backed by the
 * shared HistoryActivityViewModel. Requests go out through getListIntercityHistory(start, number)
 * from the first load, pull-to-refresh and onScroll, and every response returns through
 * listIntercityHistoryObservable into getListIntercityResponse. The field start holds the current
 * page offset, mIsLoadMore marks a load-more request in flight, and data accumulates every
 * received receipt as one JSON array string. onSaveInstanceState stores data and start so a
 * recreated view rebuilds the list from that JSON without a network call.
 */
package com.ralvalix.pegasus.ui.book.history.intercity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.network.response.ListReceiptResponse
import com.ralvalix.pegasus.ui.book.history.HistoryActivityViewModel
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import javax.inject.Inject

@ActivityScoped
class ListHistoryIntercityFragment @Inject constructor() : AppFragment2<HistoryActivityViewModel>(), AbsListView.OnScrollListener {

    private var mReceiptAdapter: HistoryIntercityAdapter? = null
    /**
     * Offset of the most recently requested page; onScroll advances it by number and a failed
     * load-more rolls it back.
     */
    internal var start = 0
    internal var number = 20 //max result record number = 20
    /**
     * Set when a load-more request is sent and cleared once its response is handled; it blocks
     * duplicate requests and tells updateReceipt not to reattach the adapter.
     */
    private var mIsLoadMore = false
    /**
     * JSON array text of all receipts shown so far, saved with instance state; null means nothing
     * has been loaded yet.
     */
    internal var data: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter must exist before restoring or fetching, because both paths add rows through
        // it.
        initAdapter()
        if (savedInstanceState != null) {
            //get previous data
            requireView().findViewById<View>(R.id.pbReceipt).gone()
            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            data = savedInstanceState.getString(RECEIPT_DATA)
            start = savedInstanceState.getInt(RECEIPT_START)
            val gson = Gson()
            // A null or empty result from the saved JSON leaves the list empty.
            val receipts: List<Receipt>? = gson.fromJson(
                data,
                object : TypeToken<List<Receipt>>() {}.type
            )
            if (receipts != null && receipts.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvNoBooking).gone()
                updateReceipt(receipts)
            }
        } else {
            handleGetListView()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).apply {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                // Refresh clears the rows, offset and saved JSON, then requests the first page of
                // 20 from offset 0.
                override fun onRefresh() {
                    mReceiptAdapter?.clear()
                    start = 0
                    data = null
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).apply {
                        setColorSchemeResources(
                            R.color.colorPrimary,
                            R.color.colorPrimary,
                            R.color.colorPrimary
                        )
                    }
                    presenter!!.getListIntercityHistory(0,
                        20
                    )
                }
            })
        }

        // The observer is bound to this fragment's view lifecycle. Every page response, whether
        // first, refresh or load-more, arrives here.
        presenter!!.listIntercityHistoryObservable.observe(viewLifecycleOwner,
            Observer<ListReceiptResponse> {
                getListIntercityResponse(it)
            })
    }

    private fun updateReceipt(receipts: List<Receipt>) {
        try {
            // Rows are appended; for a first page or refresh the adapter is also set on the list
            // again. Exceptions are printed and not rethrown.
            mReceiptAdapter!!.addAll(receipts)
            if (!mIsLoadMore) {
                requireView().findViewById<ListView>(R.id.lvMyBookingNow).apply {
                    adapter = mReceiptAdapter
                }
            }
            mIsLoadMore = false
            mReceiptAdapter!!.notifyDataSetChanged()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun initAdapter() {
        mReceiptAdapter = HistoryIntercityAdapter(activity!!, presenter!!)
        //listView setting
        requireView().findViewById<ListView>(R.id.lvMyBookingNow).apply {
            setOnScrollListener(this@ListHistoryIntercityFragment)
        }

        requireView().findViewById<ListView>(R.id.lvMyBookingNow).setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                onItemClick(position)
            }
        })
        requireView().findViewById<ListView>(R.id.lvMyBookingNow).apply {
            adapter = mReceiptAdapter
        }
        mReceiptAdapter!!.notifyDataSetChanged()
    }

    private fun onItemClick(position: Int) {
        // click to the item to view a receipt
        val item : Receipt? = mReceiptAdapter!!.getItem(position)
        val intent = Intent(activity, ReceiptActivity::class.java)
        intent.putExtra("model", item)
        startActivityForResult(intent, 103)
    }

    private fun getListIntercityResponse(response: ListReceiptResponse?) {
        // The refresh spinner is stopped for every response, whether it succeeded or failed.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).isRefreshing = false
        if (response != null && response.returnCode == 200) {
            requireView().findViewById<View>(R.id.pbReceipt).gone()
            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            val receipts = response.response
            if (receipts != null && receipts.isNotEmpty()) {
                //save data response
                val gson = Gson()
                val json = gson.toJson(receipts)
                updateReceipt(receipts)
                // Merges the new page into the stored array by dropping the old text's closing
                // bracket and the new text's opening bracket: "[a,b]" plus "[c]" gives "[a,b,c]".
                if (data != null) {
                    data = (StringBuilder().append(data!!.substring(0, data!!.length - 1)).append(",")
                        .append(json.substring(1, json.length))).toString()
                } else {
                    data = json
                }
            } else {
                //no more result
                if (!mIsLoadMore) {
                    requireView().findViewById<TextView>(R.id.tvNoBooking).setText(R.string.no_finished)
                    requireView().findViewById<TextView>(R.id.tvNoBooking).visibility()
                }
                mIsLoadMore = false
            }
        } else {
            // A failed load-more undoes the offset advance from onScroll, for example start goes
            // from 40 back to 20 with 40 rows shown, so reaching the end again requests the same
            // page.
            if (mIsLoadMore) {
                start -= number
                mIsLoadMore = false
                requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            }
            handleNoConnectionReceipt()
        }
    }

    private fun handleNoConnectionReceipt() {
        requireView().findViewById<View>(R.id.pbReceipt).gone()
        requireView().findViewById<TextView>(R.id.tvNoBooking).visibility()
        requireView().findViewById<TextView>(R.id.tvNoBooking).setText(R.string.no_connection_try_again)
    }

    private fun handleGetMoreListView() {
        requireView().findViewById<LinearLayout>(R.id.llProgress).visibility()
        requireView().findViewById<TextView>(R.id.tvNoResultLM).addOnClick()
        requireView().findViewById<TextView>(R.id.tvNoResultLM).gone()
        requireView().findViewById<View>(R.id.pbReceiptLM).visibility()

        presenter!!.getListIntercityHistory(start,
            number
        )
    }

    private fun handleGetListView() {
        requireView().findViewById<TextView>(R.id.tvNoBooking).addOnClick()
        requireView().findViewById<TextView>(R.id.tvNoBooking).gone()
        requireView().findViewById<View>(R.id.pbReceipt).visibility()
        presenter!!.getListIntercityHistory(start,
            number
        )
    }

    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {

    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (mReceiptAdapter != null) {
            // Load-more fires only when the last row is visible and the adapter holds exactly
            // start + number rows, meaning the previous page came back full. Example: start 0,
            // number 20 and 20 rows gives start 20 and a request for rows from 20; a page of 13
            // leaves 33 rows, which never equals 40, so paging stops.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (mReceiptAdapter!!.count == start + number && !mIsLoadMore) {
                    start += number
                    mIsLoadMore = true
                    handleGetMoreListView()
                }
            }
        }
    }

    /**
     * mIsLoadMore is not saved, so a restored fragment starts with no request in flight.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RECEIPT_DATA, data)
        outState.putInt(RECEIPT_START, start)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_history_intercity_frag
    }

    companion object {
        const val RECEIPT_DATA = "data"
        const val RECEIPT_START = "start"
    }

}
