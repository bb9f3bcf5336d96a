/*
 * Decides where the splash screen sends the user. Its view model reports result codes through
 * loginObserver, and SignInResponse events arrive over Otto. Both feed handleLogin, which opens
 * the fleet code, sign-in, profile edit, update or home screen and finishes the host activity, or
 * else shows a dialog. Log configuration is requested as soon as the view exists. The fleet check
 * only begins when start() runs, after a 500 ms delay that onPause cancels.
 */
package com.ralvalix.pegasus.ui.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.ui.fleet.FleetActivity
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.ralvalix.pegasus.ui.update.UpdateActivity
import com.ralvalix.pegasus.ui.update.UpdateFragment
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.NumberUtils
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Main UI for the splash screen.
 */
@ActivityScoped
class LauncherFragment @Inject
constructor() : AppFragment2<LauncherViewModel>() {
    /**
     * *********************************************************************************************
     * DECLARE VARIABLES
     */
    override fun getDefaultLayout(): Int = R.layout.launcher_frag

    //RXJAVA
    private var disposable : Disposable? = null

    /**
     * *********************************************************************************************
     * SET VIEW
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observer results carry only a code, so handleLogin runs with a null response here, and
        // the update-check and error-message branches then have no revision or text to use.
        presenter!!.loginObserver.observe(this, Observer { result ->
            handleLogin(result)
        })
        presenter!!.loadConfig()
    }

    /**
     * *********************************************************************************************
     * NAVIGATE
     */
    /**
     * event after user turn ON location from setting
     */
    fun start() {
        // Disposing an unfinished timer first keeps repeated calls, such as a retry following a
        // GPS event, from running checkFleetCode twice.
        if (disposable != null && !(disposable?.isDisposed!!)) {
            disposable?.dispose()
        }
        disposable = Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    // Runs on the main thread after 500 ms, and the outcome codes the view model
                    // posts come back to handleLogin through loginObserver.
                    presenter!!.checkFleetCode(activity!!)
                }, { it.printStackTrace() })
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops a pending check from firing while the screen is not in the
        // foreground, and the check only runs again once start() is called.
        if (disposable != null && !(disposable?.isDisposed!!)) {
            disposable?.dispose()
        }
    }

    /**
     * *********************************************************************************************
     * SUBSCRIBE
     */
    @Subscribe
    fun onSignInResponse(response: SignInResponse) {
        // Unlike the observer path, this path passes on the full response, so currentRev,
        // packageId, whatIsNew and msg are available to the branches below.
        handleLogin(response.returnCode, response)
    }

    /**
     * *********************************************************************************************
     * HANDLE
     */
    private fun handleLogin(code: Int?, response: SignInResponse? = null) {
        // Branches are tried from top to bottom, and any code not listed, including null, falls
        // through to the retry dialog.
        when {
            // -2 is what checkFleetCode posts when no fleet id is stored.
            code != null && code == -2 -> goToFleetCodeView()
            code != null && code == SignInResponse.SUCCESSFUL -> {
                val userInfo = presenter!!.getUserInfo()
                // A stored user whose profile has not been edited goes to profile editing first,
                // while with no stored user the update check still runs.
                if (userInfo == null || userInfo.editedProfile) {
                    // check if current version is older than proposed version
                    val shouldForceUpdate: Boolean = when {
                        // A forced update is chosen only when the response carries a revision,
                        // NumberUtils.isOlderVersion(currentRev, "4.6.4530") returns true and the
                        // user has not already been reminded. For example, a null response from
                        // the observer path always gives false and goes straight to loginOK.
                        !response?.currentRev.isNullOrEmpty() -> {
                            val isOlder = NumberUtils.isOlderVersion(response?.currentRev!!, "4.6.4530")
                            isOlder && presenter!!.isUpdateAppReminded().not()
                        }
                        else -> false
                    }

                    when {
                        shouldForceUpdate -> requireUpdate(UpdateFragment.LAUNCHER, response)
                        else -> loginOK()
                    }
                } else {
                    updateProfile()
                }
            }
            code != null && (code == SignInResponse.VERIFY_CODE || code == SignInResponse.INVALID_VERIFY_CODE || code == SignInResponse.INVALID_PHONE_NUMBER || code == SignInResponse.USER_INACTIVATED) -> goToSignInView()
            code != null && code == SignInResponse.SERVER_MAINTENANCE -> underMaintenance()
            code != null && code == SignInResponse.NEW_APP_RELEASE -> requireUpdate(UpdateFragment.FORCE_UPDATE, response)
            // When the response has no message, nothing is shown and the activity stays open.
            code != null && code == SignInResponse.MS_SERVER -> response?.msg?.let { errorMsg(it) }
            code != null && code == SignInResponse.FLEET_INACTIVE -> fleetInactive()
            code != null && code == SignInResponse.ACCOUNT_DELETED -> deletedCustomer()
            // Runs the stored-user check in the view model again, which can post a new code back
            // here.
            code != null && code == SignInResponse.CHANGE_SERVER -> presenter!!.checkReferrer(activity!!)
            else -> showMessageTryAgain()
        }
    }
    /**
     * *********************************************************************************************
     * DIALOG
     */
    private fun goToSignInView() {
        if (activity == null) return
        startActivity(SignInActivity.getIntent(activity!!))
        activity!!.finish()
    }

    private fun goToFleetCodeView() {
        if (activity == null) return
        startActivity(Intent(activity, FleetActivity::class.java))
        activity!!.finish()
    }

    private fun updateProfile() {
        startActivity(ProfileEditActivity.getIntent(context!!, ProfileEditActivity.OTHER))
        if (activity != null) activity!!.finish()
    }

    private fun showMessageTryAgain() {
        val activity = activity ?: return
        // Cancel closes the activity, and try again restarts the delayed fleet check through
        // start().
        showMessageConfirm(activity, R.string.error_connection, R.string.cancel, R.string.try_again, { activity.finish() }, { start() })
    }

    private fun underMaintenance() {
        val activity = activity ?: return
        showMessage(activity, R.string.error_server_maintenance) { activity.finish() }
    }

    private fun requireUpdate(type: Int, response: SignInResponse?) {
        if (activity == null) return
        startActivity(UpdateActivity.getIntent(activity!!, type, response?.packageId, response?.whatIsNew))
        activity!!.finish()
    }

    private fun errorMsg(msg: String) {
        val activity = activity ?: return
        showMessage(activity, msg) { activity.finish() }
    }

    private fun fleetInactive() {
        val activity = activity ?: return
        showMessage(activity, R.string.error_fleet_inactive) { activity.finish() }
    }

    private fun deletedCustomer() {
        val activity = activity ?: return
        val appName = getString(R.string.app_name)
        // The app name is formatted into the deleted-account text, and dismissing the dialog opens
        // sign-in before closing this activity.
        val message = getString(R.string.deleted_customer, appName)
        showMessage(activity, message) {
            startActivity(SignInActivity.getIntent(activity))
            activity.finish()
        }
    }
    /**
     * *********************************************************************************************
     * LOGIN
     */
    private fun loginOK() {
        if (activity == null) return
        getFCMToken()
        startActivity(Intent(activity, HomeActivity::class.java))
        activity!!.finish()
    }
}
