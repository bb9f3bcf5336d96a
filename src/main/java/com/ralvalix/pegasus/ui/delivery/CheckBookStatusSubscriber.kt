/*
 * Each Long it receives is ignored: every call asks the repository for the status of the book
 * given at construction. When the reply has a response and return code 200, it stores that book
 * and publishes a BookSuccess through the view model's observer.
 */
package com.ralvalix.pegasus.ui.delivery

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.util.networkBoundResource2
import io.reactivex.functions.Consumer

class CheckBookStatusSubscriber(
    private val viewModel: DeliveryViewModel,
    private val bookId: String,
    private val status: Int,
) : Consumer<Long> {
    override fun accept(t: Long?) {
        val checkStatusMap = hashMapOf<String, Any>()
        checkStatusMap["bookId"] = bookId
        networkBoundResource2(viewModel.viewModelScope,
            { viewModel.repository.checkBookStatus(checkStatusMap) }, {
                // Loading is closed on every result, before the response or return code is
                // checked.
                viewModel.closeLoading()
                it.response?.let { bookDetailResponse ->
                    if (it.returnCode == 200) {
                        viewModel.repository.addBook(bookDetailResponse)
                        // The book is added to the repository before observers are notified; the
                        // pre-order flag is true only when status equals Book.PRE.
                        val bookSuccess = BookSuccess(
                            R.string.your_order_create_success,
                            bookDetailResponse.dispatchImmediate,
                            status == Book.PRE,
                            bookDetailResponse.bookId
                        )
                        viewModel.bookSuccessObserver.value = bookSuccess
                    }
                }
            }
        )
    }
}
