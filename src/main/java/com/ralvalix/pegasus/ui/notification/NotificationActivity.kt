/*
 * Hosts the notification screen: it gives AppActivity2 its layout and view-model class, then
 * places the injected NotificationFragment into contentFrame once. getIntent builds the launch
 * intent carrying an inbox id, which NotificationModule reads back.
 */
package com.ralvalix.pegasus.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.replaceFragmentInActivity

import dagger.Lazy

import javax.inject.Inject

class NotificationActivity : AppActivity2<NotificationViewModel>() {
    companion object {
        const val NEW_INBOX = "new_inbox"
        /**
         * The literal key "inboxId" must match the one read in NotificationModule.inboxContentId.
         */
        fun getIntent(context: Context, id: String): Intent {
            return Intent(context, NotificationActivity::class.java).putExtra("inboxId", id)
        }
    }

    @Inject
    @JvmField
    var notificationFragment: Lazy<NotificationFragment>? = null

    override fun getDefaultLayout(): Int = R.layout.notification_act

    override fun getViewModel(): Class<NotificationViewModel> = NotificationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips adding when the frame already holds a fragment, as after recreation when the
        // fragment manager restores it, so no second copy is stacked.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragmentInActivity(notificationFragment?.get() as Fragment, R.id.contentFrame)
        }
    }

}
