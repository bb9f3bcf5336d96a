/*
 * Uploads each existing File in the list through the repository, one part at a time, and collects
 * the returned strings. Each file is deleted after its upload succeeds. Then, on the main thread,
 * it closes loading and posts whether any upload failed, together with all the collected results.
 */
package com.ralvalix.pegasus.ui.delivery

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun DeliveryViewModel.uploadFileImages(fileList: ArrayList<Any?>) {
    val requestBody = RequestBody.create(MediaType.parse("image/png"), "multipart-formdata")
    val isError = arrayListOf<Boolean>()
    val result = arrayListOf<String>()
    fileList.forEach { item ->
        val image = item!!
        if (image !is File || !image.exists()) return@forEach //非文件或图片不存在则跳过
        val multipartBody = MultipartBody.Part.createFormData(
            "files",
            image.name,
            RequestBody.create(MediaType.parse("image/png"), image)
        )
        // A failed upload only records an error and keeps that file; the loop goes on with the
        // next item.
        runCatching {
            result.addAll(repository.uploadDeliveryImage(multipartBody, requestBody) as ArrayList<String>)
            image.delete()
        }.onFailure {
            isError.add(true)
        }
    }
    withContext(Dispatchers.Main){
        closeLoading()
        updateImageObservable.value = Pair(isError.any { it }, result)
    }
}
