/*
 * Provides one shared listener that receives a Task<Void> completion and does nothing with it.
 */
package com.ralvalix.pegasus.data.source.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object IgnoreCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(it: Task<Void>) {

    }
}
