/*
 * Hosts the personal info screen by placing the injected PersonalInfoFragment into the
 * contentFrame container and setting the screen title, with the view model class and layout
 * supplied to the base activity.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class PersonalInfoActivity : AppActivity2<PersonalInfoViewModel>() {
    @Inject
    @JvmField
    var lazy: Lazy<PersonalInfoFragment>? = null

    override fun getViewModel(): Class<PersonalInfoViewModel> {
        return PersonalInfoViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
        return R.layout.personal_info_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the fragment itself, so a new
        // one is added only on first creation to avoid stacking two copies.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val personalFragment = lazy?.get() as Fragment
            replaceFragmentInActivity(this, personalFragment, R.id.contentFrame)
        }
        setTitle(R.string.personal_info)
    }
}
