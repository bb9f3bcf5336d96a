/*
 * Hosts one injected fragment in the contentFrame container and builds the launch intent whose two
 * serializable extras CorporateInfoModule reads back for injection.
 */
package com.ralvalix.pegasus.ui.corporate.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.CompanyResponse
import com.ralvalix.pegasus.data.network.response.TravelerInfoResponse
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class CorporateInfoActivity : AppActivity2<CorporateInfoViewModel>() {
    override fun getViewModel(): Class<CorporateInfoViewModel> = CorporateInfoViewModel::class.java

    @Inject
    lateinit var lazy: Lazy<CorporateInfoFragment>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the fragment only when the container is empty keeps the fragment restored after
        // recreation instead of stacking a second copy, and Lazy means no instance is built in
        // that case.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val fragment = lazy.get()
            replaceFragmentInActivity(
                fragment,
                R.id.contentFrame
            )
        }
    }

    override fun getDefaultLayout(): Int = R.layout.corporate_info_act

    companion object {
        fun getIntent(
            context: Context,
            model: TravelerInfoResponse?,
            modelCompany: CompanyResponse?
        ): Intent {
            val intent = Intent(context, CorporateInfoActivity::class.java)
            // These key strings must match the ones read in CorporateInfoModule; a null argument
            // is stored as a null extra and is injected as null.
            intent.putExtra("TravelerInfoResponse", model as Serializable?)
            intent.putExtra("CompanyResponse", modelCompany as Serializable?)
            return intent
        }
    }
}
