/*
 * Shows a paged list of delivery order history with sticky headers and dividers, and opens a
 * receipt screen when a row is tapped. On first creation it requests the first page from the
 * presenter. After a configuration change it rebuilds the list from JSON saved in the bundle
 * instead. Every response arrives through listOrderHistoryObservable into getListReceiptResponse,
 * which appends rows to the adapter and to the saved JSON text. Scrolling to the end asks for the
 * next page. The fields start and mIsLoadMore are shared by the scroll listener, the request
 * helpers and the response handler, so they must move together.
 */
package com.ralvalix.pegasus.ui.book.history.delivery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.ralvalix.pegasus.util.getDrawables
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersAdapter
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration
import java.io.Serializable
import javax.inject.Inject

@ActivityScoped
class ListHistoryDeliveryFragment @Inject constructor() :
    AppFragment2<HistoryActivityViewModel>() {
    private lateinit var mReceiptAdapter: HistoryDeliveryAdapter
    /**
     * Offset of the page being requested. It is advanced by number before a load-more request and
     * moved back if that request fails.
     */
    internal var start = 0
    internal var number = 20
    /**
     * JSON array text of every receipt received so far, grown page by page. It is written to the
     * bundle so the list can be restored without a network call.
     */
    internal var data: String? = null
    /**
     * True while a load-more request is pending. It stops the scroll listener from firing again,
     * tells the response handler which path it is on, and makes updateReceipt skip re-attaching
     * the adapter.
     */
    private var mIsLoadMore = false

    override fun getDefaultLayout(): Int {
        return R.layout.list_history_delivery_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        initAdapter()
        // Restored path: the spinners are hidden and the saved JSON is turned back into receipts;
        // the saved start offset is kept as it was. A missing or empty list leaves the adapter
        // empty and the no-booking text as the layout left it.
        if (savedInstanceState != null) {
            requireView().findViewById<View>(R.id.pbReceipt).gone()
            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            this.data = savedInstanceState.getString(RECEIPT_DATA)
            this.start = savedInstanceState.getInt(RECEIPT_START)

            val listData: List<Receipt>? = Gson().fromJson(
                data,
                object : TypeToken<List<Receipt>>() {

                }.type
            )
            if (listData != null && listData.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvNoBooking).gone()
                updateReceipt(listData)
            }
        } else {
            handleGetListView()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).setOnRefreshListener {
            // Pull to refresh empties the list and the cached pages and goes back to offset 0
            // before asking for the first page again.
            mReceiptAdapter.clear()
            start = 0
            data = null
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary
            )
            // The first page is asked for with the literal 0 and 20 rather than start and number.
            presenter!!.getListOrderHistory(0, 20)
        }

        // Listen for list order history response
        presenter!!.listOrderHistoryObservable.observe(viewLifecycleOwner, Observer {
            getListReceiptResponse(it)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RECEIPT_DATA, data)
        outState.putInt(RECEIPT_START, start)
    }

    private fun updateReceipt(listData: List<Receipt>) {
        try {
            // Appends rows rather than replacing them. The adapter is set on the RecyclerView
            // again only for a first page, not during load-more.
            this.mReceiptAdapter.addAll(listData)
            if (!mIsLoadMore) {
                requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow)
                    .setAdapter(this.mReceiptAdapter)
            }
            mIsLoadMore = false
            this.mReceiptAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Implement adapter to display order history
     *
     */
    private fun initAdapter() {
        mReceiptAdapter = HistoryDeliveryAdapter(activity!!, presenter!!) {
            onItemClick(it)
        }
        // Stable ids let the RecyclerView keep item views across the notifyDataSetChanged calls
        // used here.
        mReceiptAdapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).setAdapter(mReceiptAdapter)
        requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow)
            .setLayoutManager(LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false))
        val headersDecor =
            StickyRecyclerHeadersDecoration(mReceiptAdapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>)
        requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).addItemDecoration(headersDecor)
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawableDecoration = activity!!.getDrawables(R.drawable.line_divider_8)!!
        dividerItemDecoration.setDrawable(drawableDecoration)
        requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow)
            .addItemDecoration(dividerItemDecoration)
        // notifyDataSetChanged reaches onChanged, so every page update recomputes the sticky
        // headers.
        mReceiptAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).layoutManager!!.childCount
                val totalItemCount = requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).layoutManager!!.itemCount
                val firstVisibleItemPosition = (requireView().findViewById<RecyclerView>(R.id.lvMyBookingNow).layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                // With 8 children on screen, first visible position 12 and 20 items in total, 8 +
                // 12 >= 20 triggers a load. The offset then goes from 0 to 20, and the flag blocks
                // further triggers until the response arrives.
                if (!mIsLoadMore && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    start += number
                    mIsLoadMore = true
                    handleGetMoreListView()
                }
            }
        })
    }

    private fun onItemClick(pos: Int) {
        val receiptModel = mReceiptAdapter.getItem(pos)
        val intent = Intent(activity, ReceiptActivity::class.java)
        // The adapter item is cast to Serializable to pass it as the "model" extra, and the
        // activity is started for result with request code 103.
        intent.putExtra("model", receiptModel as Serializable)
        startActivityForResult(intent, 103)
    }

    /**
     * Implement the function to receive list history from API
     *
     * @param historyResponse
     */
    private fun getListReceiptResponse(historyResponse: ListReceiptResponse?) {
        // The refresh spinner is stopped for every response, whether it succeeds or not.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).isRefreshing = false
        // A null response or any return code other than 200 is shown as a connection failure,
        // except during load-more, where the footer is hidden and the page can be asked again.
        if (historyResponse != null && historyResponse.returnCode == 200) {
            requireView().findViewById<View>(R.id.pbReceipt).gone()
            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            val listData = historyResponse.response
            if (listData!= null && listData.isNotEmpty()) {
                val listString = Gson().toJson(listData)
                updateReceipt(listData)
                // The new page is merged into the saved text by dropping the closing bracket of
                // the old array and the opening bracket of the new one. For example, "[a,b]" and
                // "[c]" become "[a,b" + "," + "c]", which is "[a,b,c]".
                if (this.data!= null) {
                    this.data =
                        this.data!!.substring(0, this.data!!.length - 1)
                            .toString() + "," + listString.substring(1, listString.length)
                } else {
                    this.data = listString
                }
            } else {
                // An empty page shows the no-orders message only on a first load. During load-more
                // it just ends the pending state.
                if (!mIsLoadMore) {
                    requireView().findViewById<TextView>(R.id.tvNoBooking).setText(R.string.no_finished_orders)
                    requireView().findViewById<TextView>(R.id.tvNoBooking).visibility()
                }
                mIsLoadMore = false
            }
        } else if (mIsLoadMore) {
            // Rolls the offset back, so the next scroll to the end asks for the same page again.
            start -= number
            mIsLoadMore = false
            requireView().findViewById<View>(R.id.pbReceiptLM).gone()
            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
        } else {
            handleNoConnectionReceipt()
        }

    }

    /**
     * Used only when a first-page load fails. It shows the connection message in the same text
     * view used for an empty history.
     */
    private fun handleNoConnectionReceipt() {
        requireView().findViewById<View>(R.id.pbReceipt).gone()
        requireView().findViewById<TextView>(R.id.tvNoBooking).visibility()
        requireView().findViewById<TextView>(R.id.tvNoBooking).setText(R.string.no_connection_try_again)
    }

    /**
     * The load-more footer is shown and its text hidden before the next page, at the already
     * advanced start, is requested.
     */
    private fun handleGetMoreListView() {
        requireView().findViewById<LinearLayout>(R.id.llProgress).visibility()
        requireView().findViewById<TextView>(R.id.tvNoResultLM).addOnClick()
        requireView().findViewById<TextView>(R.id.tvNoResultLM).gone()
        requireView().findViewById<View>(R.id.pbReceiptLM).visibility()
        presenter!!.getListOrderHistory(start, number)
    }

    /**
     * First-page request at the current start, with the full-screen spinner shown and the
     * empty-state text hidden.
     */
    private fun handleGetListView() {
        requireView().findViewById<TextView>(R.id.tvNoBooking).addOnClick()
        requireView().findViewById<TextView>(R.id.tvNoBooking).gone()
        requireView().findViewById<View>(R.id.pbReceipt).visibility()
        presenter!!.getListOrderHistory(start, number)
    }

    companion object {
        /**
         * Bundle keys for the saved JSON text and the saved offset. They are written in
         * onSaveInstanceState and read back in onViewCreated.
         */
        const val RECEIPT_DATA = "data"
        const val RECEIPT_START = "start"
    }

}
