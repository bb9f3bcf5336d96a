/*
 * Wires the sign-in views to the presenter. LiveData from the presenter decides which of the four
 * panels is visible and fills the country label, phone field and country list, while each button
 * or text change calls back into the presenter. Continue, Resend, Verify and a server change all
 * go through signIn(), which adds the device id and push token to the number last stored by
 * Continue. The server's reply arrives in onSignInResponse(), which closes the loader and then
 * moves to code entry, shows an error, or routes onward through loginOK().
 */
package com.ralvalix.pegasus.ui.sign

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.firebase.iid.FirebaseInstanceId
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.ui.update.UpdateActivity
import com.ralvalix.pegasus.ui.update.UpdateFragment
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.Country
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.library.util.NumberUtils
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * Sign-in with a phone number and the SMS code the server sends: phone entry (with a searchable
 * country list), then code entry. A referral link that carries the passenger signs in by itself
 * (welcome view). The sign-in reply comes back on the bus as a SignInResponse.
 */
@ActivityScoped
class SignInFragment @Inject constructor() : AppFragment2<SignInViewModel>() {

    /**
     * Shown once when the screen opens, e.g. why the passenger was signed out.
     */
    @Inject
    @JvmField
    var msg: String? = null

    /**
     * Trimmed number from the last Continue tap. Verify, Resend and a server change reuse it
     * instead of re-reading the field, so it stays empty until Continue is pressed with text.
     */
    private var phone = ""

    override fun getDefaultLayout(): Int = R.layout.signin_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails at once if the base class has no presenter yet; the listeners below capture this
        // reference instead of checking again.
        val presenter = presenter!!
        val views = mapOf(
            SignInViewModel.ENTERED_PHONE_VIEW to view.findViewById<View>(R.id.llPhone),
            SignInViewModel.VERIFY_CODE_VIEW to view.findViewById<View>(R.id.llVerify),
            SignInViewModel.LIST_COUNTRY_VIEW to view.findViewById<View>(R.id.llCountry),
            SignInViewModel.WELCOME_VIEW to view.findViewById<View>(R.id.llWelcome)
        )
        // Only the panel whose key equals the current value is shown and the others are hidden; a
        // null value hides all four.
        presenter.currentView.observe(viewLifecycleOwner, Observer { current ->
            views.forEach { (id, v) -> if (id == current) visibility(v) else gone(v) }
        })

        val tvCountry = view.findViewById<TextView>(R.id.tvCountry)
        // Shows "Name (code)" for the chosen country, or clears the label when there is none.
        presenter.countryObserver.observe(viewLifecycleOwner, Observer { country: Country? ->
            tvCountry.text = country?.let { "${it.mName} (${it.mCountryCodeStr})" } ?: ""
        })
        tvCountry.addOnClick { presenter.showCountryView() }

        val edtPhone = view.findViewById<EditText>(R.id.edtPhone)
        // Puts the first saved entry into the phone field; a null list clears the field.
        presenter.phone.observe(viewLifecycleOwner, Observer { saved -> edtPhone.setText(saved?.get(0)) })
        view.findViewById<Button>(R.id.btnContinue).addOnClick {
            phone = edtPhone.text.toString().trim()
            // An empty number is ignored; otherwise a null code asks the server to send one.
            if (phone.isNotEmpty()) signIn(null)
        }

        val edtVerifyCode = view.findViewById<EditText>(R.id.edtVerifyCode)
        view.findViewById<Button>(R.id.btnVerify).addOnClick {
            val code = edtVerifyCode.text.toString().trim()
            // An empty code is ignored, so Verify does nothing until text is entered.
            if (code.isNotEmpty()) signIn(code)
        }
        // Asks the server for a new code.
        view.findViewById<TextView>(R.id.tvResend).addOnClick { signIn(null) }

