/*
 * Backs the rating screen: it reads tip defaults, tip payment methods and bookings straight from
 * the repository, and runs the rating submission and the card listing as network calls in
 * viewModelScope, whose outcomes reach observers through SingleLiveEvent fields. Each network call
 * shows loading first, and its blocks either close loading or replace it with an error.
 */
package com.ralvalix.pegasus.ui.rating

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import com.ralvalix.pegasus.data.model.fleet.TipPaymentMethod
import com.ralvalix.pegasus.data.network.response.ListCardResponse
import com.ralvalix.pegasus.data.network.response.RatingResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class RatingViewModel @Inject constructor() : AppViewModel() {

    val ratingObservable = SingleLiveEvent<RatingResponse>()

    fun getValuesDefaultTipAfterRide(): List<FleetInfo.ModelTipDefault>? = repository.getValueDefaultTipAfterRide()

    /**
     * Returns null whenever tips are off, even if a tip payment method is stored.
     */
    fun getTipMethods(): TipPaymentMethod? {
        return if (repository.isTipActive())
            repository.getTipPaymentMethod()
        else null
    }

    fun getBook(bookID: String): Book? {
        return repository.getBook(bookID)
    }

    fun callApiRating(map: HashMap<String, Any>) {
        showLoading()

        networkBoundResource2(
            viewModelScope,
            { repository.rating(map) },
            {
                closeLoading()
                ratingObservable.value = it
            }
        ) {
            // Observers are still notified through call() without a response, so the screen can
            // react to the failed submission.
            closeLoading()
            ratingObservable.call()
        }
    }

    val listCardsObservable = SingleLiveEvent<ListCardResponse>()

    fun getListCard(zoneId: String?) {
        showLoading()
        val queries = JSONObject()
        // zoneId is sent only for multi-gateway setups; org.json's put drops the key when zoneId
        // is null.
        if (repository.isMultiGateWay()) {
            queries.put("zoneId", zoneId)
        }

        networkBoundResource2(
            viewModelScope,
            { repository.getListCardAsync(queries) },
            {
                closeLoading()
                listCardsObservable.value = it
            }, {
                // This block writes the returned cards and payment clearance houses into the
                // repository.
                repository.addCreditCards(it.cards!!, it.paymentClearanceHouses!!.toMutableList())
            }, {
                showLoadingError()
            }
        )
    }

    fun deleteReceipt(bookId: String) {
        repository.deleteReceipt(bookId)
    }

}
