/*
 * Lets a traveler view, edit, save or remove their corporate details. The data comes from one of
 * two injected models: a chosen company (the form opens editable) or an existing traveler profile
 * (the form opens read-only, with a status label). The title, button states and field contents are
 * set from onCreateOptionsMenu, because they need the Save and Edit menu items. Every text change
 * re-runs checkEnable, which turns Save on or off based on the email fields. Save and remove send
 * maps to the presenter, and the two observers set up in onViewCreated handle the results.
 */
package com.ralvalix.pegasus.ui.corporate.info

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.CorporateInfo
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.ui.corporate.CorporateActivity
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import kotlinx.android.synthetic.main.corporate_info_frag.view.*
import java.util.HashMap
import javax.inject.Inject

@ActivityScoped
class CorporateInfoFragment @Inject constructor() :
        AppFragment2<CorporateInfoViewModel>() {

    /**
     * Null until onCreateOptionsMenu runs, so every use goes through a null check or a safe call
     * and does nothing before the menu exists.
     */
    private var btnSave: MenuItem? = null
    private var btnEdit: MenuItem? = null
    /**
     * Taken from companyModel._id or from passengerInfo.corporateId, and sent as "corporateId" by
     * both save and remove; stays empty if neither model gives it a value.
     */
    private var savedCorporateID: String = ""
    /**
     * Set only by the Edit action; it picks which success message registerTravellerObservable
     * shows.
     */
    private var isUpdate: Boolean = false
    /**
     * True only when the data came from travelerInfoModel; back() then skips opening
     * CorporateActivity.
     */
    private var fromProfile: Boolean = false

    /**
     * When both are injected, companyModel takes precedence in checkStatusAndInfo.
     */
    @Inject @JvmField var companyModel: CompanyResponse? = null
    @Inject @JvmField var travelerInfoModel: TravelerInfoResponse? = null

    override fun getDefaultLayout(): Int {
        return R.layout.corporate_info_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The same presenter flag also decides in checkEnable whether the manager email counts
        // toward enabling Save.
        if (presenter!!.isShowAdvanceInfo()) {
            visibility(requireView().ctlAdvanceInfo)
        }
        else {
            gone(requireView().ctlAdvanceInfo)
        }
        // setText calls in setValueCorporate also fire these listeners, so Save is re-evaluated
        // after the fields are filled.
        addTextChange(requireView().edtAssistantEmail) { checkEnable() }
        addTextChange(requireView().edtJobManager) { checkEnable() }
        addTextChange(requireView().edtDepartment) { checkEnable() }
        addTextChange(requireView().edtCorpDivision) { checkEnable() }
        addTextChange(requireView().edtManagerName) { checkEnable() }
        addTextChange(requireView()!!.edtManagerMail) { checkEnable() }
        addTextChange(requireView()!!.edtCostCenter) { checkEnable() }
        addTextChange(requireView()!!.edtCorpId) { checkEnable() }
        addTextChange(requireView()!!.edtCorpPO) { checkEnable() }


        presenter?.apply {
            // Only a non-null result counts as success; the activity finishes when the message is
            // dismissed.
            registerTravellerObservable.observe(this@CorporateInfoFragment, Observer {
                if (it != null) {
                    val messageID = if (isUpdate) R.string.corporate_save_success
                    else R.string.corporate_add_success
                    showMessage(activity!!, messageID) {
                        activity?.finish()
                    }
                }
            })
            // Only the value 1 keeps the screen open with a conflict toast; any other value, null
            // included, finishes the activity.
            removeTravellerObservable.observe(this@CorporateInfoFragment, Observer {
                if(it==1){
                    activity?.showToastRed(R.string.error_corporate_confict, false)
                }
                else{
                    activity?.finish()
                }
            })
        }

        addOnClick(requireView()!!.tvRemove){
            onRemoveClick()
        }
    }

    /**
     * Company branch: title from the company name, all fields editable, Save shown and Edit
     * hidden. Profile branch: fields locked, and setValueCorporate decides the buttons. If both
     * models are null, nothing changes and savedCorporateID stays empty.
     */
    private fun checkStatusAndInfo() {
        if (companyModel != null) {
            setTitle(companyModel!!.companyInfo?.name!!)
            savedCorporateID = companyModel!!._id!!
            enableEditText(true)
            if (btnSave != null) {
                btnSave?.isVisible = true
            }
            if (btnEdit != null) {
                btnEdit?.isVisible = false
            }
            fromProfile = false
        } else if (travelerInfoModel != null) {
            // A profile without corporateInfo leaves the title, fields and fromProfile untouched.
            if (travelerInfoModel!!.corporateInfo != null) {
                setTitle(travelerInfoModel!!.corporateInfo?.name!!)
                enableEditText(false)
                setValueCorporate(travelerInfoModel!!.corporateInfo!!)
                savedCorporateID = travelerInfoModel!!.passengerInfo?.corporateId!!
                fromProfile = true
            }
        }
    }

    /**
     * The status picks the label and buttons. 1 (in review) and 0 (inactive) show an enabled Edit
     * and the remove link; 2 (active) shows Edit and hides the remove link. Any other value blanks
     * the label and leaves the buttons as they were.
     */
    private fun setValueCorporate(model: CorporateInfo) {
        visibility(requireView().tvStatus)
        when (model.status) {
            1 -> {
                requireView()!!.tvStatus.text = getString(R.string.inreview)
                requireView()!!.tvStatus.setTextColor(Color.parseColor("#E09134"))
                if (btnSave != null) {
                    btnSave?.isVisible = false
                }
                if (btnEdit != null) {
                    btnEdit?.isVisible = true
                    btnEdit?.isEnabled = true
                }
                visibility(requireView().tvRemove)
            }
            2 -> {
                requireView()!!.tvStatus.text = getString(R.string.active)
                requireView()!!.tvStatus.setTextColor(Color.parseColor("#6BA560"))

                if (btnSave != null) {
                    btnSave?.isVisible = false
                }
                if (btnEdit != null) {
                    btnEdit?.isVisible = true
                }
                gone(requireView().tvRemove)
            }
            0 -> {
                requireView()!!.tvStatus.text = getString(R.string.inactive)
                requireView()!!.tvStatus.setTextColor(Color.parseColor("#D64424"))
                if (btnSave != null) {
                    btnSave?.isVisible = false
                }

                if (btnEdit != null) {
                    btnEdit?.isVisible = true
                    btnEdit?.isEnabled = true

                }
                visibility(requireView().tvRemove)
            }
            else -> {
                requireView()!!.tvStatus.text = ""
            }
        }
        // These fields are still disabled here; they become editable only through onEditClick.
        requireView()!!.edtAssistantEmail.setText(model.assistantEmail)
        requireView()!!.edtJobManager.setText(model.title)
        requireView()!!.edtDepartment.setText(model.department)
        requireView()!!.edtCorpDivision.setText(model.corpDivision)
        requireView()!!.edtManagerName.setText(model.managerName)
        requireView()!!.edtManagerMail.setText(model.managerEmail)
        requireView()!!.edtCostCenter.setText(model.costCentre)
        requireView()!!.edtCorpId.setText(model.corpId)
        requireView()!!.edtCorpPO.setText(model.corpPO)
    }

    /**
     * All nine inputs are switched together; no field is enabled on its own.
     */
    private fun enableEditText(isEnable: Boolean) {
        requireView()!!.edtAssistantEmail.isEnabled=isEnable
        requireView()!!.edtJobManager.isEnabled=isEnable
        requireView()!!.edtDepartment.isEnabled=isEnable
        requireView()!!.edtCorpDivision.isEnabled=isEnable
        requireView()!!.edtManagerName.isEnabled=isEnable
        requireView()!!.edtManagerMail.isEnabled=isEnable
        requireView()!!.edtCostCenter.isEnabled=isEnable
        requireView()!!.edtCorpId.isEnabled=isEnable
        requireView()!!.edtCorpPO.isEnabled=isEnable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save_edit, menu)
        // The items must be found before checkStatusAndInfo, otherwise its visibility changes
        // would be skipped; checkEnable runs last so it sees the filled fields.
        btnSave = menu.findItem(R.id.actionSave)
        btnEdit = menu.findItem(R.id.actionEdit)
        checkStatusAndInfo()
        checkEnable()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionSave -> {
                updateCorporateInfo()
            }
            R.id.actionEdit -> {
                // Set before the edit starts, so a later successful save shows the "saved" message
                // instead of the "added" one.
                isUpdate = true
                onEditClick()
            }
        }
        // Returns the superclass result even for the handled items.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Outside the profile flow, CorporateActivity is opened before the normal back handling runs.
     */
    override fun back(): Boolean {
        if(!fromProfile){
            startActivity(Intent(getActivity(), CorporateActivity::class.java))
        }
        return super.back()
    }

    /**
     * Unlocks the fields, swaps Edit for Save, re-checks Save against the current emails and
     * focuses the first field.
     */
    private fun onEditClick() {
        enableEditText(true)
        if (btnEdit != null) {
            btnEdit?.isVisible = false
        }
        if (btnSave != null) {
            btnSave?.isVisible = true
        }
        checkEnable()
        showKeyboard(requireView().edtAssistantEmail)
    }

    /**
     * Each field is trimmed and sent under its key; empty fields are sent as empty strings, and
     * fields in the hidden advanced section are still included. Success is reported through
     * registerTravellerObservable.
     */
    private fun updateCorporateInfo() {
        val params = HashMap<String, Any>()
        params["corporateId"] = savedCorporateID
        params["corpId"] = requireView().edtCorpId.text.toString().trim()
        params["costCentre"] = requireView().edtCostCenter.text.toString().trim()
        params["corpPO"] = requireView()!!.edtCorpPO.text.toString().trim()

        params["managerName"] = requireView()!!.edtManagerName.text.toString().trim()
        params["managerEmail"] = requireView()!!.edtManagerMail.text.toString().trim()
        params["assistantEmail"] = requireView()!!.edtAssistantEmail.text.toString().trim()
        params["corpDivision"] = requireView()!!.edtCorpDivision.text.toString().trim()

        params["title"] = requireView()!!.edtJobManager.text.toString().trim()
        params["department"] = requireView()!!.edtDepartment.text.toString().trim()

        presenter!!.registerTraveler(params)
    }
    /**
     * An empty email field counts as valid. For example, with the advanced section hidden, an
     * empty assistant email and a manager email the validator rejects, Save stays enabled, because
     * only the assistant email is checked.
     */
    private fun checkEnable(){
        var validateAssistant=true
        var validateManager=true
        if(!requireView()!!.edtAssistantEmail.text.isNullOrEmpty()){
            validateAssistant = EmailValidator.validate(requireView()!!.edtAssistantEmail.text.toString())
        }
        if(!requireView()!!.edtManagerMail.text.isNullOrEmpty()){
            validateManager = EmailValidator.validate(requireView()!!.edtManagerMail.text.toString())
        }
        if(!presenter!!.isShowAdvanceInfo()){
            btnSave?.isEnabled = validateAssistant
        }
        else{
            btnSave?.isEnabled = validateAssistant && validateManager
        }
    }
    /**
     * The remove request carries only savedCorporateID and is sent only after the user confirms;
     * removeTravellerObservable handles the result.
     */
    private fun onRemoveClick(){
        activity?.let {
            showMessageConfirm(it,getString(R.string.confirm_remove_corporate)){
                val params = HashMap<String, Any>()
                params["corporateId"] = savedCorporateID
                presenter!!.removeTraveler(params)
            }
        }
    }

}
