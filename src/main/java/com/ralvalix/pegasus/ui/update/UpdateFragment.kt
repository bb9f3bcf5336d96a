/*
 * Shows an app-update prompt whose values are injected from the hosting activity's intent. type
 * chooses between a forced prompt and skippable ones, and it also decides where declining leads.
 * The prompt has update, remind-later and no-thanks buttons. Updating opens the target app if it
 * is installed and otherwise its store page. Declining goes on to the home or profile-edit screen,
 * and type is saved across recreation so this choice survives.
 */
package com.ralvalix.pegasus.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.TextView
import javax.inject.Inject

@ActivityScoped
class UpdateFragment @Inject constructor() : AppFragment2<UpdateViewModel>() {
    override fun getDefaultLayout(): Int {
        return R.layout.update_frag
    }

    @JvmField
    @field:Inject
    var whatIsNew: ArrayList<String>? = null

    @JvmField
    @field:Inject
    var type = 0

    @JvmField
    @field:Inject
    var packageId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation type comes back from the bundle under the same FROM key. A missing value
        // reads as 0, which is FORCE_UPDATE.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(UpdateActivity.FROM, 0)
        }
        requireView().findViewById<Button>(R.id.btnRemindLater).addOnClick { onRemindClick() }
        requireView().findViewById<Button>(R.id.btnNoThank).addOnClick { onNoThanks() }
        requireView().findViewById<Button>(R.id.btnUpdateNow).addOnClick { onUpdateNowClick() }
        // The "what's new" heading is hidden when there is nothing to list.
        if (whatIsNew == null || whatIsNew!!.isEmpty()) {
            requireView().findViewById<TextView>(R.id.lbWhatIsNew).gone()
        }
        val tv = requireView().findViewById<TextView>(R.id.tv_WhatIsNew)
        // Each entry gets a "- " prefix and one line of its own. For example, ["Fixes", "Speed"]
        // becomes "- Fixes\n- Speed". A null list sets null text.
        tv.text = whatIsNew?.joinToString("\n") { String.format("- %s", it) }

        // A forced update hides both ways of skipping, leaving only the update button, and swaps
        // in the forced-update message.
        if (type == FORCE_UPDATE) {
            requireView().findViewById<Button>(R.id.btnRemindLater).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnNoThank).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvUpdate)
                .text = getString(R.string.update_message_force)
        }
        setDisplayHomeAsUpEnabled(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(UpdateActivity.FROM, type)
        super.onSaveInstanceState(outState)
    }

    private fun onNoThanks() {
        // The presenter records the refusal before navigating, while remind-later navigates
        // without recording anything.
        presenter!!.noThanksClick()
        handelNoUpdate(presenter!!.getUserInfo())
    }

    /**
     * The app is launched by its trimmed package id when a launch intent exists. If there is none,
     * or starting it throws, control falls through to the store page.
     */
    private fun onUpdateNowClick() {
        if (packageId != null && packageId!!.isNotEmpty()) {
            val packageManager = activity!!.packageManager
            val intent = packageManager.getLaunchIntentForPackage(packageId!!.trim())
            if (intent != null) {
                try {
                    startActivity(intent)
                    return
                } catch (ignore: Throwable) {
                }
            }
        }
        // Fall back to the store page of the given package, or of this app when none is given
        val packName = if (packageId.isNullOrEmpty()) activity!!.packageName else packageId!!.trim()
        // The market scheme is tried first, and if no activity handles it, the same package is
        // opened through the web store address.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$packName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packName")
                )
            )
        }
    }

    private fun onRemindClick() {
        handelNoUpdate(presenter!!.getUserInfo())
    }

    /**
     * The activity is checked first because the fragment may be detached. With SIGN_IN, the user
     * goes home when there is no user info or the profile is already edited, and to profile
     * editing otherwise. With LAUNCHER, the user goes home. Both of these finish the activity. Any
     * other type, FORCE_UPDATE included, does nothing and leaves the prompt open.
     */
    private fun handelNoUpdate(userInfo: UserInfo?) {
        if (activity != null) {
            if (type == SIGN_IN) {
                if (userInfo == null || userInfo.editedProfile) {
                    val intent = Intent(activity, HomeActivity::class.java)
                    activity!!.startActivity(intent)
                } else {
                    val intent = ProfileEditActivity.getIntent(activity!!, ProfileEditActivity.OTHER)
                    startActivity(intent)
                }
                activity!!.finish()
            } else if (type == LAUNCHER) {
                val intent = Intent(activity, HomeActivity::class.java)
                activity!!.startActivity(intent)
                activity!!.finish()
            }
        }
    }

    companion object {
        const val FORCE_UPDATE = 0
        const val SIGN_IN = 1
        const val LAUNCHER = 2
    }
}
