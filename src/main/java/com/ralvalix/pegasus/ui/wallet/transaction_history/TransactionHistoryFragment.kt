/*
 * Shows a paged transaction history with pull-to-refresh and load-more on scroll. Every request
 * goes through the view model with an offset (from) and a page size. Each answer, whether success
 * or failure, comes back through transactionHistoryObservable to handleResponse. That handler
 * appends pages to the shared list, shows an empty or no-connection message, or rolls back the
 * offset after a failed load-more. The scroll listener, the refresh listener and handleResponse
 * share the from, list and isLoadMore state.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.TransactionHistoryResponse
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.TextView
import javax.inject.Inject

@ActivityScoped
class TransactionHistoryFragment @Inject constructor() : AppFragment2<TransactionHistoryViewModel>() {
    /**
     * Offset of the most recently requested page; it grows by size for each load-more and resets
     * to 0 on refresh.
     */
    private var from = 0
    private val size = 20
    /**
     * Backing rows, handed to the adapter in initRecyclerView; every append or clear is followed
     * by notifyDataSetChanged.
     */
    private val list = ArrayList<TransactionHistoryResponse.TransactionHistory>()
    /**
     * Stays true from a load-more request until a non-empty page or a failure arrives, so continued
     * scrolling at the end does not send duplicate requests.
     */
    private var isLoadMore = false
    /**
     * Keeps the layout's original empty-state text so it can be restored after a no-connection
     * message has replaced it.
     */
    private var noTransactionText: CharSequence? = null

    override fun getDefaultLayout() = R.layout.transaction_history_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.transaction_history))
        initRecyclerView()
        initSwipeListener()
        // The initial load, refresh and load-more all report here, so one handler decides what
        // each answer means.
        presenter!!.transactionHistoryObservable.observe(this, {
            handleResponse(it)
        })
        // First page starts at from = 0.
        getTransactionHistory()
    }

    private fun handleResponse(model: TransactionHistoryResponse?) {
        // All three progress indicators are hidden whichever request produced this answer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeTransactionHistory).isRefreshing = false
        requireView().findViewById<View>(R.id.pbTransaction).gone()
        requireView().findViewById<LinearLayout>(R.id.llProgress).gone()

        // A non-empty page is appended, not replaced, because refresh has already cleared the
        // list.
        if (model?.list?.isNotEmpty() == true) {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvTransactionHistory)
            recyclerView.recycledViewPool.clear()
            list.addAll(model.list!!)
            requireView().findViewById<RecyclerView>(R.id.rvTransactionHistory)?.adapter?.notifyDataSetChanged()
            isLoadMore = false
        } else if (this.list.size <= 0) {
            val tvNoTransaction = requireView().findViewById<TextView>(R.id.tvNoTransaction)
            // Captured only once, before the text is first overwritten.
            if (noTransactionText == null) noTransactionText = tvNoTransaction.text
            tvNoTransaction.visibility()
            // A null model means the request failed, so the message becomes the no-connection
            // text; an empty result restores the original text.
            if (model == null) {
                tvNoTransaction.setText(R.string.no_connection_try_again)
            } else {
                tvNoTransaction.text = noTransactionText
            }
        } else if (model == null && isLoadMore) {
            // Undo the offset step of the failed load-more so the next scroll retries the same
            // page: for example, from 20 goes back to 0, and 20 loaded rows again equal 0 + 20.
            from -= size
            isLoadMore = false
        }
    }

    private fun initSwipeListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeTransactionHistory).setOnRefreshListener {

            requireView().findViewById<LinearLayout>(R.id.llProgress).gone()
            requireView().findViewById<TextView>(R.id.tvNoTransaction).gone()

            // Resetting the offset and clearing the list makes the refreshed first page replace
            // the old rows instead of following them.
            from = 0

            this.list.clear()
            requireView().findViewById<RecyclerView>(R.id.rvTransactionHistory)?.recycledViewPool?.clear()
            requireView().findViewById<RecyclerView>(R.id.rvTransactionHistory)?.adapter?.notifyDataSetChanged()

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeTransactionHistory).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary)
            presenter!!.getTransactionHistory(from, size)
        }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvTransactionHistory).run {
            // Rows format times from is24h(); the click callback shows a message only while an
            // activity is attached.
            adapter = TransactionHistoryAdapter(list, presenter?.is24h() ?: false) {
                activity?.let { it1 -> showMessage(it1, it) }
            }
            layoutManager = CustomLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Paging needs at least one loaded page.
                    if (!isAdded || recyclerView.adapter?.itemCount == 0) return
                    val visibleItemCount = recyclerView.layoutManager!!.childCount
                    val totalItemCount = recyclerView.layoutManager!!.itemCount
                    val pastVisibleItems = (recyclerView.layoutManager as CustomLayoutManager).findFirstVisibleItemPosition()
                    // Request the next page once the end is reached and the last page was full
                    if (!isLoadMore) {
                        // True when the last row is on screen, e.g. 20 rows, 8 visible, first
                        // visible at 12.
                        if (totalItemCount == visibleItemCount + pastVisibleItems) {
                            // A full last page means more may exist: with from 0 and 20 rows, 20
                            // == 0 + 20 asks for offset 20; a short reply of 15 leaves 35 rows,
                            // and 35 != 40 stops paging.
                            if ((recyclerView.adapter?.itemCount ?: return) == from + size) {
                                from += size
                                isLoadMore = true
                                getTransactionHistoryLoadMore()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun getTransactionHistory() {
        // The initial load uses the full-screen progress view, while load-more uses the footer.
        requireView().findViewById<View>(R.id.pbTransaction).visibility()
        presenter?.getTransactionHistory(from, size)
    }

    private fun getTransactionHistoryLoadMore() {
        requireView().findViewById<LinearLayout>(R.id.llProgress).visibility()
        requireView().findViewById<TextView>(R.id.tvNoResultLM).gone()
        presenter?.getTransactionHistory(from, size)
    }
}
