/*
 * Loads a user's bookings, intercity trips and delivery orders, and publishes each list on its own
 * SingleLiveEvent. Bookings come from the local store first and are fetched from the server only
 * when the requested window is empty. Intercity and delivery pages always go through
 * networkBoundResource2, whose save step writes them into the booking store. The other methods
 * read repository settings or cached values, or clear stored lists.
 */
package com.ralvalix.pegasus.ui.book.list

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import javax.inject.Inject

import org.json.JSONObject

class ListBookingViewModel @Inject constructor() : AppViewModel() {
    var isLoadMore = false
    /**
     * Emits the booking window read from the local store, or an empty list when the remote fetch
     * fails.
     */
    val listBookObservable = SingleLiveEvent<List<Book>>()
    val listIntercityObservable = SingleLiveEvent<List<Book>>()
    val listOrderDeliveryObservable = SingleLiveEvent<List<Book>>()

    fun getListAllBooks(): List<Book> {
        return repository.getAllBookingOfUser(0, 20)
    }

    /**
     * Local rows win, so a partly filled window is published as it is. The server is asked only
     * when the store returns nothing; for example start 20, number 20 with nothing cached sends
     * skip 20 and limit 20.
     */
    fun getListBooking(start: Int, number: Int) {
        val listBookLocal = repository.getAllBookLocal(start, number)
        if (listBookLocal.isEmpty()) {
            getListBookRemote(start, number)
        } else {
            listBookObservable.value = listBookLocal
        }
    }

    /**
     * The success step re-reads the same start/number window from the store, so what is published
     * comes from the store and not from the response.
     */
    private fun getListBookRemote(start: Int, number: Int) {
        val queries = JSONObject()
        queries.put("limit", number)
        queries.put("skip", start)

        // The response's booking and reservation lists are merged before saving, and either one is
        // skipped when null.
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.getAllBooking(queries) },
            saveCallResult = {
                val listAll = mutableListOf<Book>()
                it.booking?.let { bookings -> listAll.addAll(bookings) }
                it.reservation?.let { reservations -> listAll.addAll(reservations) }
                repository.addListBooking(listAll)
            },
            success = {
                listBookObservable.value = repository.getAllBookLocal(start, number)
            },
            error = {
                listBookObservable.value = ArrayList()
            }
        )
    }

    fun clearBook() {
        repository.cleanBook()
    }

    fun getFormatAddress(): Int {
        return repository.getGoogleAddressFormat()
    }

    fun is24h(): Boolean {
        return repository.is24h()
    }

    fun isShowPromo(): Boolean {
        return repository.isShowPromo()
    }

    /**
     * This never reads the store first. A non-empty page is saved and then published as received.
     * On failure, a loading error is shown and call() is fired on the observable instead of
     * setting a list.
     */
    fun getListIntercityTrip(page: Int, limit: Int) {
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListIntercity(page, limit)
            },
            saveCallResult = {
                if (it.isNotEmpty()) {
                    repository.addListBooking(it)
                }
            },
            success = {
                listIntercityObservable.value = it
            },
            error = {
                showLoadingError()
                listIntercityObservable.call()
            }
        )
    }

    fun isIntercityOn(): Boolean {
        val intercitySetting = repository.getIntercitySetting()
        // A missing setting counts as off, as in the two checks below.
        return intercitySetting != null && intercitySetting.enable
    }

    fun isDeliveryOn(): Boolean {
        val deliverySetting = repository.getDeliverySetting()
        return deliverySetting != null && deliverySetting.enable
    }

    fun isTransportOn(): Boolean {
        val transportSetting = repository.getTransportSetting()
        return transportSetting != null && transportSetting.enable
    }

    fun clearIntercity() {
        repository.cleanIntercity()
    }

    fun getTextWaitingStatus(): String {
        return repository.getTextWaitingStatus()
    }

    fun getImageUrl(): String {
        return repository.getImageUrl()
    }

    fun getFleetId(): String {
        return repository.getFleetId()
    }

    /**
     * Follows the same flow as getListIntercityTrip, but for delivery orders.
     */
    fun getListOrderDelivery(page: Int, limit: Int) {
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.getListOrderDelivery(page, limit)
            },
            saveCallResult = {
                if (it.isNotEmpty()) {
                    repository.addListBooking(it)
                }
            },
            success = {
                listOrderDeliveryObservable.value = it
            },
            error = {
                showLoadingError()
                listOrderDeliveryObservable.call()
            }
        )
    }

    fun clearOrderDelivery() {
        repository.cleanIntercity()
    }

}
