/*
 * Shows a swipe-to-refresh list of emergency contacts with an add action in the options menu. When
 * the view is created, it puts the fleet name into the description, binds an adapter to a list the
 * fragment owns, observes the view model's contactsSuccess event and requests the contacts. Each
 * delivery replaces the list contents and refreshes the adapter. The add and edit screens are
 * opened for a result, and a RESULT_OK return triggers a reload. The add item is hidden once five
 * contacts exist; this is rechecked on every load and when the menu is built.
 */
package com.ralvalix.pegasus.ui.emergency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.ui.emergency.add.EmergencyAddActivity
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.TextView

import javax.inject.Inject

@ActivityScoped
class EmergencyFragment @Inject constructor() : AppFragment2<EmergencyViewModel>() {

    companion object {
        /**
         * Shared by the add action and the adapter's edit callback, so onActivityResult handles
         * returns from both screens with one check.
         */
        private const val REQUEST_CODE_ADD = 12221
    }

    private var menuAdd: MenuItem? = null
    /**
     * The adapter holds this same list instance, so the list is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private val emergencyContacts = mutableListOf<EmergencyContact>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        view.findViewById<TextView>(R.id.tvDescription).text =
            getString(R.string.emergency_description, presenter!!.getFleetName())
        initRecyclerView()
        presenter!!.contactsSuccess.observe(this, Observer { result ->
            val currentView = this@EmergencyFragment.view!!
            currentView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContact).isRefreshing = false
            // A null result, as from a failed load, and an empty result both leave the list empty;
            // a three-item result replaces whatever was shown with those three.
            if (result != null && result.isNotEmpty()) {
                emergencyContacts.clear()
                emergencyContacts.addAll(result)
            } else {
                emergencyContacts.clear()
            }
            // menuAdd may still be null if the menu hasn't been built yet; onCreateOptionsMenu
            // runs the same check once it exists.
            enableActionAdd()
            currentView.findViewById<RecyclerView>(R.id.rvContacts).adapter?.notifyDataSetChanged()
        })
        presenter!!.getContacts()

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContact)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The spinner is cleared right away, and the observer clears it again when the
                    // new result arrives.
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContact).isRefreshing =
                        false
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContact).setColorSchemeResources(
                        R.color.colorPrimary,
                        R.color.colorPrimary,
                        R.color.colorPrimary
                    )
                    presenter!!.getContacts()
                }
            })
    }

    override fun getDefaultLayout(): Int {
        return R.layout.emergency_frag
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.action_add, menu)

        menuAdd = menu.findItem(R.id.actionAdd)
        enableActionAdd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionAdd -> {
                onAddClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onAddClick() {
        val intent = Intent(context, EmergencyAddActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_ADD)
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rvContacts).apply {
            layoutManager = CustomLayoutManager(context)
            // The click callback forwards its value to EmergencyAddActivity.getIntent under the
            // same request code, so a saved edit also reloads the list.
            adapter =
                EmergencyAdapter(emergencyContacts) {
                    this@EmergencyFragment.startActivityForResult(
                        EmergencyAddActivity.getIntent(
                            context,
                            it
                        ), REQUEST_CODE_ADD
                    )
                }
        }
    }

    // Adding is only offered while fewer than five contacts exist
    private fun enableActionAdd() {
        menuAdd?.isVisible = emergencyContacts.size < 5
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the current list untouched.
        if (requestCode == REQUEST_CODE_ADD && resultCode == Activity.RESULT_OK) presenter!!.getContacts()
    }
}