        val adapter = CountryAdapter(requireContext())
        val lvCountry = view.findViewById<ListView>(R.id.lvCountry)
        lvCountry.adapter = adapter
        lvCountry.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { presenter.onCountryClick(it) }
        }
        // The whole list is replaced on each emission, so a shorter result leaves no stale rows.
        presenter.countriesObserver.observe(viewLifecycleOwner, Observer { countries ->
            adapter.clear()
            adapter.addAll(countries)
        })
        view.findViewById<EditText>(R.id.edtSearchCountry).addTextChange { presenter.onQueryTextChange(it) }

        // A referral that signs nobody in (unknown or already used) ends the welcome: the phone is typed.
        presenter.loader.observe(viewLifecycleOwner, Observer { loading ->
            if (loading == false && presenter.currentView.value == SignInViewModel.WELCOME_VIEW) presenter.showPhoneView()
        })
        // A referral takes priority over any saved panel. Otherwise only a first start, with no
        // current view, picks the phone panel, so a recreated view keeps the panel the presenter
        // remembers.
        if (presenter.getReferrer(requireContext())) {
            presenter.showWelcomeView()
        } else if (presenter.currentView.value == null) {
            presenter.showPhoneView()
        }
        // Asked once: when granted, onRequestPermissionsResult detects the country again from the SIM.
        if (savedInstanceState == null && DeviceUtils.isNotGranted(requireContext(), Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        }
        val activity = activity
        // Cleared after it is shown, so a recreated view on the same fragment does not show it
        // again; without an activity it is kept for later.
        if (!msg.isNullOrEmpty() && activity != null) {
            showMessage(activity, msg!!)
            msg = null
        }
    }

    private fun signIn(verifyCode: String?) {
        // Nothing is sent once the fragment is detached.
        val context = context ?: return
        val ime = DeviceUtils.getDeviceId(context)
        var regId: String? = null
        // The push token is read only when Play Services are available, and any error leaves it
        // null. A null or empty token is replaced by the device id.
        if (DeviceUtils.checkPlayServices(context)) {
            try {
                regId = FirebaseInstanceId.getInstance().token
            } catch (tr: Throwable) {
            }
        }
        // The number comes from the stored field, not the edit box; the fifth argument is always
        // null here.
        presenter?.signIn(phone, ime, if (regId.isNullOrEmpty()) ime else regId, verifyCode, null, context)
    }

    /**
     * Without a presenter, the back press is reported as not handled.
     */
    override fun back(): Boolean = presenter?.back() ?: false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, so every permission result is forwarded with the
        // context.
        presenter?.onRequestPermissionsResult(requireContext(), permissions, grantResults)
    }

    @Subscribe
    fun onSignInResponse(response: SignInResponse) {
        // A reply that arrives while detached is dropped before the loader is closed.
        val activity = activity ?: return
        presenter?.closeLoading()
        // Any code not listed here, unknown ones included, shows the connection error toast.
        when (response.returnCode) {
            SignInResponse.SUCCESSFUL -> loginOK(response)
            // The number was accepted and an SMS code is needed, so the code panel is shown.
            SignInResponse.VERIFY_CODE -> presenter?.showVerifyCode()
            SignInResponse.INVALID_VERIFY_CODE -> activity.showToastRed(R.string.error_verify_code_invalid, true)
            SignInResponse.INVALID_PHONE_NUMBER -> activity.showToastRed(R.string.error_phone_invalid, true)
            // Maintenance and an inactive fleet close the activity through the message callback;
            // the other messages leave the screen open.
            SignInResponse.SERVER_MAINTENANCE -> showMessage(activity, R.string.error_server_maintenance) { activity.finish() }
            // Forced update: the update screen gets the package id and release notes, and sign-in
            // is finished so Back cannot return to it.
            SignInResponse.NEW_APP_RELEASE -> {
                startActivity(UpdateActivity.getIntent(activity, UpdateFragment.FORCE_UPDATE, response.packageId, response.whatIsNew))
                activity.finish()
            }
            SignInResponse.USER_INACTIVATED -> showMessage(activity, R.string.error_account_inactive)
            // A server text is shown only when present; a null message shows nothing.
            SignInResponse.MS_SERVER -> response.msg?.let { showMessage(activity, it) }
            SignInResponse.FLEET_INACTIVE -> showMessage(activity, R.string.error_fleet_inactive) { activity.finish() }
            // The server moved the passenger to other servers: ask again there.
            SignInResponse.CHANGE_SERVER -> signIn(null)
            // The deleted-account text is formatted with the app name.
            SignInResponse.ACCOUNT_DELETED -> showMessage(activity, getString(R.string.deleted_customer, getString(R.string.app_name)))
            else -> activity.showToastRed(R.string.error_connection, true)
        }
    }

    /**
     * Same routing as the launcher: an unfinished profile first, then an optional update offer,
     * then home.
     */
    private fun loginOK(response: SignInResponse) {
        val activity = activity ?: return
        val userInfo = presenter!!.getUserInfo()
        val intent = when {
            // Without user info, the profile check is skipped and the version test decides.
            userInfo != null && !userInfo.editedProfile ->
                ProfileEditActivity.getIntent(activity, ProfileEditActivity.OTHER)
            // The update offer needs a non-empty revision from the server,
            // NumberUtils.isOlderVersion(currentRev, "4.6.4530") to hold, and no earlier reminder.
            // If any of these fails, the passenger goes home.
            !response.currentRev.isNullOrEmpty() && NumberUtils.isOlderVersion(response.currentRev!!, "4.6.4530")
                    && !presenter!!.isUpdateAppReminded() ->
                UpdateActivity.getIntent(activity, UpdateFragment.SIGN_IN, response.packageId, response.whatIsNew)
            else -> {
                // Only the route to home calls getFCMToken().
                getFCMToken()
                Intent(activity, HomeActivity::class.java)
            }
        }
        startActivity(intent)
        // Every route finishes this activity, so Back does not return to sign-in.
        activity.finish()
    }
}
