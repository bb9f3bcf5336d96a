/*
 * Polls a booking's status: each value the RxJava consumer receives is ignored, and the repository
 * is queried by book id through networkBoundResource2 in the view model's scope. A 200 return code
 * with a book present stores the book, returns to the home view and posts a success event.
 */
package com.ralvalix.pegasus.ui.home

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.network.response.BookDetailResponse
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.util.networkBoundResource2
import io.reactivex.functions.Consumer

internal class CheckBookStatusConsumer(private val viewModel: HomeViewModel, private val bookId: String, private val status: Int) : Consumer<Long> {
    override fun accept(t: Long) {
        val queries: HashMap<String, Any> = HashMap()
        queries["bookId"] = bookId
        fun result(data: BookDetailResponse) {
            // Loading is closed before the return code is checked, so it also closes when the
            // response is rejected.
            viewModel.closeLoading()

            val book = data.response
            if (data.returnCode == 200 && book != null) {
                viewModel.repository.addBook(book)
                viewModel.showHomeView()
                // The message follows the returned book's status, but the reservation flag follows
                // the status given at construction.
                viewModel.bookSuccessObserver.value = BookSuccess(if (book.status == Book.PRE) R.string.request_reservation_accepted else R.string.request_accepted, book.dispatchImmediate, status == Book.PRE, book.bookId)
            }
        }

        networkBoundResource2(viewModel.viewModelScope, { viewModel.repository.checkBookStatus(queries) }, {
            result(it)
        })
    }
}
