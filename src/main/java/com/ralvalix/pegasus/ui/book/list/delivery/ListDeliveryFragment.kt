/*
 * Shows delivery orders in a paged, pull-to-refresh list with sticky headers, loaded through the
 * ListBookingViewModel presenter. onViewCreated builds the list, starts observing the presenter's
 * order stream and asks for page 1. The scroll listener asks for later pages, and every result
 * comes back through onGetListBookOK into refreshAdapter. The scroll listener, the refresh
 * listener and the result handler share mBooks, page and isLoadMore, so a scroll-triggered request
 * goes out only after the previous result has cleared isLoadMore.
 */
package com.ralvalix.pegasus.ui.book.list.delivery

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateOrderDeliveryEvent
import com.ralvalix.pegasus.util.getDrawables
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.list_delivery_frag.*

import javax.inject.Inject

@ActivityScoped
class ListDeliveryFragment @Inject constructor() : AppFragment2<ListBookingViewModel>() {

    private lateinit var adapter: ListDeliveryAdapter
    /**
     * Holds the books received since the last refresh. Whether it is empty decides if a result
     * starts a new list or is appended, and an empty list also stops the scroll listener early.
     */
    private var mBooks: MutableList<Book>? = ArrayList()
    private var isLoadMore = false

    /**
     * The page number starts at 1, goes up by one for each load-more request and is set back to 1
     * by a refresh.
     */
    internal var page = 1
    internal var limit = 20

    override fun getDefaultLayout() = R.layout.list_delivery_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initAdapter()
        // The adapter is new for this view, so the kept list starts empty to match it.
        mBooks?.clear()

        // Because the observer is bound to viewLifecycleOwner, it is dropped when this view is
        // destroyed, so a recreated view does not get each result twice.
        presenter!!.listOrderDeliveryObservable.observe(viewLifecycleOwner, Observer { books ->
            onGetListBookOK(books)
        })
        presenter!!.getListOrderDelivery(page, limit)
    }

    private fun initAdapter() {
        adapter = ListDeliveryAdapter(activity!!, presenter!!, {
            onItemClick(it)
        })
        adapter.setHasStableIds(true)
        rvOrderDelivery.adapter = adapter
        rvOrderDelivery.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        rvOrderDelivery.addItemDecoration(headersDecor)
        // divider
        val itemDecorDivider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecorDivider.setDrawable(activity!!.getDrawables(R.drawable.line_divider_8)!!)
        rvOrderDelivery.addItemDecoration(itemDecorDivider)

        // The sticky-header decoration caches its headers, so after a full data change they must
        // be invalidated or they would show stale groups.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        rvOrderDelivery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mBooks!!.isEmpty()) return

                val visibleItemCount = rvOrderDelivery.layoutManager!!.childCount
                val totalItemCount = rvOrderDelivery.layoutManager!!.itemCount
                val pastVisibleItems = (rvOrderDelivery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // For example, with 20 items loaded, 8 visible and the first visible at position
                // 12, 8 + 12 = 20 >= 20, so page 2 is requested. The totalItemCount >= limit check
                // stops paging when the first page came back short, such as 15 of 20.
                if (!isLoadMore && (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && totalItemCount >= limit) {
                    page += 1
                    // Blocks further page requests from later scroll events until a result
                    // clears this flag.
                    isLoadMore = true
                    presenter!!.getListOrderDelivery(page, limit)
                }
            }
        })

        swipe_refresh_list.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh empties both the adapter and mBooks before asking for page 1, so
                // refreshAdapter treats the result as a new list instead of appending it. The
                // presenter's stored orders are cleared as well.
                adapter.clear()
                if (mBooks != null)
                    mBooks!!.clear()
                swipe_refresh_list.setColorSchemeResources(R.color.colorPrimary)
                page = 1
                presenter!!.clearOrderDelivery()
                presenter!!.getListOrderDelivery(page, limit)
            }
        })
    }

    private fun onItemClick(position: Int) {
        val book: Book? = adapter.getItem(position)
        if (book != null && activity != null) {
            val bookId = book.bookId
            val intent = Intent(activity, MyBookDetailActivity::class.java)
            intent.putExtra("bookId", bookId)
            // The detail screen is started from the activity, so result code 102 is delivered to
            // the activity, not to this fragment.
            activity!!.startActivityForResult(intent, 102)
        }
    }

    private fun onGetListBookOK(books: List<Book>?) {
        swipe_refresh_list.isRefreshing = false
        // A failed load-more clears the flag and steps the page back, so the next scroll asks
        // for the same page again.
        if (books == null) {
            if (isLoadMore) {
                isLoadMore = false
                page--
            }
            return
        }
        refreshAdapter(books)
    }

    private fun refreshAdapter(books: List<Book>) {
        // For the first page, mBooks becomes a new copy of the result. Later pages are appended to
        // both mBooks and the adapter.
        if (mBooks!!.isEmpty()) {
            mBooks = ArrayList(books)
            adapter.addAll(mBooks!!)
            rvOrderDelivery.adapter = adapter
        } else {
            mBooks!!.addAll(books)
            adapter.addAll(books)
        }
        adapter.notifyDataSetChanged()
        // The empty-list message shows only when mBooks is still empty after the merge, which
        // happens when the first page returns no books.
        tvNoBooking.visibility = if (mBooks!!.isEmpty()) View.VISIBLE else View.GONE
        isLoadMore = false
    }

    /**
     * Otto calls this when an UpdateOrderDeliveryEvent is posted. After adapter.updateBook applies
     * event.book, the whole list is redrawn.
     */
    @Subscribe
    fun onUpdateBook(event: UpdateOrderDeliveryEvent) {
        adapter.updateBook(event.book)
        adapter.notifyDataSetChanged()
    }
}
