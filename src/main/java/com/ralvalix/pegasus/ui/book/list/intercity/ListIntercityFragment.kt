/*
 * Shows the user's intercity bookings in a paged list with sticky headers, pull-to-refresh and
 * loading as the user scrolls. Each page arrives from the view model's listIntercityObservable at
 * onGetListBookOK, which appends it to mBooks and the adapter. The scroll listener, the refresh
 * listener and the Otto handlers share page, limit and isLoadMore, adjusting them before asking
 * the presenter for data. Refresh and UpdateIntercityBookEvent both empty the local list and the
 * presenter's intercity data, then reload from page 1. Tapping a row opens the booking detail
 * screen.
 */
package com.ralvalix.pegasus.ui.book.list.intercity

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
import com.ralvalix.pegasus.data.model.UpdateIntercityBookEvent
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.getDrawables
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.list_intercity_frag.*
import javax.inject.Inject

@ActivityScoped
class ListIntercityFragment @Inject constructor(): AppFragment2<ListBookingViewModel>() {

    override fun getDefaultLayout() = R.layout.list_intercity_frag

    private lateinit var adapter: ListIntercityAdapter

    /**
     * Page numbers start at 1 and limit is the page size sent with every request.
     */
    internal var page = 1
    internal var limit = 20
    /**
     * Blocks duplicate page requests while one is pending; it is set by the scroll listener and
     * cleared when a result or a null arrives.
     */
    private var isLoadMore = false
    private var mBooks  = mutableListOf<Book>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initAdapter()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        presenter!!.listIntercityObservable.observe(viewLifecycleOwner, Observer {
            onGetListBookOK(it)
        })

        presenter!!.getListIntercityTrip(page, limit)
    }


    private fun initAdapter() {
        // Initialize Adapter
        adapter = ListIntercityAdapter(activity!!, presenter!!) {
            onItemClick(it)
        }
        adapter.setHasStableIds(true)

        rvIntercity.adapter = adapter

        // Setup RecyclerView
        rvIntercity.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)

        // Header recycle and sticky header view.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        rvIntercity.addItemDecoration(headersDecor)

        // Add space line between item view.
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(getDrawables(activity!!, R.drawable.line_divider_8)!!)
        rvIntercity.addItemDecoration(dividerItemDecoration)

        //        Listen event invalidate header sticky view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Sticky headers are cached, so they are redrawn whenever refreshAdapter or
            // onUpdateBook calls notifyDataSetChanged.
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
//        Add load more.
        rvIntercity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (mBooks.isEmpty()) {
                    return
                }

                val visibleItemCount = rvIntercity.layoutManager!!.childCount
                val totalItemCount = rvIntercity.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (rvIntercity.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (isLoadMore) {
                    return
                } else {
                    // Example: with 8 rows visible from position 12 and 20 items in total, 8 + 12
                    // = 20 >= 20, so the end of the list is reached. The check totalItemCount >=
                    // limit skips paging when the first page was shorter than limit.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        if (firstVisibleItemPosition >= 0) {
                            if (totalItemCount >= limit) {
                                // The page is advanced before the request; onGetListBookOK rolls
                                // it back if the result is null.
                                page++
                                isLoadMore = true
                                presenter!!.getListIntercityTrip(page, limit)
                            }
                        }
                    }
                }
            }
        })
//      Pull to refresh
        swipe_refresh_list.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                adapter.clear()
                if (mBooks != null)
                    mBooks.clear()
                swipe_refresh_list.setColorSchemeResources(
                    R.color.colorPrimary,
                    R.color.colorPrimary,
                    R.color.colorPrimary
                )
                // Restarting at page 1 makes the next result count as a first page, because mBooks
                // has just been emptied.
                page = 1
                presenter!!.clearIntercity()
                presenter!!.getListIntercityTrip(page, limit)
            }

        })

    }

//  onClick on item event
    private fun onItemClick(position: Int) {
        val book = adapter.getItem(position)
        if (book != null) {
            // The activity can be null once the fragment is detached, so the click is ignored
            // then.
            val activity = activity ?: return
            val intent = Intent(activity, MyBookDetailActivity::class.java)
            intent.putExtra("bookId", book.bookId)
            activity.startActivityForResult(intent, 102)
        }
    }


    private fun onGetListBookOK(bookings: List<Book>?) {
        swipe_refresh_list.isRefreshing = false
        if (bookings != null) {
            refreshAdapter(bookings)
        } else if (isLoadMore) {
            isLoadMore = false
            if (page > 1) page--
        }
    }

    private fun refreshAdapter(books: List<Book>) {
        // On an empty list (a first page or a reload) mBooks becomes a copy of the result. Later
        // pages are appended to both mBooks and the adapter.
        if (mBooks.isEmpty()) {
            mBooks = books.toMutableList()
            adapter.addAll(mBooks)
            rvIntercity.adapter = adapter
        } else {
            mBooks.addAll(books)
            adapter.addAll(books)
        }
        adapter.notifyDataSetChanged()
        // The no-booking label is shown only when there are no rows at all.
        tvNoBooking.visibility = if (mBooks.isEmpty()) View.VISIBLE else View.GONE
        isLoadMore = false
    }


    /*
    Need Update if new booking have
    */
    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        // Only the adapter receives the changed booking; mBooks is not touched.
        adapter.updateBook(event.book)
        adapter.notifyDataSetChanged()
    }

    /*
   Need Refresh if new intercity Book
   */
    @Subscribe
    fun onUpdateBook(event: UpdateIntercityBookEvent) {
        // Same reset as pull-to-refresh, triggered by the event bus instead of the gesture.
        adapter.clear()
        if (mBooks != null)
            mBooks.clear()

        page = 1
        presenter!!.clearIntercity()
        presenter!!.getListIntercityTrip(page, limit)
    }
}
