package com.mivitra.mapprovider.map

import io.reactivex.functions.Consumer

/**
 * Error end of the map's position ping: the ping stream stops and the error is printed.
 */
object PingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
