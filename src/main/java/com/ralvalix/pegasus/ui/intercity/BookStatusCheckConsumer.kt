/*
 * Fetches the booking status for one book each time its Long source emits, ignoring the emitted
 * value. If the call returns code 200 with a response body, it stores the booking through the view
 * model's repository and posts a BookSuccess to bookSuccessObserver; any other result only closes
 * the loading indicator.
 */
package com.ralvalix.pegasus.ui.intercity

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.home.event.BookSuccess
import com.ralvalix.pegasus.util.networkBoundResource2

import io.reactivex.functions.Consumer

import java.util.HashMap

open class BookStatusCheckConsumer(
        private val viewModel: IntercityViewModel,
        private val bookId: String,
        private val status: Int
) : Consumer<Long> {
    override fun accept(t: Long) {
        HashMap<String, Any>().apply {
            put("bookId", bookId)
            // The HashMap holding the bookId key is the request body for checkBookStatus, and
            // closeLoading runs before the return code is checked.
            networkBoundResource2(viewModel.viewModelScope, { viewModel.repository.checkBookStatus(this) }, {
                viewModel.closeLoading()
                val response = it.response
                if (it.returnCode == 200 && response != null) {
                    viewModel.repository.addBook(response)
                    // status 4 marks an accepted reservation
                    viewModel.bookSuccessObserver.value = BookSuccess(
                            if (response.status == 4)
                                R.string.request_reservation_accepted else R.string.request_accepted,
                            response.dispatchImmediate, status == 4,
                            response.bookId
                    )
                }
            })
        }
    }
}
