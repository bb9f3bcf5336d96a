/*
 * Supplies one shared failure listener whose callback drops the exception.
 */
package com.ralvalix.pegasus.data.source.remote

import com.google.android.gms.tasks.OnFailureListener

internal object IgnoreFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
    }
}
