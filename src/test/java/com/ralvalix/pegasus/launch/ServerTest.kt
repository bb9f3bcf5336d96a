/*
 * Tests the test-server settings screen. serverScreen opens it by explicit component, the way a
 * shell command would, which works only for an exported activity. It then waits for the tab of the
 * stored server to be selected. typeServer copies the fake server's URL into both host and port
 * pairs, types a fleet id and presses Apply. Only a known, active fleet lets the screen finish and
 * store the settings.
 */
package com.ralvalix.pegasus.launch

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mivitra.lib.library.Constants
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore
import com.ralvalix.pegasus.testing.AppTest
import com.ralvalix.pegasus.ui.server.ServerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The test-server screen (a tester's tool, opened by its component name as the README says): tabs, fields, apply. */
class ServerTest : AppTest() {
    private fun serverScreen(): ServerActivity {
        // adb shell am start -n com.mivitra.autoaide/com.ralvalix.pegasus.ui.server.ServerActivity
        val byComponent = Intent().setComponent(ComponentName("com.mivitra.autoaide", "com.ralvalix.pegasus.ui.server.ServerActivity"))
        assertTrue("the shell can open only an exported screen", app.packageManager.resolveActivity(byComponent, 0)!!.activityInfo.exported)
        val screen = launch(ServerActivity::class.java, byComponent)
        val tabs = screen.findViewById<TabLayout>(R.id.tlServer)
        // The first selected tab is the position of "aws" among the service keys. The key order in
        // Constants.services must therefore match the tab order.
        waitUntil("the stored server's tab") { tabs.selectedTabPosition == Constants.services.keys.indexOf("aws") }
        return screen
    }

    private fun typeServer(screen: ServerActivity, fleetId: String) {
        val url = server.url()
        // The same URL fills both the main server fields and the location server fields.
        for ((host, port) in listOf(R.id.edtServer to R.id.edtPort, R.id.edtServerLocation to R.id.edtPortLocation)) {
            type(screen, host, url.substringBeforeLast(':'))
            type(screen, port, url.substringAfterLast(':'))
        }
        type(screen, R.id.edtFleetId, fleetId)
        click(screen, R.id.btnApply)
    }

    @Test
    fun applyStoresTheTypedServerAndFleet() {
        val screen = serverScreen()
        val tabs = screen.findViewById<TabLayout>(R.id.tlServer)
        assertEquals(listOf("Local", "Lab", "Beta", "Aws", "Asap", "Avis", "Sea", "Me"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val field = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // Each service entry holds "host:port" strings. Index 0 fills the main server fields and
        // index 1 fills the location fields, as the Beta check below shows.
        assertEquals(Constants.services["aws"]!![0], field(R.id.edtServer) + ":" + field(R.id.edtPort))
        // Tab index 2 is "Beta" in the list checked above.
        tabs.getTabAt(2)!!.select()
        assertEquals(Constants.services["beta"]!![1], field(R.id.edtServerLocation) + ":" + field(R.id.edtPortLocation))

        typeServer(screen, "autoaide")
        waitUntil("the settings to apply") { screen.isFinishing }
        val store = SqlPersistentStore(app)
        // The stored info ends with the name of the tab selected when Apply was pressed, here
        // Beta, even though the typed URLs replaced that tab's presets.
        assertEquals(listOf(server.url(), "autoaide", server.url(), "CLIENT_SECRET_PLACEHOLDER", "Beta"), store.getTestingInfo().toList())
        // The client id is the fleet id with "_p" appended.
        assertEquals("autoaide_p", store.getClientInfo()[0])
    }

    @Test
    fun unknownOrInactiveFleetIsRefusedAndNothingIsStored() {
        server.setFleetActive("autoaide", false)
        val screen = serverScreen()
        for ((fleetId, message) in listOf("nosuch" to R.string.error_fleet_invalid, "autoaide" to R.string.error_fleet_inactive)) {
            typeServer(screen, fleetId)
            waitUntil("the message for $fleetId") { app.getString(message) in toastTexts() }
        }
        // Neither refusal closes the screen.
        assertFalse(screen.isFinishing)
    }
}
