/*
 * Hosts the company-ID screen by giving its base class the layout and view model class, then
 * placing the injected CorporateFragment into contentFrame.
 */
package com.ralvalix.pegasus.ui.corporate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class CorporateActivity : AppActivity2<CorporateViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<CorporateFragment>? = null

    override fun getDefaultLayout(): Int {
        return R.layout.corporate_act
    }

    override fun getViewModel(): Class<CorporateViewModel> {
        return CorporateViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment here, so the
        // injected one is used only when the frame is empty.
        var corporateFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (corporateFragment == null) {
            corporateFragment = lazy?.get() as Fragment
            replaceFragmentInActivity(corporateFragment, R.id.contentFrame)
        }
    }
}
