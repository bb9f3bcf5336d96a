/*
 * Shows ServerFragment in the content frame. The fragment comes from an injected Lazy, so it is
 * built only when first requested.
 */
package com.ralvalix.pegasus.ui.server

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import javax.inject.Inject

/**
 * Test tool: hosts ServerFragment, which points the app at another backend environment.
 */
class ServerActivity : AppActivity2<ServerViewModel>() {

    /**
     * Set by ServerActivity_MembersInjector before onCreate runs. It stays null until then.
     */
    @Inject
    @JvmField
    var lazy: Lazy<ServerFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.server_act

    override fun getViewModel(): Class<ServerViewModel> = ServerViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when the frame is empty. After recreation the restored
        // fragment is kept, and lazy is never resolved.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(lazy?.get() as Fragment, R.id.contentFrame)
        }
    }
}
