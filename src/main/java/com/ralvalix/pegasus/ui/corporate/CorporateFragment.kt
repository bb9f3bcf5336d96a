/*
 * Lets the user enter a company ID and submit it with the Next menu action to
 * CorporateViewModel.checkCompany. Next starts disabled when the menu is created and follows
 * whether the field has text. A success event opens CorporateInfoActivity with the returned
 * company and closes this activity, and a failure event carries a status code that picks a dialog
 * or a toast.
 */
package com.ralvalix.pegasus.ui.corporate

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.EditText
import javax.inject.Inject

@ActivityScoped
class CorporateFragment @Inject constructor(): AppFragment2<CorporateViewModel>() {
    /**
     * Null until onCreateOptionsMenu runs, so the text listener's update is skipped before then.
     */
    private var btnNext: MenuItem? = null
    override fun getDefaultLayout(): Int {
        return R.layout.corporate_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment and no Next action appears.
        setHasOptionsMenu(true)
        setTitle(getString(R.string.corporate_info))
        // Enables Next only while the field is non-empty, so deleting the last character disables
        // it again.
        requireView().findViewById<EditText>(R.id.edtCompanyID).addTextChange {
            btnNext?.isEnabled = it.isNotEmpty()
        }
        presenter?.apply {
            checkCompanyObservable.observe(this@CorporateFragment,  object : Observer<CompanyResponse> {
                override fun onChanged(it: CompanyResponse?) {
                    if (it != null) {
                        startActivity(CorporateInfoActivity.getIntent(requireContext(),null,it))
                        // Finishing this activity means going back from the info screen does not
                        // return to the ID entry.
                        activity?.finish()
                    }
                }
            })
            // 404 means the company ID was not found and shows a dialog. Any other HTTP code, or 0
            // for a failure without one, shows the server-unavailable toast.
            checkCompanyFailObservable.observe(this@CorporateFragment,  object : Observer<Int> {
                override fun onChanged(it: Int?) {
                    if (it != null) {
                        if (it == 404) {
                            showMessage(requireActivity(), R.string.error_corporate_invalid)
                        } else {
                            activity?.showToastRed(R.string.error_server_unavailable, false)
                        }
                    }
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_next,menu)
        btnNext = menu.findItem(R.id.actionNext)
        btnNext?.isEnabled = false
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.actionNext -> {
                val companyID = requireView().findViewById<EditText>(R.id.edtCompanyID).text.toString().trim()
                // The ID is trimmed first, so leading or trailing spaces are not sent.
                presenter!!.checkCompany(companyID)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
