/*
 * Hosts the profile screen, with ProfileViewModel as its view model and the profile_act layout. It
 * puts an injected ProfileFragment into the contentFrame container. The fragment is resolved
 * lazily and added only when the container is empty.
 */
package com.ralvalix.pegasus.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

class ProfileActivity : AppActivity2<ProfileViewModel>() {

    companion object {
        fun getIntent(context: Context): Intent
                = Intent(context, ProfileActivity::class.java)
    }

    override fun getDefaultLayout(): Int = R.layout.profile_act

    override fun getViewModel(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    @Inject
    @JvmField
    var lazy: Lazy<ProfileFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checking the container first keeps a fragment restored after recreation from being
        // replaced by a second instance.
        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fragment == null) {
            fragment = lazy?.get() as Fragment
            replaceFragmentInActivity(fragment, R.id.contentFrame)
        }
    }
}
