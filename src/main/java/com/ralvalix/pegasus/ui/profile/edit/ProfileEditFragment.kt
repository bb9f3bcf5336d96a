/*
 * Lets the user edit an existing profile or fill in a new one, then builds a passenger-info JSON
 * and hands it to presenter!!.processUpdateProfile together with an optional national IC image
 * file. Form fields are filled from presenter!!.userInfo, and the save menu item is enabled only
 * while checkEnable finds every required field valid. The avatar and the IC image share one chain:
 * a choice dialog, a permission request when needed, a camera or gallery activity, then
 * CropActivity, whose result isSelectNational routes to one image or the other. The outcome of the
 * update comes back as an Int through updateProfileObservable and is handled in
 * updateProfileResponse.
 */
package com.ralvalix.pegasus.ui.profile.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.PersonalInfo
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.source.QUpVoipImpl
import com.ralvalix.pegasus.data.source.intef.DBSource
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.ralvalix.pegasus.ui.referral.ReferralActivity
import com.ralvalix.pegasus.util.CropActivity
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.EmailValidator
import com.ralvalix.pegasus.util.ICValidator
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.getColors
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastBlue
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import kotlinx.android.synthetic.main.profile_edit_frag.*
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The fragment's behaviour depends on the flags read from the presenter in onViewCreated, so those
 * flags must be loaded before any visibility or validation code runs.
 */
