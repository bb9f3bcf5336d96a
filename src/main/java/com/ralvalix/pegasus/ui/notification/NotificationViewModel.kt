/*
 * Drives a notification inbox screen by building request bodies, calling repository inbox
 * endpoints through networkBoundResource2, and posting results to SingleLiveEvent observables. The
 * list, delete and detail calls show a loading indicator first and close it in their callbacks.
 * currentView holds which screen is showing, and back() uses it to decide whether to consume the
 * back press. Observers get null on list or detail failure, so they must tell a failure apart from
 * an empty result.
 */
package com.ralvalix.pegasus.ui.notification

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.network.response.InboxDetailResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class NotificationViewModel @Inject constructor() : AppViewModel() {
    val listNotifyObservable = SingleLiveEvent<ArrayList<Notification>>()
    val deletedNotifyObservable = SingleLiveEvent<Boolean>()
    val inboxDetailObservable = SingleLiveEvent<InboxDetailResponse?>()

    val hideKeyboardObservable = SingleLiveEvent<Boolean>()
    /**
     * Holds LIST_INBOX or INBOX_DETAIL; this class only ever resets it to LIST_INBOX, so callers
     * set INBOX_DETAIL when they open a detail.
     */
    var currentView = LIST_INBOX

    companion object {
        const val LIST_INBOX = 1
        const val INBOX_DETAIL = 2
    }

    fun is24h() = repository.is24h()

    fun updateInboxNumber(isCrease: Boolean) {
        repository.updateInboxNumber(isCrease)
    }

    /**
     * Returns true when it consumes the press: from the detail view it returns to the list and
     * posts true, the same signal a successful delete sends. Otherwise it only asks to hide the
     * keyboard.
     */
    fun back(): Boolean {
        if (currentView != INBOX_DETAIL) {
            hideKeyboardObservable.value = true
            return false
        } else {
            currentView = LIST_INBOX
            deletedNotifyObservable.value = true
            return true
        }
    }

    /**
     * Pages by offset, so start 20 and number 10 sends from=20 and size=10. Both map keys must
     * exist, or the !! throws NullPointerException before any request is sent.
     */
    fun getListNotification(start: Int, number: Int, showLoad: Boolean) {
        val userIdAndFleetId = repository.getUserIdAndFleetId()
        val queries = HashMap<String, Any>()
        queries["fleetId"] = userIdAndFleetId["fleetId"]!!
        queries["from"] = start
        queries["size"] = number
        val criteria = HashMap<String, Any>()
        criteria["userId"] = userIdAndFleetId["userId"]!!
        criteria["appDelete"] = false
        criteria["appType"] = arrayOf("passenger")
        queries["criteria"] = criteria

        // With showLoad false, closeLoading still runs in both callbacks.
        if (showLoad) {
            showLoading()
        }

        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.getListInbox(queries)
            },
            success = {
                closeLoading()
                currentView = LIST_INBOX
                listNotifyObservable.value = it.list ?: arrayListOf()
            },
            error = {
                listNotifyObservable.value = null
                closeLoading()
            }
        )

    }

    /**
     * A null notification sends a null id; userInfo must be non-null or the !! throws.
     */
    fun readNotification(notification: Notification?) {
        val obj = JSONObject()
        obj.put("id", notification?._id)
        obj.put("userId", repository.getUserInfo()!!.userId)
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.readInbox(obj)
            },
            success = {
                repository.updateInboxNumber(false)
            }
        )
    }

    fun deleteNotification(id: ArrayList<String?>?, contentId: ArrayList<String?>?) {
        val obj = JSONObject()
        // A null list leaves its key out of the body entirely, rather than sending an empty array.
        id?.let { JSONArray(it).also { obj.put("listInbox", it) } }
        contentId?.let { JSONArray(it).also { obj.put("contentId", it) } }
        showLoading()
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.deleteInbox(obj)
            },
            success = {
                closeLoading()
                currentView = LIST_INBOX
                deletedNotifyObservable.value = true
            },
            error = {
                closeLoading()
                deletedNotifyObservable.value = false
            }
        )
    }

    /**
     * On failure this calls showLoadingError, not closeLoading, and posts null.
     */
    fun getInboxDetail(inboxId: String) {
        showLoading()
        networkBoundResource2(
            viewModelScope = viewModelScope,
            fetch = {
                repository.getInboxDetail(inboxId)
            },
            success = {
                closeLoading()
                inboxDetailObservable.value = it
            },
            error = {
                showLoadingError()
                inboxDetailObservable.value = null
            }
        )
    }
}
