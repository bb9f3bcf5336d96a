package com.mivitra.mapprovider.map

import io.reactivex.functions.Consumer

/**
 * Error end of the map's delayed position sync: that sync is dropped and the error is printed.
 */
object SyncErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
