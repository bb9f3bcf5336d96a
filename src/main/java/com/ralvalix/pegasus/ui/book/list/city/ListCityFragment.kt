/*
 * Shows the user's bookings as a paged list with sticky section headers, fetched from
 * ListBookingViewModel. Setup wires the adapter first, then observes the view model's book list
 * and requests the first page. Each result reaches onGetListBookOK, which clears the loading flags
 * and hands the books to refreshAdapter. Scrolling to the end asks for the next page,
 * pull-to-refresh resets everything to offset zero, and UpdateBookEvent patches a single book in
 * place.
 */
package com.ralvalix.pegasus.ui.book.list.city

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.book.list.ListBookingViewModel
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.getDrawables
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.header_recycle_view.StickyRecyclerHeadersDecoration
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.list_city_frag.*

import javax.inject.Inject

@ActivityScoped
class ListCityFragment @Inject constructor() : AppFragment2<ListBookingViewModel>() {

    private lateinit var mBookAdapter: ListCityAdapter
    /**
     * Paging window: start is the offset of the next request and number is the page size, so pages
     * go 0, 20, 40 and so on.
     */
    internal var start = 0
    internal var number = 20
    /**
     * Local copy of every loaded book. Its emptiness decides whether refreshAdapter treats a
     * result as the first page.
     */
    private var mBooks: MutableList<Book>? = ArrayList()
    /**
     * Set while a page request is in flight, so further scroll callbacks don't fire duplicate
     * requests.
     */
    private var isProgressLoad = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter must exist before observation starts, because the observer callback writes
        // into mBookAdapter.
        initAdapter()
        (presenter as ListBookingViewModel).listBookObservable.observe(viewLifecycleOwner, Observer(this::onGetListBookOK))
        (presenter as ListBookingViewModel).getListBooking(start, number)
    }

    private fun initAdapter() {
        mBookAdapter = ListCityAdapter(
                activity!!,
                presenter as ListBookingViewModel,
                ::onItemClick
        ).apply { setHasStableIds(true) }
        lvMyBookingNow.adapter = mBookAdapter
        lvMyBookingNow.layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        val decoration = StickyRecyclerHeadersDecoration(mBookAdapter)
        lvMyBookingNow.addItemDecoration(decoration)
        val itemDecorator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(activity!!.getDrawables(R.drawable.line_divider_8)!!)
        lvMyBookingNow.addItemDecoration(itemDecorator)

        // Sticky headers must be recomputed whenever the adapter content changes
        mBookAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })


        lvMyBookingNow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mBooks != null) {
                    val visibleItemCount = lvMyBookingNow.layoutManager!!.childCount
                    val totalItemCount = lvMyBookingNow.layoutManager!!.itemCount
                    val firstVisibleItemPosition =
                            (lvMyBookingNow.layoutManager as LinearLayoutManager)
                                    .findFirstVisibleItemPosition()
                    // Example: 20 items loaded, first visible at 12 and 8 children visible gives
                    // 12 + 8 >= 20, so start becomes 20 and the next page is requested.
                    if (!isProgressLoad && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        start += number
                        isProgressLoad = true
                        (presenter as ListBookingViewModel).isLoadMore = true
                        (presenter as ListBookingViewModel).getListBooking(start, number)
                    }

                }
            }

        })

        // Resets the offset and clears both the adapter and the local list, so the next result is
        // handled as a fresh first page.
        swipe_refresh_list.setOnRefreshListener {
            mBookAdapter.clear()
            mBooks?.clear()
            swipe_refresh_list.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
            start = 0
            (presenter as ListBookingViewModel).clearBook()
            (presenter as ListBookingViewModel).getListBooking(start, number)
        }
    }


    private fun onItemClick(position: Int) {
        // The adapter maps the position to a book. The detail screen is opened with the book id
        // under "bookId" and request code 102.
        val book = mBookAdapter.getItem(position)
        book?.let {
            activity?.let { act ->
                val intent = Intent(act, MyBookDetailActivity::class.java)
                intent.putExtra("bookId", book.bookId)
                act.startActivityForResult(intent, 102)
            }
        }
    }

    private fun onGetListBookOK(books: List<Book>?) {
        // A failed request posts an empty list, so an empty or null load-more result moves the
        // offset back and the next scroll asks for the same page again.
        if (books.isNullOrEmpty() && (presenter as ListBookingViewModel).isLoadMore) start -= number
        (presenter as ListBookingViewModel).isLoadMore = false
        isProgressLoad = false
        swipe_refresh_list.isRefreshing = false
        books?.let { refreshAdapter(it) }
    }

    @Subscribe
    fun onUpdateBook(event: UpdateBookEvent) {
        // Replaces the matching book in the adapter. The full data-set change also triggers the
        // observer that invalidates the sticky headers.
        mBookAdapter.updateBook(event.book)
        mBookAdapter.notifyDataSetChanged()
    }

    override fun getDefaultLayout(): Int = R.layout.list_city_frag

    private fun refreshAdapter(books: List<Book>) {
        // For the first page the books are copied and the adapter is reattached. Later pages are
        // appended to both lists. An empty first page keeps mBooks empty, which shows tvNoBooking.
        if (mBooks!!.isEmpty()) {
            mBooks = ArrayList(books)
            mBookAdapter.addAll(mBooks!!)
            lvMyBookingNow.adapter = mBookAdapter
        } else {
            mBooks!!.addAll(books)
            mBookAdapter.addAll(books)
        }
        mBookAdapter.notifyDataSetChanged()
        tvNoBooking.visibility = if (mBooks!!.isEmpty()) View.VISIBLE else View.GONE
        isProgressLoad = false
    }
}
