/*
 * Runs the profile screen: it wires taps on the profile rows to screens or view-model calls, uses
 * view-model flags to show or hide the provider, corporate and tip sections, and reacts to
 * LiveData results from the view model (here named presenter). Switching provider is a round trip:
 * tapping the provider row requests groups, groupObservable fills a sorted list into a bottom
 * sheet and shows the Save menu item, a row tap records selectedModel and enables Save, and Save
 * calls switchProvider, whose success posts UpdateMenuEvent and closes the activity. listGroup,
 * mAdapter, selectedModel, btnSave and behavior are shared across these steps. Collapsing the
 * sheet resets the screen through back().
 */
package com.ralvalix.pegasus.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.AvisFleetModel
import com.ralvalix.pegasus.data.model.PersonalInfo
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.event.UpdateMenuEvent
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.ui.corporate.CorporateActivity
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity
import com.ralvalix.pegasus.ui.places.PlacesActivity
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.util.MyRecyclerViewItemClickListener
import com.ralvalix.pegasus.util.addCallBack
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBuilder
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.mivitra.lib.ui.TextView
import com.squareup.otto.Subscribe

import java.util.Locale

import javax.inject.Inject

@ActivityScoped
class ProfileFragment @Inject constructor(): AppFragment2<ProfileViewModel>(),
    MyRecyclerViewItemClickListener.OnItemClickListener {
    /**
     * Kept so the updateTipObservable handler can close the dialog once the server confirms the
     * new tip; replaced each time the dialog opens.
     */
    private var tipDialog : AlertDialog? = null
    /**
     * Captured in initProviders from the sheet's layout params; stays null if that behavior is not
     * a QUpBottomSheetBehavior, and then expanding is a no-op and back() reports false.
     */
    private var behavior : QUpBottomSheetBehavior<*>? = null
    /**
     * The same list instance is handed to ProfileListGroupAdapter, so clearing, refilling or
     * changing flags here is what the adapter shows after notifyDataSetChanged.
     */
    private val listGroup: MutableList<AvisFleetModel> = mutableListOf()
    private var mAdapter: ProfileListGroupAdapter? = null
    /**
     * Null until onCreateOptionsMenu runs, which is why every use goes through a safe call.
     */
    private var btnSave : MenuItem? = null
    /**
     * Set only in onItemClick; Save and the register retries read its fleetId with a non-null
     * assertion.
     */
    var selectedModel: AvisFleetModel? = null

    override fun getDefaultLayout() = R.layout.profile_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this onCreateOptionsMenu is not called and btnSave never exists.
        setHasOptionsMenu(true)
        requireView().findViewById<TextView>(R.id.tvCorporateInfo).addOnClick {
            onCorporateClick()
        }
        requireView().findViewById<ConstraintLayout>(com.ralvalix.pegasus.R.id.ctlPersonalInfo).addOnClick {
            onPersonalInfoClick()
        }

        requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvYourPlace).addOnClick {
            startActivity(Intent(activity, PlacesActivity::class.java))
        }

        requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvLogout).addOnClick {
            presenter!!.logout(context!!)

        }

        requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvDefaultTip).addOnClick {
            showDialogSetTip()
        }

        // init closes the activity when there is no user info, so the sections are laid out before
        // any observer fires.
        init(presenter?.userInfo)
        // Must run before the group list can arrive so the sheet behavior is known when
        // initListGroups expands it.
        initProviders()

        // Observers are tied to viewLifecycleOwner so they stop delivering once the view is
        // destroyed.
        presenter!!.logoutObservable.observe(viewLifecycleOwner, Observer{
            logoutOK()
        })

        // A null tip is ignored; a value such as 15 is shown as "15%", the tip dialog is closed
        // and a confirmation toast appears.
        presenter!!.updateTipObservable.observe(viewLifecycleOwner, Observer { tip ->
            tip?.let {
                requireView().findViewById<TextView>(R.id.tvTipValue).text = "$it%"
                tipDialog?.cancel()
                activity?.let {
                    showToastBlue(it, R.string.update_tip_ok,false)
                }
            }
        })

        // When the traveller already has corporate info, the info screen opens with the response;
        // otherwise the user is sent to CorporateActivity.
        presenter!!.travelerInfoObservable.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                if (it.corporateInfo != null) {
                    startActivity(
                        CorporateInfoActivity.getIntent(
                            context!!,
                            it, null
                        )
                    )
                } else {
                    startActivity(Intent(activity, CorporateActivity::class.java))

                }

            }

        })

        // Any non-null value opens CorporateActivity; the value itself is not read.
        presenter!!.travelerIsRemovedObservable.observe(viewLifecycleOwner, Observer { type ->
            type?.let {
                startActivity(
                    Intent(
                        activity,
                        CorporateActivity::class.java
                    ))
            }
        })

        // A null or empty group list is treated as the feature being unavailable and the sheet is
        // not opened.
        presenter!!.groupObservable.observe(viewLifecycleOwner, Observer {
            if (it != null && it.isNotEmpty()) {
                initListGroups(it)
            } else {
                activity?.let {activity ->
                    showToastRed(activity,R.string.feature_not_available,false)
                }
            }
        })

        // Only true acts; the bus event lets subscribers refresh their menus before this activity
        // finishes.
        presenter!!.switchOkObserver.observe(viewLifecycleOwner, Observer {enable ->
            if (enable == true) {
                bus.post(UpdateMenuEvent())
                activity?.let {activity ->
                    showToastBlue(activity,R.string.switch_provider_success,true)
                }
                activity?.finish()

            }
        })

        presenter!!.registerMsgObserver.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                activity?.let { activity ->
                    showToastRed(activity, it, true)
                }
            }
        })

        // Result codes: -1 offers a retry dialog that calls register again with the selected
        // fleetId, 0, 6 and 12 map to specific error toasts, 14 calls register again at once
        // without asking, and any other value or null shows the server-unavailable toast. A
        // retried call reports back through this same observer.
        presenter!!.registerObserver.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it == -1) {
                    activity?.let {
                        showMessageConfirm(it, R.string.error_connection, R.string.cancel, R.string.try_again) {
                            presenter!!.register(context!!, selectedModel?.fleetId!!)
                        }
                    }
                } else if (it == 0) {
                    activity?.let {
                        showToastRed(it, R.string.switch_provider_error, false)
                    }
                } else if (it == 6) {
                    activity?.let {
                        showToastRed(it, R.string.error_server_maintenance, false)
                    }
                } else if (it == 12) {
                    activity?.let {
                        showToastRed(it, R.string.error_fleet_inactive, false)
                    }
                } else if (it == 14) {
                    presenter!!.register(context!!, selectedModel?.fleetId!!)
                } else {
                    activity?.let {
                        showToastRed(it, R.string.error_server_unavailable, false)

                    }
                }
            } else {
                activity?.let {
                    showToastRed(it, R.string.error_server_unavailable, false)
                }

            }
        })

    }

    /**
     * Shows Save, expands the sheet and sets the title before filling the list. Sorting lowercases
     * with Locale.US, so "beta" and "Alpha" come out as "Alpha", "beta"; every name is asserted
     * non-null.
     */
    private fun initListGroups(listAvisFleet: List<AvisFleetModel>) {
        btnSave?.isVisible = true
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setTitle(getString(R.string.switch_provider))
        val data = listAvisFleet.sortedBy {
            it.name!!.toLowerCase(Locale.US)
        }.toMutableList()
        listGroup.clear()
        // Here the current fleet is matched with exact equality, while onItemClick compares fleet
        // ids ignoring case.
        data.forEach {model ->
            if (model.fleetId == presenter!!.fleetId) {
                model.isCurrentFleet = true
            }
        }

        listGroup.addAll(data)
        val rvProvider = requireView().findViewById<RecyclerView>(R.id.rvProvider)
        // A new layout manager, adapter and touch listener are created on each call.
        rvProvider.layoutManager = CustomLayoutManager(rvProvider.context)

        mAdapter = ProfileListGroupAdapter(listGroup,presenter!!.fleetId)
        rvProvider.adapter = mAdapter
        val recyclerViewClickListener = MyRecyclerViewItemClickListener(
            rvProvider.context,
            this, rvProvider
        )
        rvProvider.addOnItemTouchListener(recyclerViewClickListener)
    }

    /**
     * The click listener reports -1 when no row is under the touch; that is ignored.
     */
    override fun onItemClick(view: View, position: Int) {
        if (position == -1)
            return

        selectedModel = listGroup[position]
        // Save is enabled only when the tapped fleet differs from the current one ignoring case,
        // so tapping the current fleet disables it again.
        btnSave?.isEnabled = !selectedModel!!.fleetId.equals(presenter!!.fleetId,true)
        // Moves the isCurrentFleet flag to the tapped row only, so exactly one row stays highlighted
        // as the pending choice.
        for (i in listGroup.indices) {
            if (i == position)
                listGroup[i].isCurrentFleet = true
            else
                listGroup[i].isCurrentFleet = false
        }
        mAdapter?.notifyDataSetChanged()

    }

    override fun onItemLongClick(view: View, position: Int) {

    }

    /**
     * Also re-run when a PersonalInfo bus event arrives, which re-attaches the provider click
     * handler.
     */
    private fun init(userInfo: UserInfo?) {
        if (userInfo == null){
            activity?.finish()
            return
        }

        // Provider rows show only when syncPaxModel exists with enable true; an empty fleetName
        // leaves the existing text in place.
        if (presenter!!.syncPaxModel?.enable == true) {
            visibility(requireView().findViewById<TextView>(R.id.tvProviderInfo))
            visibility(requireView().findViewById<TextView>(R.id.tvProviderName))
            visibility(requireView().findViewById<View>(R.id.view3))

            val fleetName = presenter!!.fleetName
            if (!fleetName.isNullOrEmpty()) {
                requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvProviderName).text = fleetName

            }

            requireView().findViewById<TextView>(R.id.tvProviderInfo).addOnClick {
                presenter!!.getGroupByAppId()

            }

        }else {
            gone(requireView().findViewById<TextView>(R.id.tvProviderInfo))
            gone(requireView().findViewById<TextView>(R.id.tvProviderName))
            gone(requireView().findViewById<View>(R.id.view3))

        }

        if (presenter!!.isShowCorporate) {
            visibility(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvCorporateInfo))

        }else {
            gone(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvCorporateInfo))

        }

        if (presenter!!.isTipActive) {
            visibility(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvDefaultTip))
            visibility(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvTipValue))
            // The stored tip is shown with a percent sign, e.g. 10 becomes "10%".
            requireView().findViewById<TextView>(R.id.tvTipValue).text = "${presenter!!.tip}%"
        }else {
            gone(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvDefaultTip))
            gone(requireView().findViewById<TextView>(com.ralvalix.pegasus.R.id.tvTipValue))
        }
    }

    /**
     * Here btnSave is the dialog's own button, not the menu item field. The field is prefilled
     * only for a tip above zero, with the cursor at the end. Save is enabled for non-empty text at
     * most 100 that differs from the current tip: with a current tip of 10, "10" and "150" disable
     * it and "15" enables it. The dialog stays open until updateTipObservable confirms.
     */
    private fun showDialogSetTip() {
        activity?.let {
            val mBuilder = it.getBuilder()
            val mView = layoutInflater.inflate(R.layout.set_tip_dialog, null)
            val edtTipInTip = mView.findViewById(R.id.edtTipValue) as EditText
            val btnSave = mView.findViewById(R.id.btnSave) as Button
            val btnCancel = mView.findViewById(com.mivitra.autoaide.R.id.btnCancel) as Button
            mBuilder.setView(mView)

            tipDialog = mBuilder.create()
            val currentTip = presenter!!.tip
            edtTipInTip.setText(if (currentTip > 0) "$currentTip" else "")
            edtTipInTip.setSelection(edtTipInTip.text.length)
            edtTipInTip.addTextChange {tip ->
                btnSave.isEnabled = tip.isNotEmpty() && tip.toInt() <= 100 && tip.toInt() != currentTip
            }

            btnSave.addOnClick {
                presenter!!.updateTipToServer(edtTipInTip.text.toString().toInt())
            }

            btnCancel.addOnClick {
                hideKeyboard()
                tipDialog?.cancel()
            }
            showKeyboard(edtTipInTip)
            tipDialog?.show()
        }


    }

    /**
     * The sheet's behavior is read from its CoordinatorLayout params. When the sheet collapses,
     * back() restores the title and hides Save, then the list and adapter are dropped so the next
     * open rebuilds them; any exception there is ignored.
     */
    private fun initProviders() {
        val ctlTool = requireView().findViewById<ConstraintLayout>(R.id.llProviderParent)
        val params = ctlTool.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        (behavior as? QUpBottomSheetBehavior<*>)?.let {
            this.behavior = it
            addCallBack(it) { state ->
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    try {
                        back()
                        listGroup.clear()
                        mAdapter = null
                    } catch (e: Throwable) {
                        // Errors while closing the provider sheet are ignored
                    }
                }
            }

        }
    }

    /**
     * Returns true only when the sheet was expanded and is now being collapsed; the title reset
     * and hiding Save happen in either case.
     */
    override fun back(): Boolean {
        val isExpanded = behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED

        if (isExpanded) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setTitle(getString(R.string.profile))
        btnSave?.isVisible = false
        return  isExpanded
    }

    private fun onPersonalInfoClick() {
        startActivity(Intent(activity, PersonalInfoActivity::class.java))
    }

    /**
     * With a corporate id the traveller info is fetched and handled by travelerInfoObservable;
     * without one the user goes straight to CorporateActivity.
     */
    private fun onCorporateClick() {
        if (presenter!!.corporateId.isNotEmpty()) {
            presenter!!.getTravellerInfo()
        } else {
            startActivity(Intent(activity, CorporateActivity::class.java))
        }
    }

    /**
     * Cancels notifications and stops both background services before opening sign-in;
     * finishAffinity then closes this task's activities so back does not return to the profile.
     */
    private fun logoutOK() {
        cancelNotification()
        activity?.let {
            it.stopService(Intent(it, QUpService::class.java))
            QUpVoipImpl.stopService(it)
            startActivity(SignInActivity.getIntent(it))
            it.finishAffinity()

        }
    }

    /**
     * Receives PersonalInfo events from the bus and redraws the sections from the current user
     * info.
     */
    @Subscribe
    fun updateInfoEvent(event: PersonalInfo) {
        init(presenter!!.userInfo)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.action_save, menu)
        btnSave = menu.findItem(R.id.actionSave)
        // Save starts hidden and disabled; initListGroups shows it and onItemClick enables it.
        btnSave?.isVisible =false
        btnSave?.isEnabled = false
    }

    /**
     * Save sends the selected fleetId to switchProvider; the outcome comes back through the view
     * model's observables.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSave)
            presenter!!.switchProvider(context!!, selectedModel?.fleetId!!)
        return super.onOptionsItemSelected(item)
    }
}
