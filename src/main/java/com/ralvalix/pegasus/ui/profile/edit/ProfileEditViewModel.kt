/*
 * Runs the profile save flow: an optional IC image upload, then the profile update, with the
 * outcome published as an integer code on updateProfileObservable. The other members pass
 * repository settings and cached user data straight through. processUpdateProfile sets
 * isUploadFailed and isUserValidMalay, which the later network callbacks in updateProfile and
 * handleFailed read, so it must be the entry point.
 */
package com.ralvalix.pegasus.ui.profile.edit

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.ReferralResponse
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.EditProfileResponse
import com.ralvalix.pegasus.data.network.response.UploadICResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

class ProfileEditViewModel @Inject constructor() : AppViewModel(){
    /**
     * The codes are 1 (saved), 2 (saved but the image upload failed), 3 (save failed and the
     * upload failed) and 4 (save failed, with no image or a successful upload).
     */
    val updateProfileObservable = SingleLiveEvent<Int>()
    private var isUploadFailed = false
    private var isUserValidMalay = false

    fun getTipDefault(): Int {
        return repository.getTip()
    }

    fun getAllowICImage(): Boolean {
        return repository.getAllowICImage()
    }

    fun isOptionalEmail(): Boolean {
        return repository.isOptionalEmail()
    }

    fun getRequireGender(): Boolean {
        return repository.getRequireGender()
    }

    fun getRequireIC(): Boolean {
        return repository.getRequireIC()
    }

    fun getRequireICImage(): Boolean {
        return repository.getRequireICImage()
    }

    /**
     * The `!!` throws if the repository holds no user info, so this is only read once a user is
     * stored.
     */
    val userInfo: UserInfo
        get() = repository.getUserInfo()!!

    fun getImageUrl(): String? {
        return repository.getImageUrl()
    }

    fun isReferralActive(): Boolean {
        return repository.isReferralActive()
    }

    val referral: ReferralResponse?
        get() = repository.getReferralResponse()

    val isMOFOn: Boolean
        get() = repository.isMOFOn()

    val corpoStatus: Boolean
        get() = repository.isCorporateActive()

    fun processUpdateProfile(
        file: File?,
        queries: JSONObject,
        isVerifyMalay: Boolean
    ) {
        // The flag is kept until the update succeeds, when it forces the profile status to 1
        // before the profile is stored.
        isUserValidMalay = isVerifyMalay
        if (file != null) {
            val requestFile : RequestBody= RequestBody.create(MediaType.parse("image/png"), file)
            val body = MultipartBody.Part.createFormData("img", file.name, requestFile)
            val imgType : RequestBody=
                RequestBody.create(MediaType.parse("image/png"), "image-type")
            showLoading()

        // An upload error does not stop the save: the profile update still runs, and only
        // isUploadFailed records the failure.
        networkBoundResource2(viewModelScope,

       fetch = {repository.updateNationalICImage(body,imgType) },
            success = {
                val data: UploadICResponse = it
                isUploadFailed = false
                repository.updateICImageDB(data.response?.url)
                updateProfile(queries)
            },
         error = {
             isUploadFailed = true
             updateProfile(queries)

         }


        )
        } else {
            // The flag is reset because the view model outlives single calls, and a failed upload
            // from an earlier attempt would otherwise turn a later result into code 2 or 3.
            isUploadFailed = false
            updateProfile(queries)
        }
    }

    private fun updateProfile(queries: JSONObject) {
        showLoading()
        networkBoundResource2(viewModelScope,
            fetch = {repository.updateProfile(queries) },
            success = {
                val data:EditProfileResponse = it
                closeLoading()
                if (data.returnCode == 200) {
                    // The response is marked as edited and stored in the repository before any
                    // code is emitted.
                    data.response!!.editedProfile = true
                    if (isUserValidMalay) {
                         data.response!!.profile?.profileStatus = 1
                    }
                    repository.updatePassengerInfo(data.response!!)
                    if (!isUploadFailed) {
                        updateProfileObservable.value = 1
                    } else {
                        updateProfileObservable.value = 2
                    }
                } else {
                    // A return code other than 200 is handled the same way as a network error.
                    handleFailed()
                }
            },
            error ={
                handleFailed()
                closeLoading()
            }
        )
    }

    /**
     * For example, an image was given, its upload failed, and the update then errored, which gives
     * 3; with no image and an update error, the result is 4.
     */
    private fun handleFailed() {
        if (isUploadFailed) {
            updateProfileObservable.value = 3
        } else {
            updateProfileObservable.value = 4
        }
    }
}
