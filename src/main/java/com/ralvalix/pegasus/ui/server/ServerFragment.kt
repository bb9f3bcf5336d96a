/*
 * Edits the server, port, fleet id and location settings used for testing, then saves them. On
 * view creation it reads the stored values from the presenter and splits each "host:port" string
 * into its two fields. It adds one tab per entry in Constants.services and, after a short delay,
 * selects the tab for the stored server name. Picking a tab replaces the server and location
 * fields with that entry's values. Apply asks the presenter to check the fleet. A result of 0 on
 * fleetObservable leads to applyData, which saves the values and closes the screen; any other
 * result is shown as an error toast.
 */
package com.ralvalix.pegasus.ui.server

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.Constants
import com.mivitra.lib.library.QUpReferrer
import com.mivitra.lib.library.anotation.ActivityScoped
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.server_frag.*
import org.apache.commons.lang3.text.WordUtils

@ActivityScoped
class ServerFragment @Inject constructor() : AppFragment2<ServerViewModel>() {

    /**
     * The Constants.services entry for the selected tab: index 0 is the server, 1 the location,
     * and 2 and 4 are passed on when saving. It is null until a tab is selected, or when the tab
     * name has no entry.
     */
    private var servers: Array<String>? = null
    /**
     * Holds the tab text exactly as displayed, for example "Aws" for the key "aws", since initData
     * capitalizes the keys. It is lowercased only for the lookup and is saved as displayed.
     */
    private var serverName = "aws"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()

        // The stored values are read by position: 0 is the server, 1 the fleet id, 2 the location,
        // 3 the client secret and 4 the server name.
        val data = presenter!!.getTestingInfo()
        setTextServer(
            edtServer,
            edtPort,
            edtFleetId,
            data[0]!!, data[1], edtClientSecret, data[3]
        )

        setTextServerLocation(edtServerLocation, edtPortLocation, data[2]!!)

        // Reselect is handled as well. TabLayout already selects the first tab added, so when the
        // stored server is at index 0, select() only fires onTabReselected.
        tlServer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                serverSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                serverSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // If the stored name is not a key, checkServerCurrent gives -1, getTabAt returns null and
        // no tab is selected.
        tlServer.postDelayed({
            val tab = tlServer.getTabAt(checkServerCurrent(data[4] ?: "aws"))
            tab?.select()
        }, 100)

        // 0 means the fleet is active. Any other value is a string resource id for the error.
        presenter!!.fleetObservable.observe(this, Observer {
            if (it == 0) {
                applyData()
            } else {
                showMsgError(it!!)
            }
        })

        btnApply.addOnClick {
            // The fleet is checked on the typed server, the one applyData stores.
            presenter!!.checkFleetInfo("${edtServer.text}:${edtPort.text}", edtFleetId.text.toString())
        }

        btnCancel.addOnClick {
            activity?.finish()
        }

        Log.e("ServerFragment", "referrer: ${QUpReferrer.getReferrerOnly(context!!)}")
    }

    /**
     * The typed fleet id and client secret are read first and written back unchanged. Only the
     * server, port and location fields take the entry's values.
     */
    private fun serverSelected(tab: TabLayout.Tab?){
        val fleetId = edtFleetId.text.toString()
        serverName = tab?.text?.toString()?:"aws"
        servers = Constants.services[serverName.lowercase(Locale.US)]
        servers?.let {
            val newServer = it[0]
            val newServerLocation = it[1]
            edtFleetId.setSelection(edtFleetId.text!!.length)
            setTextServer(edtServer, edtPort, edtFleetId, newServer, fleetId, edtClientSecret, edtClientSecret.text.toString())
            setTextServerLocation(edtServerLocation, edtPortLocation, newServerLocation)
        }
    }

    /**
     * The key order matches the tab order set in initData, so this index is also the tab position.
     */
    private fun checkServerCurrent(server: String): Int {
        return Constants.services.keys.indexOf(server.lowercase(Locale.US))
    }

    private fun showMsgError(message: Int){
        activity?.let { showToastRed(it, message, false) }
    }

    /**
     * The checks run in order (server, port, fleet id), and only the first empty field is
     * reported. If any field is empty, nothing is saved. For example, server "host", port "8080"
     * and fleet "abc" save "host:8080" with client id "abc_p".
     */
    private fun applyData() {
        val newServer = edtServer.text.toString()
        val newPort = edtPort.text.toString()
        val fleetId = edtFleetId.text!!.trim().toString()
        val newServerLocation = edtServerLocation.text.toString()
        val newPortLocation = edtPortLocation.text.toString()
        if (TextUtils.isEmpty(newServer)) {
            Toast.makeText(activity, "Please input server !!!", Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(newPort)) {
            Toast.makeText(activity, "Please input port !!!", Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(fleetId)) {
            Toast.makeText(activity, "Please input fleetId !!!", Toast.LENGTH_SHORT).show()
        } else {
            val newServerFull = "$newServer:$newPort"
            val newServerLocationFull = "$newServerLocation:$newPortLocation"
            val clientId = "${fleetId}_p"

            // Client secret depends on the client id; "qup" is the default
            val clientSecret = when(clientId){
                "1111_p" -> {
                    "1"
                }
                "autoaide_p" -> {
                    "CLIENT_SECRET_PLACEHOLDER"
                }
                else -> "qup"
            }
            presenter!!.addTestingInfo(newServerFull, serverName, fleetId, newServerLocationFull, clientId, clientSecret, servers?.get(2)?:"", servers?.get(4)?:"")
            activity?.finish()
        }
    }

    /**
     * One tab per key, in the map's iteration order, with each key capitalized for display.
     */
    private fun initData(){
        Constants.services.keys.forEach {
            tlServer.addTab(tlServer.newTab().setText(WordUtils.capitalize(it)))
        }
    }

    /**
     * Splits at the last colon, so "host:8080" puts "host" in the server field and "8080" in the
     * port field. When there is no port, the port field keeps its old text.
     */
    private fun setTextServer(
        edtServer: EditText?,
        edtPort: EditText?,
        edtFleetId: EditText?,
        server: String,
        fleetId: String?,
        edtClientSecret: EditText?,
        clientSecret: String?
    ) {
        val i = server.lastIndexOf(":")
        // A scheme with no port, such as "http" followed by "//", has its only colon right after
        // the scheme. The whole value stays in the server field.
        if (server.contains("//") && i == server.indexOf("://")) {
            edtServer?.setText(server)
        } else if (i > 0) {
            edtServer?.setText(server.substring(0, i))
            edtPort?.setText(server.substring(i + 1, server.length))
        } else {
            edtServer?.setText(server)
        }
        edtFleetId?.setText(fleetId)
        edtFleetId?.setSelection(edtFleetId.length())
        edtClientSecret?.setText(clientSecret)
    }

    /**
     * Uses the same split as setTextServer, but a scheme without a port is recognized only when
     * its colon is at index 4. The cursor is then moved to the end of the server field.
     */
    private fun setTextServerLocation(
        edtServer: EditText?,
        edtPort: EditText?,
        serverLocation: String
    ) {
        val i = serverLocation.lastIndexOf(":")
        if (serverLocation.contains("//") && i == 4) {
            edtServer?.setText(serverLocation)
        } else if (i > 0) {
            edtServer?.setText(serverLocation.substring(0, i))
            edtPort?.setText(serverLocation.substring(i + 1, serverLocation.length))
        } else {
            edtServer?.setText(serverLocation)
        }
        edtServer?.setSelection(edtServer.length())
    }

    /**
     * The layout that holds the tabs and edit fields the fragment uses.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.server_frag
    }

}
