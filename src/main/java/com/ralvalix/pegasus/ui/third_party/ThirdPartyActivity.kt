/*
 * Hosts an injected ThirdPartyFragment with the up button enabled, placing it into contentFrame
 * only on first creation. getIntent packs the launch parameters into a serializable ThreeDSInfo
 * under the "TopUpGCashResponse" extra, which ThirdPartyModule reads back for injection.
 */
package com.ralvalix.pegasus.ui.third_party

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class ThirdPartyActivity : AppActivity2<ThirdPartyViewModel>() {

    @Inject
    @JvmField
    var lazy: Lazy<ThirdPartyFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.third_party_act

    companion object {
        /**
         * from defaults to 0; url and type may be null and are stored as given.
         */
        fun getIntent(context: Context, url: String?, type: String?, from: Int = 0): Intent {
            return Intent(
                context,
                ThirdPartyActivity::class.java
            ).putExtra(
                "TopUpGCashResponse",
                ThreeDSInfo(
                    from, url, type
                )
            )
        }
    }

    /**
     * Must stay Serializable because it travels as an intent extra and is read back with
     * getSerializableExtra.
     */
    data class ThreeDSInfo(
        var from: Int,
        var url: String?,
        var type: String?
    ) : Serializable

    override fun getViewModel(): Class<ThirdPartyViewModel> = ThirdPartyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled(true)

        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            val fragment = lazy?.get()
            replaceFragmentInActivity(fragment as Fragment, R.id.contentFrame)
        }
    }
}
