/*
 * Backs a booking chat screen: it reads stored books and messages, sends a message and tracks its
 * delivery, reloads the message history, and uploads image or audio files, publishing results
 * through single-shot live events. Sending stores the message locally, then starts a 30-second
 * timer kept in requestChatStack under the message id before the request goes out. A successful
 * reply cancels that timer; otherwise it fires and marks the message Message.ERROR. Remote calls
 * run through networkBoundResource2 on viewModelScope, and onCleared disposes timers still
 * pending.
 */
package com.ralvalix.pegasus.ui.messages

import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MessagesViewModel @Inject constructor() : AppViewModel() {
    private val message = SingleLiveEvent<Message>()
    val messages = SingleLiveEvent<List<Message>>()
    // Pending ack timeouts, keyed by message id
    private val requestChatStack =
        HashMap<String, Disposable>()
    val uploadImageObservable = SingleLiveEvent<List<String>>()
    val recordUpload = SingleLiveEvent<List<String>>()
    val is24H: Boolean
        get() = repository.is24h()
    val isShowToolTip: Boolean
        get() = repository.isShowToolTip()
    fun getBook(id: String): Book? {
        return repository.getBook(id)
    }
    fun getMessages(bookId: String): ArrayList<Message>? {
        return repository.getMessages(bookId)
    }
    fun getMessage(): SingleLiveEvent<Message> {
        return message
    }
    fun hideToolTip() {
        repository.hideToolTip()
    }
    /**
     * The !! on driverUserId, fleetId and bookId throw if the book lacks one of them, and since
     * addMessageSend runs first the message is already stored by then.
     */
    fun sendMessage(model: Message, book: Book) {
        addMessageSend(model, book)
        val jsonObject = ServiceUtils.getJSONSendMessage(
                book.driverUserId!!,
                book.fleetId!!,
                book.bookId!!,
                book.driverPhone,
                model.message,
                model.id
        )
        // Registered before the request starts so the success handler can find and dispose it; the
        // reply's id must equal model.id for that lookup to hit.
        saveWaitingAckForChat(model.id)
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.sendMessage(jsonObject) },
            success = {
                repository.updateMessageStatus(it.id, Message.SUCCESS)
                it.bookId = book.bookId!!
                it.status = Message.SUCCESS
                it.isSender = true
                message.value = it
                val disposable = requestChatStack.remove(it.id)
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        )
    }
    private fun saveWaitingAckForChat(id: String) {
        val disposable = Observable.timer(
            30000,
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // no ack within the timeout: reset the message status to 0
                repository.updateMessageStatus(id, Message.ERROR)
                // Needs a dash in the id: for "a-b-c" the split yields "b" as the first argument,
                // with the full id as the second; an id without a dash throws here.
                message.value = Message(id.split("-").toTypedArray()[1], id, true, null, null, Message.ERROR)
            }, {
            })
        requestChatStack[id] = disposable
    }

    private fun addMessageSend(model: Message, book: Book) {
        repository.addMessageSend(model, book.bookId!!)
    }

    override fun onCleared() {
        // Disposing each pending timer stops a late timeout from writing to the repository or the
        // event after the ViewModel is gone.
        requestChatStack.values.forEach { it.dispose() }
        requestChatStack.clear()
        super.onCleared()
    }

    fun loadMessage(bookId: String) {
        // Success and error both fire messages without a list, so observers learn only that the
        // load ended.
        networkBoundResource2(
            viewModelScope,
            fetch = { repository.loadMessage(bookId) },
            success = {
                messages.call()
            },
            saveCallResult = {
                val idCurrentUser = repository.getUserIdAndFleetId()["userId"]
                repository.addMessages(it.map { message ->
                    message.apply {
                        status = Message.SUCCESS
                        // A message is the user's own when its sender equals the stored userId; a
                        // missing key gives null, which matches only a null sender.
                        isSender = idCurrentUser == this.sender
                    }
                })
            },
            error = {
                messages.call()
            }
        )
    }

    fun uploadFile(file: File, bookId: String) {
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bookId)
        val imageFile = RequestBody.create(MediaType.parse("image/png"), file)
        val fileImage =
            MultipartBody.Part.createFormData("files", file.name, imageFile)
        // Loading shows before the request and is closed on both success and error.
        showLoading()
        networkBoundResource2(viewModelScope,  fetch = { repository.uploadImageChat(fileImage, requestBody) },
            success = {
                closeLoading()
                uploadImageObservable.value = it.map {  content ->
                    if (!content.startsWith("http")) {
                        repository.getImageUrl() + content
                    } else content
                }
            },
            error = {
                closeLoading()
            }
        )
    }
    fun uploadAudioFile(recordFile: File?, bookId: String, type: String) {
        // A null file does nothing: no loading, request or event.
        if (recordFile != null) {
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bookId)
            // type becomes the media subtype, so "m4a" gives "audio/m4a"; the upload uses the same
            // endpoint as images and its results get the same URL prefixing.
            val audioFile = RequestBody.create(MediaType.parse("audio/$type"), recordFile)
            val fileRecord: MultipartBody.Part = MultipartBody.Part.createFormData("files", recordFile.name, audioFile)
            showLoading()
            networkBoundResource2(viewModelScope, fetch = { repository.uploadImageChat(fileRecord, requestBody)}, success = {
                closeLoading()
                recordUpload.value = it.map { content ->
                    if (!content.startsWith("http")) {
                        repository.getImageUrl() + content
                    } else content
                }
            } ,
                error = {
                    closeLoading()
                }
            )
        }
    }
}
