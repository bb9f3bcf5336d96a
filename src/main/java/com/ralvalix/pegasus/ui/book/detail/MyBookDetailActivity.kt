/*
 * Hosts a booking's detail screen and chooses which injected fragment fills contentFrame. When the
 * activity is created, and whenever updateFragmentDetail() is called, the book is looked up
 * through the view model. An intercity book in CONFIRM_PRE or PRE status gets
 * IntercityDetailFragment, and every other book, including a missing one, gets
 * MyBookDetailFragment. A new intent always swaps in MyBookDetailFragment and then acts on its
 * "from" extra.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.util.closeMessage
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class MyBookDetailActivity : AppActivity2<MyBookDetailViewModel>() {

    /**
     * Dagger Lazy creates the fragment on the first get() and returns that same instance
     * afterwards.
     */
    @Inject
    @JvmField
    var lazy: Lazy<MyBookDetailFragment>? = null
    @Inject
    @JvmField
    var lazyInterDetail: Lazy<IntercityDetailFragment>? = null

    /**
     * Supplied by MyBookDetailModule from the launching intent's "bookId" extra.
     */
    @Inject
    @JvmField
    var bookId: String = ""

    override fun getViewModel(): Class<MyBookDetailViewModel> = MyBookDetailViewModel::class.java

    override fun getDefaultLayout(): Int = R.layout.book_detail_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startServiceNotRunning()
        checkBookType()
    }

    fun updateFragmentDetail() {
        checkBookType()
    }

    private fun checkBookType() {
        val viewModel = presenter!!
        val book = viewModel.getBook(bookId)
        if (book?.intercityInfo != null && (book.status == Book.CONFIRM_PRE || book.status == Book.PRE)) {
            //inter city
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) !is IntercityDetailFragment) {
                replaceFragmentInActivity(lazyInterDetail?.get() as Fragment, R.id.contentFrame)
            }
        } else {
            //normal
            if (supportFragmentManager.findFragmentById(R.id.contentFrame) !is MyBookDetailFragment) {
                replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)

        intent?.let {
            val fromId = it.getIntExtra("from", 0)
            // This local bookId shadows the injected field and is never written back to it, and
            // without the extra nothing more happens.
            val bookId = it.getStringExtra("bookId") ?: return
            // A value of 2 fetches the cancel amount using the view model's fleetId, 3 calls
            // closeMessage(), and any other value does nothing.
            when (fromId) {
                2 -> {
                    val viewModel = presenter!!
                    viewModel.getCancelAmount(viewModel.fleetId, bookId)
                }
                3 -> closeMessage()
            }
        }
    }
}
