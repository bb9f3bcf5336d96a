/*
 * Uploads note images as multipart parts through the repository off the main thread, then
 * publishes the outcome once on the main thread. processSaveImages shows loading and sends each
 * file on Dispatchers.IO. It then closes loading and posts a Pair to updateImageObservable.
 * imageUrl reads from the same repository.
 */
package com.ralvalix.pegasus.ui.note

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.mivitra.lib.library.SingleLiveEvent

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NoteViewModel @Inject constructor() : AppViewModel() {
    val imageUrl : String
    get() = repository.getImageUrl()

    /**
     * first is true if any upload threw, and second holds the response strings from the successful
     * uploads in file order.
     */
    val updateImageObservable: SingleLiveEvent<Pair<Boolean, ArrayList<String>>> = SingleLiveEvent()

    // Uploads every existing file, deleting each one once uploaded; reports whether any upload failed
    // together with the collected responses.
    fun processSaveImages(files : ArrayList<File>) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val platform: RequestBody =
                RequestBody.create(MediaType.parse("image/png"), "multipart-formdata")
            val listResponse = ArrayList<String>()
            val listError = ArrayList<Boolean>()
            // A file that does not exist is skipped, and it counts neither as a success nor as an
            // error.
            files.forEach {
                if (it.exists()) {
                    val reqFile: RequestBody = RequestBody.create(MediaType.parse("image/png"), it)
                    val partNote: MultipartBody.Part =
                        MultipartBody.Part.createFormData(
                            "files", it.name, reqFile)
                    try {
                        val response = repository.updateInstructionsImage(partNote, platform)
                        // If the call throws, the delete is skipped and the file stays on disk. A
                        // response that is not an ArrayList also throws here and is recorded as an
                        // error.
                        listResponse.addAll(response as ArrayList<String>)
                        it.delete()
                    } catch (e: Throwable) {
                        listError.add(true)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                closeLoading()
                // For example, with three files where the second throws, the result is (true,
                // responses of files one and three).
                val isError = listError.any { it }
                updateImageObservable.value = Pair(isError, listResponse)
            }
        }
    }
}
