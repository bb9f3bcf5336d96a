/*
 * Port 0 lets the system choose the port, which url reads back from the bound address. The handler
 * runs on the server's thread while tests read requests from theirs, which is why requests is a
 * copy-on-write list and why tests poll with waitFor rather than read once.
 */
package com.mivitra

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A local HTTP server for the library tests: records each request and answers with reply(path). */
class LocalServer(private val reply: (String) -> Pair<Int, String>) : AutoCloseable {
    class Request(val method: String, val path: String, val query: String?, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { ex ->
            val uri = ex.requestURI
            requests.add(Request(ex.requestMethod, uri.path, uri.rawQuery, ex.requestBody.readBytes().decodeToString()))
            val (code, body) = reply(uri.path)
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Must stay below server, since properties initialise in order and server would still be null
     * here otherwise.
     */
    val url = "http://localhost:${server.address.port}"

    override fun close() = server.stop(0)
}

/** Waits up to timeoutMs for condition, checking every 50 ms. */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(50)
    }
    return true
}
