/*
 * Takes the user to sign-in once a fleet code passes the presenter's check, whether the code is
 * typed or picked from a list of groups. On view creation it wires the continue button, registers
 * observers on the presenter's fleet, group and failure LiveData, then asks for the groups. A
 * non-empty group list hides the text field and shows a picker dialog; the chosen group's fleetId
 * is written into the hidden field, and the continue button always sends that field's text to
 * checkFleetInfo.
 */
package com.ralvalix.pegasus.ui.fleet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class FleetFragment @Inject constructor() : AppFragment2<FleetViewModel>() {

    /**
     * The list is filled in place by the group observer and shared with the picker dialog's
     * adapter, so every dialog shows the latest load.
     */
    val groups = mutableListOf<AvisFleetModel>()

    private var rvGroups: RecyclerView? = null

    /**
     * Kept in a field so the adapter's click callback, built before the dialog is created, can
     * close it when it later runs.
     */
    private var groupDialog: AlertDialog? = null

    override fun getDefaultLayout() = R.layout.fleetcode_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled(false)

        requireView().findViewById<FloatingActionButton>(R.id.btnContinueFleet).addOnClick { onContinueClick() }

        // The button starts disabled; the watcher below enables it only when the trimmed text is
        // non-empty, so input of only spaces keeps it off.
        requireView().findViewById<FloatingActionButton>(R.id.btnContinueFleet).isEnabled = false

        requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).addTextChange {
            requireView().findViewById<FloatingActionButton>(R.id.btnContinueFleet).isEnabled = it.trim().isNotEmpty()
        }

        val owner = this

        // A code of 0 means the fleet check passed and leads to sign-in; any other code is shown
        // in a red toast through showMsgError.
        presenter!!.fleetObservable.observe(owner, Observer { checkCode ->
            if (checkCode != null && checkCode == 0)
                checkFleetOK()
            else
                showMsgError(checkCode!!)
        })

        presenter!!.groupObservable.observe(owner, Observer {
            // Null means the load failed and offers a retry; a non-empty list switches to picking
            // a group; an empty list falls back to typing the code with the keyboard shown.
            if (it == null) showDialogError()
            else if (it.isNotEmpty()) {
                groups.clear()
                // Lowercasing with Locale.US keeps the order case-insensitive and independent of
                // the device locale, so "beta" and "Alpha" sort as "Alpha", "beta".
                groups.addAll(it.sortedBy { group -> group.name!!.lowercase(Locale.US) })

                requireView().findViewById<ImageView>(R.id.imvNext).visibility()
                requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).isEnabled = false
                hideKeyboard()
                requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).gone()
                requireView().findViewById<AppCompatTextView>(R.id.tvSelectFleet).visibility()
                requireView().findViewById<AppCompatTextView>(R.id.tvSelectFleet).addOnClick { showGroupDialog() }
            } else {
                requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).isEnabled = true
                showKeyboard(requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode))
                requireView().findViewById<ImageView>(R.id.imvNext).gone()
                requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).visibility()
                requireView().findViewById<AppCompatTextView>(R.id.tvSelectFleet).gone()
            }
        })
        presenter!!.groupFailedObservable.observe(owner, Observer {
            showDialogError()
        })

        // The load is started only after all observers are registered, so its result is delivered
        // to them.
        presenter!!.getGroupByAppId()
    }

    fun showGroupDialog() {
        // Returns without showing anything when the fragment is no longer attached to an activity.
        val mContext = activity ?: return
        val builder = mContext.getBuilder()
        val layout = layoutInflater.inflate(R.layout.group_dialog, null)
        val btnOk = layout.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        rvGroups = layout.findViewById(R.id.rvGroups)
        rvGroups?.apply {
            layoutManager = CustomLayoutManager(context)
            adapter = ListGroupAdapter(groups) {
                // The hidden field keeps the chosen fleetId because onContinueClick reads the code
                // from it.
                requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).setText(it.fleetId)
                requireView().findViewById<AppCompatTextView>(R.id.tvSelectFleet).text = it.name
                groupDialog?.cancel()
            }
        }
        builder.setView(layout)
        // With cancelling off, the dialog closes only through btnCancel or by picking a group.
        builder.setCancelable(false)
        groupDialog = builder.create()
        btnOk.addOnClick {
            groupDialog?.cancel()
        }
        groupDialog?.show()
    }

    private fun showMsgError(message: Int) {
        val mContext = activity ?: return
        mContext.showToastRed(message, false)
    }

    private fun checkFleetOK() {
        val mContext = activity ?: return
        startActivity(SignInActivity.getIntent(mContext))
        // The activity is finished so going back from sign-in does not return to this screen.
        mContext.finish()
    }

    private fun onContinueClick() {
        presenter!!.checkFleetInfo(requireView().findViewById<AppCompatEditText>(R.id.edtFleetCode).text.toString())
    }

    fun showDialogError() {
        val mContext = activity ?: return
        val builder = mContext.getBuilder()
        val layout = layoutInflater.inflate(R.layout.dialog_server_error, null)
        val btnOk = layout.findViewById<TextView>(R.id.tvTryAgain)
        builder.setView(layout)
        val dialog = builder.create()
        btnOk.addOnClick {
            // The retry's result arrives again through the group and failure observers, which may
            // open this dialog anew.
            presenter!!.getGroupByAppId()
            dialog.cancel()
        }
        dialog?.show()
    }
}