@ActivityScoped
class ProfileEditFragment @Inject constructor(): AppFragment2<ProfileEditViewModel>() {
    /**
     * Base64 text of the cropped avatar as a JPEG; it stays empty until an avatar is cropped, and
     * that empty value is what goes into the JSON otherwise.
     */
    private var baseImage: String = ""
    private var allowICImage = false
    private var requiredIC = false
    private var requiredICImage = false
    private var requiredGender = false
    private var optionalEmail = false
    // 1 when editing an existing profile, otherwise a new profile is being added
    @JvmField
    @Inject
    var from: Int = ProfileEditActivity.PROFILE
    /**
     * Null until onCreateOptionsMenu runs, so checkEnable does nothing before the menu exists.
     */
    private var btnSave: MenuItem? = null
    /**
     * Email loaded in init, compared at save time to decide whether the corporate confirmation
     * dialog is needed.
     */
    private var oldEmail: String? = null
    /**
     * Gender code 0, 1 or 2 as mapped in getGender; -1 means none has been loaded or picked yet.
     */
    private var gender = -1
    /**
     * Set only by the date dialog in MM/dd/yyyy form, so the first opening of the dialog starts at
     * today even when tvDobValue shows a date loaded by init.
     */
    private var dobSaved: String? = null
    private var behavior: QUpBottomSheetBehavior<*>? = null
    /**
     * Output location handed to the camera; onActivityResult reads it back, because the camera
     * result itself carries no image Uri here.
     */
    private var uri: Uri? = null
    /**
     * Permissions found missing on the last startAvatarSelect call, kept so
     * onRequestPermissionsResult can check that exact set.
     */
    private var request: ArrayList<String>? = null
    /**
     * Action waiting on a permission grant, CAPTURE_PHOTO or PICK_PHOTO; -1 when nothing is
     * pending.
     */
    private var pendingAction = -1
    /**
     * Decides where a crop result goes: true sends it to the IC image, false to the avatar; every
     * click handler sets it before opening the picker.
     */
    private var isSelectNational = false
    /**
     * True once an IC image exists, either loaded from the server in init or cropped here; save is
     * blocked while requiredICImage is set and this is false.
     */
    private var selectedIC = false
    private var icFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setTitle(getString(R.string.edit_profile))
        // Flags are read before init and initNationalIC because both, as well as the hints below,
        // depend on them.
        allowICImage = presenter!!.getAllowICImage()
        requiredIC = presenter!!.getRequireIC()
        requiredICImage = presenter!!.getRequireICImage()
        requiredGender = presenter!!.getRequireGender()
        optionalEmail = presenter!!.isOptionalEmail()
        // init runs before the text listeners are attached, so its setText calls trigger no
        // listener; init calls checkEnable itself instead.
        init(presenter!!.userInfo, presenter!!.getImageUrl())
        imvAvatar.addOnClick {
            isSelectNational = false
            onAvatarClick()
        }
        edtFirstName.addTextChange {
            checkEnable()
        }
        edtLastName.addTextChange {
            checkEnable()
        }
        edtMail.addTextChange {
            // The email turns the invalid color as soon as it is empty or fails EmailValidator,
            // even when email is optional, though checkEnable ignores it in that case.
            if (it.isNotEmpty() && EmailValidator.validate(it)) edtMail.setTextColor(getColors(context!!, R.color.text))
            else edtMail.setTextColor(getColors(context!!, R.color.input_invalid_email))
            checkEnable()
        }
        edtNationalIC.addTextChange {
            checkEnable()
        }
        if (optionalEmail) tilMail.hint = getString(R.string.email)
        else tilMail.hint = String.format(Locale.US, "%s*", getString(R.string.email))
        if (requiredIC) tilNationalIC.hint = String.format(Locale.US, "%s*", getString(R.string.national_ic))
        else tilNationalIC.hint = getString(R.string.national_ic)
        if (requiredGender) tilGender.hint = String.format(Locale.US, "%s*", getString(R.string.gender))
        else tilGender.hint = getString(R.string.gender)
        tilFirstName.hint = java.lang.String.format("%s*", getString(R.string.first_name))
        tilLastName.hint = java.lang.String.format("%s*", getString(R.string.last_name))
        initNationalIC()
        // Any value of from other than PROFILE means adding a profile: gender shows only when
        // required, email hides when optional and the date of birth is always hidden.
        if (from != ProfileEditActivity.PROFILE) {
            setTitle(getString(R.string.add_profile))
            showMessage(activity!!, getString(R.string.inform_edit_profile, getString(R.string.app_name)))
            if (requiredGender) tilGender.visibility()
            else tilGender.gone()
            if (optionalEmail) tilMail.gone()
            else tilMail.visibility()
            tilDob.gone()
        }
        tvGenderValue.addOnClick {
            hideKeyboard()
            showDialogGender()
        }
        tvDobValue.addOnClick {
            onDobClick()
        }
        // Observing with this fragment as lifecycle owner; the !! assumes the observable never
        // emits null.
        presenter!!.updateProfileObservable.observe(this, Observer<Int> { updateProfileResponse(it!!) })
        imvNationalIC.addOnClick {
            onNationalICClick()
        }
    }

    private fun onNationalICClick() {
        isSelectNational = true
        onAvatarClick()
    }

    /**
     * In add mode the IC text field appears only when an IC number or IC image is required, and
     * the IC image button also needs allowICImage; in edit mode only the image button is toggled
     * and the field keeps its layout visibility.
     */
    private fun initNationalIC() {
        if (from != ProfileEditActivity.PROFILE) {
            if (requiredIC || requiredICImage) {
                tilNationalIC.visibility()
                if (allowICImage) imvNationalIC.visibility()
                else imvNationalIC.gone()
            } else {
                imvNationalIC.gone()
                tilNationalIC.gone()
            }
        } else {
            if (allowICImage) imvNationalIC.visibility()
        else imvNationalIC.gone()
        }
    }

    /**
     * Shows a date picker capped at the current time so no future date can be chosen, starting at
     * the last picked date or else today.
     */
    private fun onDobClick() {
        val dialog = context!!.createDialog()
        val views: View = layoutInflater.inflate(R.layout.dialog_date_picker, null)
        val datePicker = views.findViewById<DatePicker>(R.id.datePicker)
        datePicker.maxDate = System.currentTimeMillis()
        var  year:Int
        var  month:Int
        var  day:Int
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        if (!TextUtils.isEmpty(dobSaved)) {
            val date = DateUtils.parseDate(dobSaved!!)
            calendar.time = date
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        datePicker.init(year, month, day) { _, _, _, _ -> }
        val btnYes = views.findViewById<Button>(R.id.btnYes)
        btnYes.addOnClick {
            // Calendar.set(year, month, day) with the picker's zero-based month; picking 5 March
            // 1990 gives month 2 and the formatter then writes "03/05/1990".
            calendar[datePicker.year, datePicker.month] = datePicker.dayOfMonth
            val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            dobSaved = formatter.format(calendar.time)
            tvDobValue.setText(dobSaved)
            dialog.cancel()
        }
        val btnNo = views.findViewById<Button>(R.id.btnNo)
        btnNo.addOnClick {
            dialog.cancel()
        }
        dialog.setContentView(views)
        dialog.show()
    }

    /**
     * Fills the form from the stored user and starts loading the avatar and IC images by prefixing
     * imageUrl to each stored path; nothing happens when userInfo is null.
     */
    private fun init(userInfo: UserInfo?, imageUrl: String?) {
        if (userInfo != null) {
            edtFirstName.setText(userInfo.firstName)
            edtFirstName.setSelection(edtFirstName.text!!.length)
            edtLastName.setText(userInfo.lastName)
            edtMail.setText(userInfo.email)
            oldEmail = userInfo.email
            // profile and its gender are taken as non-null here; getGender also stores the gender
            // code so a save without reopening the gender dialog keeps it.
            edtNationalIC.setText(userInfo.profile!!.idNumber)
            tvGenderValue.setText(getGender(userInfo.profile!!.gender!!))
            tvDobValue.setText(userInfo.profile!!.dob)
            if (!userInfo.avatar.isNullOrEmpty()) {
                Glide
                    .with(activity)
                    .load(imageUrl + userInfo.avatar)
                    .asBitmap()
                    .listener(object : RequestListener<String, Bitmap> {
                        override fun onException(
                            e: Exception?,
                            model: String,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            mProgressAvatar.gone()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap, model: String,
                            target: Target<Bitmap>,
                            isFromMemoryCache: Boolean,
                            isFirstResource: Boolean
                        ): Boolean {
                            mProgressAvatar.gone()
                            return false
                        }
                    })
                    .into(imvAvatar)
            } else mProgressAvatar.gone()

            if (!userInfo.nationalIcImg.isNullOrEmpty()) {
                mProgressIC.visibility()
                // An image already on the server counts as selected, so the required-image check
                // in onOptionsItemSelected passes without a new upload.
                selectedIC = true
                Glide
                    .with(activity)
                    .load(imageUrl + userInfo.nationalIcImg)
                    .asBitmap()
                    .listener(object : RequestListener<String, Bitmap> {
                        override fun onException(
                            e: Exception?,
                            model: String,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            mProgressIC.gone()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap, model: String,
                            target: Target<Bitmap>,
                            isFromMemoryCache: Boolean,
                            isFirstResource: Boolean
                        ): Boolean {
                            mProgressIC.gone()
                            return false
                        }
                    })
                    .into(imvNationalIC)

            } else mProgressIC.gone()

            checkEnable()
        }
    }

    /**
     * Maps a gender code to its label and records the code in the gender field as a side effect;
     * codes outside 0..2 give an empty label.
     */
    private fun getGender(gender: Int): String {
        this.gender = gender
        return when (gender) {
            0 -> getString(R.string.male)
            1 -> getString(R.string.female)
            2 -> getString(R.string.other)
            else -> ""
        }
    }

    /**
     * Reacts to the code from updateProfileObservable: 1 and 2 start the VoIP service and move on,
     * 3 shows a failure toast, and 4 also posts PersonalInfo on the bus; other codes do nothing.
     */
    private fun updateProfileResponse(response: Int) {
        when (response) {
            1 -> {
                // Code 1 needs a live activity: it shows the success toast, goes to referral or
                // home when adding, or posts PersonalInfo when editing, then finishes the
                // activity.
                activity?.let {
                    QUpVoipImpl.startVoIPService(it, presenter!!.repository as DBSource)
                    it.showToastBlue(R.string.change_profile_ok, false)
                    if (from != ProfileEditActivity.PROFILE) {
                        checkAndGoToReferral()
                    } else {
                        bus.post(PersonalInfo())
                    }
                    it.finish()
                }
            }
            // Code 2 does not finish the activity; when adding, it logs a Facebook sign-up event,
            // with any error from the logger swallowed, and moves on, and when editing it offers
            // to retry the whole save through onSaveClick.
            2 -> {
                QUpVoipImpl.startVoIPService(activity!!, presenter!!.repository as DBSource)
                if (from != ProfileEditActivity.PROFILE) {
                    try {
                        val appEventsLogger = AppEventsLogger.newLogger(activity)
                        appEventsLogger.logEvent("Android Sign-up")
                    } catch (ignored: Throwable) {
                    }
                    checkAndGoToReferral()
                } else {
                    activity?.let {
                        it.showMessageConfirm(R.string.error_upload, R.string.cancel, R.string.try_again, {}, {
                            onSaveClick()
                        })
                    }
                }
            }
            3 -> activity?.showToastRed(R.string.update_profile_fail, false)
            4 -> {
                activity?.showToastRed(R.string.update_profile_fail, false)
                bus.post(PersonalInfo())
            }
        }
    }

    /**
     * Goes to ReferralActivity when presenter!!.isReferralActive() holds and the referral is not
     * expired, otherwise to HomeActivity.
     */
    private fun checkAndGoToReferral(){
        var isExpired = false
        val referral = presenter!!.referral
        referral?.let {
            val expiryDate = it.expiryDate
            // Expiry counts only when the referral's own isExpired flag is true and the parsed
            // expiryDate is already past, e.g. flag true and a date of yesterday gives a negative
            // difference, so HomeActivity opens.
            if (expiryDate != null && expiryDate.isNotEmpty() && it.isExpired == true) {
                val date = DateUtils.parseDate(expiryDate)
                isExpired = date.time - System.currentTimeMillis() < 0L
            }
        }
        if (presenter!!.isReferralActive() && !isExpired) {
            startActivity(Intent(getActivity(), ReferralActivity::class.java).putExtra("isFromEditProfile", true))
        } else {
            startActivity(Intent(getActivity(), HomeActivity::class.java))
        }
    }

    override fun getDefaultLayout(): Int = R.layout.profile_edit_frag

    /**
     * Collapses an expanded bottom sheet and returns true only in that case; the title, up button
     * and save item are restored to the current mode either way.
     */
    override fun back(): Boolean {
        val isCloseBottomSheet = behavior != null && behavior!!.state == BottomSheetBehavior.STATE_EXPANDED
        if (isCloseBottomSheet) {
            if (behavior != null) behavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        if (from == ProfileEditActivity.PROFILE) {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.edit_profile))
        } else {
            setDisplayHomeAsUpEnabled(false)
            setTitle(getString(R.string.add_profile))
        }
        btnSave?.isVisible = true
        return isCloseBottomSheet
    }

    /**
     * One dialog serves both the avatar and the IC image; callers set isSelectNational first to
     * choose the target.
     */
    private fun onAvatarClick() {
        val views: View = layoutInflater.inflate(R.layout.profile_avatar_dialog, null)
        val dialog = context!!.createDialog()
        val btnTakePhoto = views.findViewById<Button>(R.id.btnTakePhoto)
        val btnLibrary = views.findViewById<Button>(R.id.btnLibrary)
        val btnCancel = views.findViewById<Button>(R.id.btnCancel)
        btnTakePhoto.addOnClick {
            dialog.cancel()
            startAvatarSelect(CAPTURE_PHOTO)
        }
        btnLibrary.addOnClick {
            dialog.cancel()
            startAvatarSelect(PICK_PHOTO)
        }
        btnCancel.addOnClick {
            dialog.cancel()
        }
        dialog.setContentView(views)
        dialog.show()
    }

    /**
     * The action constants double as request codes for startActivityForResult, so onActivityResult
     * can tell the results apart.
     */
    private fun startAvatarSelect(action: Int) {
        var intent: Intent
        request = ArrayList()
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.CAMERA)) {
            request!!.add(Manifest.permission.CAMERA)
        }
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // When CAMERA or WRITE_EXTERNAL_STORAGE is missing, the action is stored and the method
        // returns; onRequestPermissionsResult calls it again after a grant.
        if (request!!.isNotEmpty()) {
            requestPermissions(request!!.toTypedArray(), REQUEST_PERMISSION)
            pendingAction = action
            return
        }
        intent = Intent()
        when (action) {
            CAPTURE_PHOTO -> {
                // A failure creating the file is swallowed and uri keeps its earlier value, which
                // may be null.
                try {
                    uri = CropActivity.createNewEmptyFile(context!!)
                } catch (ignored: Throwable) {
                }
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            PICK_PHOTO -> {
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                // The chooser wraps the pick intent, so its title is the only change from a plain
                // ACTION_PICK.
                intent = Intent.createChooser(intent, "Select Picture")
            }
        }
        startActivityForResult(intent, action)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only when DeviceUtils.isPermissionGranted reports the requested set granted is the
        // stored action replayed; pendingAction is cleared first so a later grant cannot replay it
        // twice.
        if (requestCode == REQUEST_PERMISSION) {
            if (DeviceUtils.isPermissionGranted(
                    permissions,
                    grantResults,
                    request!!.toTypedArray()
                )
            ) {
                val action = pendingAction
                pendingAction = -1
                startAvatarSelect(action)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving both images and stored state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAPTURE_PHOTO -> {
                    // The camera wrote to uri, set in startAvatarSelect, so that Uri is cropped
                    // rather than anything in data.
                    if (uri != null) cropCapturedImage(uri!!)
                }
                PICK_PHOTO -> {
                    if (data != null) {
                        val contentURI = data.data
                        contentURI?.let {
                            cropCapturedImage(it)
                        }
                    }
                }
                CROP_PHOTO -> {
                    // The crop result carries the image Uri under "data" and a file path under
                    // "file"; the IC keeps the file for upload, while the avatar is sent inline.
                    if (data != null && data.hasExtra("data")) {
                        val uri: Uri = data.getParcelableExtra("data")
                        val path: String = data.getStringExtra("file")
                        var bitmap: Bitmap? = null
                        try {
                            bitmap =
                                MediaStore.Images.Media.getBitmap(activity!!.contentResolver, uri)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (bitmap != null) {
                            if (isSelectNational) {
                                selectedIC = true
                                icFile = File(path)
                                imvNationalIC.setImageBitmap(bitmap)
                            } else {
                                val stream = ByteArrayOutputStream()
                                // JPEG at quality 100, then Base64 with DEFAULT flags, which
                                // inserts line breaks, into baseImage for the JSON.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                val b = stream.toByteArray()
                                baseImage = Base64.encodeToString(b, Base64.DEFAULT)
                                imvAvatar.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors starting the crop screen are only printed, so the picked image is then dropped
     * silently.
     */
    private fun cropCapturedImage(picUri: Uri) {
        try {
            startActivityForResult(
                CropActivity.callingIntent(activity!!, picUri, false),
                CROP_PHOTO
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enables save only when first and last names are non-blank, email is valid unless optional,
     * gender is set when required and the IC text is non-blank when required; e.g. required gender
     * with no choice keeps save disabled even with valid names.
     */
    private fun checkEnable() {
        val checkMail = if (optionalEmail) true else {
            val email = edtMail.text.toString().trim()
            email.isNotEmpty() && EmailValidator.validate(email)
        }
        val checkGender = if (requiredGender) tvGenderValue.text.toString().trim().isNotEmpty() else true
        val checkIC = if (requiredIC) edtNationalIC.text.toString().trim().isNotEmpty() else true
        btnSave?.let {
            val check = edtFirstName.text.toString().trim().isNotEmpty()
                    && edtLastName.text.toString().trim().isNotEmpty()
                    && checkMail
                    && checkGender
                    && checkIC
            it.isEnabled = check
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save, menu)
        btnSave = menu.findItem(R.id.actionSave)
        // The menu item exists only now, so the enable state is computed again here.
        checkEnable()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSave) {
            // A required IC image that is still missing shows a message whose action opens the IC
            // picker instead of saving.
            if (requiredICImage && !selectedIC) {
                activity?.let {
                    showMessage(it, R.string.national_ic_required, ::onNationalICClick)
                }
            }
            else onSaveClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A digits-only IC that passes ICValidator saves with verification true; otherwise the user
     * may go back to edit or save anyway with verification false.
     */
    private fun validBeforeSave() {
        val ic = edtNationalIC.text.toString()
        if (TextUtils.isDigitsOnly(ic) && ICValidator.validate(ic))
            processSave(true)
        else {
            activity?.let {
                it.showMessageConfirm(R.string.not_valid_malaysian_nric, R.string.edit, R.string.save, {}, {
                    processSave(false)
                })
            }
        }
    }

    /**
     * Validation of the IC format runs only when checkValidICMalay holds; otherwise saving goes
     * straight on with the flag false.
     */
    private fun onSaveClick() {
        if (checkValidICMalay()) validBeforeSave()
        else processSave(false)
    }

    /**
     * Reads trimmed form values once; in add mode the request waits for the getLastLocation
     * callback so the JSON can carry a location, and in edit mode callApi sends none.
     */
    private fun processSave(isVerifyMalay: Boolean) {
        val firstName = edtFirstName.text.toString().trim()
        val lastName = edtLastName.text.toString().trim()
        val email = edtMail.text.toString().trim()
        val birthday = tvDobValue.text.toString().trim()
        val nationalIC = edtNationalIC.text.toString().trim()
        if (from != ProfileEditActivity.PROFILE) {
            getLastLocation {
                var location: LatLng? = null
                // A null location from the callback leaves location null in the JSON.
                it?.let {
                    location = LatLng(it.latitude, it.longitude)
                }
                val jsonData: JSONObject = ServiceUtils.getJSONUpdatePassengerInfo(
                    baseImage, email,
                    firstName, lastName,
                    presenter!!.getTipDefault(), gender,
                    birthday,
                    "", "", ",", "", "", nationalIC, location
                )
                // When the email changed and presenter!!.corpoStatus is set, the update is sent
                // only after the user confirms the corporate dialog.
                if (oldEmail != edtMail.text.toString().trim() && presenter!!.corpoStatus) {
                    activity?.let {
                        it.showMessageConfirm(
                            getString(R.string.confirm_update_corporate),
                            {
                                presenter!!.processUpdateProfile(
                                    icFile,
                                    jsonData,
                                    isVerifyMalay
                                )
                            })
                    }
                } else {
                    presenter!!.processUpdateProfile(
                        icFile,
                        jsonData,
                        isVerifyMalay
                    )
                }
            }
        }
        else {
            // Same email-change check as the add path, before callApi.
            if (oldEmail != email && presenter!!.corpoStatus) {
                activity?.let {
                    it.showMessageConfirm(
                        getString(R.string.confirm_update_corporate),
                        {
                            callApi(email, firstName, lastName, birthday, nationalIC, isVerifyMalay)
                        })
                }
            }
            else {
                callApi(email, firstName, lastName, birthday, nationalIC, isVerifyMalay)
            }
        }
    }

    private fun callApi(
        email: String, firstName: String,
        lastName: String, birthday: String, nationalIC: String, isVerifyMalay: Boolean
    ) {
        // Builds the same JSON as the add path but with a null location, then sends it with the
        // current icFile, which is null unless an IC image was cropped here.
        val jsonData: JSONObject = ServiceUtils.getJSONUpdatePassengerInfo(
            baseImage, email,
            firstName, lastName,
            presenter!!.getTipDefault(), gender,
            birthday,
            "", "", ",", "", "", nationalIC, null
        )
        presenter!!.processUpdateProfile(icFile, jsonData, isVerifyMalay)
    }

    /**
     * Each choice stores its code, shows its label and rechecks the save state, since a required
     * gender may have just been filled.
     */
    private fun showDialogGender() {
        val views: View = layoutInflater.inflate(R.layout.gender_dialog, null)
        val dialog = context!!.createDialog()
        val btnMale = views.findViewById<Button>(R.id.btnMale)
        val btnFemale = views.findViewById<Button>(R.id.btnFemale)
        val btnOther = views.findViewById<Button>(R.id.btnOther)
        val btnCancel = views.findViewById<Button>(R.id.btnCancel)
        btnMale.addOnClick {
            gender = 0
            tvGenderValue.setText(getString(R.string.male))
            checkEnable()
            dialog.cancel()
        }
        btnFemale.addOnClick {
            gender = 1
            tvGenderValue.setText(getString(R.string.female))
            checkEnable()
            dialog.cancel()
         }
        btnOther.addOnClick {
            gender = 2
            tvGenderValue.setText(getString(R.string.other))
            checkEnable()
            dialog.cancel()
        }
        btnCancel.addOnClick {
            dialog.cancel()
        }
        dialog.setContentView(views)
        dialog.show()
    }

    /**
     * True only when presenter!!.isMOFOn is set, the IC text is non-empty and an IC image is
     * present.
     */
    private fun checkValidICMalay(): Boolean {
        val nationalIC = edtNationalIC.text.toString()
        return presenter!!.isMOFOn && (nationalIC.isNotEmpty()) && selectedIC
    }

    /**
     * CAPTURE_PHOTO, CROP_PHOTO and PICK_PHOTO are activity request codes and must stay distinct;
     * REQUEST_PERMISSION identifies the permission request.
     */
    companion object{
        private const val CAPTURE_PHOTO = 3
        private const val CROP_PHOTO = 4
        private const val PICK_PHOTO = 5
        private const val REQUEST_PERMISSION = 103
    }
}
