package com.mivitra.analytics

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.mivitra.LocalServer
import com.mivitra.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReportManagerTest {
    /** Each test is a new process: the report api is built again from the first URL registered. */
    @Before
    fun newProcess() {
        ReportManager::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun queuedReportsArePostedAndTheBatchShrinksOn413() {
        val app = RuntimeEnvironment.getApplication()
        // Android always has a default handler (the runtime's), which register wraps, and a device id.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        val codes = ArrayDeque(listOf(413, 413, 200))
        LocalServer { (codes.removeFirstOrNull() ?: 200) to "{\"code\":200}" }.use { server ->
            // A crash stored before start-up is sent by the loop that register starts; a 413 at a
            // batch of one drops that batch.
            val db = ReportDB.getInstance(app)
            db.addLog("""{"event":"crash","info":{"stacktrace":"boom"}}""")
            ReportDB.LIMIT = 1
            ReportManager.register(app, server.url)
            assertTrue(waitFor { server.requests.size == 1 && db.log == null })

            // The loop reads again 2 s later: a 413 shrinks the batch by 5 and keeps the rows,
            // and the next round sends them again.
            ReportDB.LIMIT = ReportDB.DEFAULT_LIMIT
            ReportManager.report("drop", "stack")
            assertTrue(waitFor { ReportDB.LIMIT == 16 })
            assertTrue(waitFor { server.requests.size == 3 && db.log == null })
            assertEquals(ReportDB.DEFAULT_LIMIT, ReportDB.LIMIT)

            val first = JSONArray(server.requests[0].body).getJSONObject(0)
            assertEquals("/api/report/add", server.requests[0].path)
            assertEquals("crash", first.getString("event"))
            assertTrue(first.getJSONObject("info").getString("stacktrace").contains("boom"))
            assertEquals(server.requests[1].body, server.requests[2].body)
            assertNull(db.log)
        }
    }

    @Test
    fun aCrashOfTheRunningAppReachesTheStandInReportServer() {
        val app = RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        StandInServer.start().use { server ->
            ReportManager.register(app, server.url() + "/")
            // The start's send loop finds nothing stored and ends; a crash stored while it is still ending waits for the next start.
            val loop = ReportManager::class.java.getDeclaredField("disposable").apply { isAccessible = true }
            assertTrue(waitFor { (loop.get(null) as kotlinx.coroutines.Job?)?.isActive != true })
            Thread { throw IllegalStateException("boom") }.apply { start(); join() }
            // The crash ended the process: the next start sends what was stored.
            ReportManager.register(app, server.url() + "/")
            assertTrue(waitFor {
                server.reports().any { it.getString("event") == "crash" && "boom" in it.getJSONObject("info").getString("stacktrace") }
            })
        }
    }

    @Test
    fun reportsStoredOneAfterAnotherAreAllSent() {
        val app = RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        LocalServer { 200 to "{\"code\":200}" }.use { server ->
            ReportManager.register(app, server.url)
            val loop = ReportManager::class.java.getDeclaredField("disposable").apply { isAccessible = true }
            assertTrue(waitFor { (loop.get(null) as kotlinx.coroutines.Job?)?.isActive != true })
            // Reports stored in a row often fall within one millisecond; each is kept and sent.
            val db = ReportDB.getInstance(app)
            val events = List(10) { "step$it" }
            events.forEach { db.addLog("""{"event":"$it","info":{"stacktrace":"boom"}}""") }
            ReportManager.register(app, server.url)
            assertTrue(waitFor { server.requests.isNotEmpty() && db.log == null })
            val sent = server.requests.flatMap { request ->
                JSONArray(request.body).let { array -> List(array.length()) { array.getJSONObject(it).getString("event") } }
            }
            assertEquals(events, sent.filter { it in events }.sorted())
        }
    }
}
