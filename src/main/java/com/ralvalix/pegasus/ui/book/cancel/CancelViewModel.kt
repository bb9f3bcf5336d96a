/*
 * Backs the cancel screen. It looks up bookings in the repository and sends the cancel request.
 * The request JSON is built from fleet and booking ids plus the reason code and text. It is then
 * fetched on viewModelScope, and the loading state follows the outcome.
 */
package com.ralvalix.pegasus.ui.book.cancel

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import javax.inject.Inject
import org.json.JSONObject

class CancelViewModel @Inject constructor() : AppViewModel() {

    fun getBook(bookId: String): Book? {
        return repository.getBook(bookId)
    }

    fun cancelBook(bookId: String?, fleetId: String?, reasonCode: Int, reason: String) {
        // Both ids must be non-null, because !! throws before any loading state is shown.
        val jsCancel: JSONObject = ServiceUtils.getJSONCancelJob(fleetId!!, bookId!!).apply {
            put("reasonCode", reasonCode)
            put("reason", reason)
        }
        showLoading()

        // Success only closes the loading state. Leaving the screen depends on the fragment
        // receiving the matching bus response.
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.cancelBook(jsCancel)
            },
            success = {
                closeLoading()
            },
            error = {
                showLoadingError()
            })
    }
}
