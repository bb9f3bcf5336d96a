/*
 * Shows the user's profile as read-only fields, with an avatar and an optional national IC image
 * fetched by Glide from the view model's image base URL plus the stored path. Both onViewCreated
 * and the Otto PersonalInfo event call init, which fills the fields and then hands off to initIC.
 * initIC decides which IC views are shown from the ID number, the stored IC image and the
 * allowICImage flag. The toolbar edit action opens the profile edit screen.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.PersonalInfo
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.profile_persional_frag.*
import javax.inject.Inject

@ActivityScoped
class PersonalInfoFragment @Inject constructor() :
    AppFragment2<PersonalInfoViewModel>() {

    /**
     * Set by initIC from whether the profile has a non-empty ID number, then read later in that
     * same call to decide IC visibility.
     */
    private var isShowICText: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.profile_persional_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onCreateOptionsMenu runs and the edit action is shown.
        setHasOptionsMenu(true)
        init(presenter!!.userInfo, presenter!!.imageUrl)
    }

    private fun init(userInfo: UserInfo, imageUrl: String?) {
        // Fields are disabled so the screen only displays data; changes go through the edit
        // screen.
        tvFirstName.isEnabled = false
        tvLastName.isEnabled = false
        tvMail.isEnabled = false
        tvPhone.isEnabled = false
        tvGenderValue.isEnabled = false
        tvDobValue.isEnabled = false
        tvNationalIC.isEnabled = false
        tvFirstName.setText(userInfo.firstName)
        tvLastName.setText(userInfo.lastName)
        tvMail.setText(userInfo.email)
        // The !! calls require phoneFormat, profile and gender to be present and throw
        // NullPointerException otherwise.
        tvPhone.setText(userInfo.phoneFormat!!.full)
        tvGenderValue.setText(getGender(userInfo.profile!!.gender!!))
        tvDobValue.setText(userInfo.profile!!.dob)

        if (!TextUtils.isEmpty(userInfo.avatar)) {
            // Full URL is plain concatenation, e.g. base "img/" and avatar "u1.jpg" give
            // "img/u1.jpg".
            val photoURL = imageUrl + userInfo.avatar

            Glide.with(activity).load(photoURL).asBitmap().listener(object :
                RequestListener<String, Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: String,
                    target: Target<Bitmap>,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {
                    mProgressAvatar.gone()
                    // Returning false lets Glide still put the bitmap into imvAvatar; the spinner
                    // is hidden on both success and failure.
                    return false
                }

                override fun onException(
                    e: java.lang.Exception?,
                    model: String,
                    target: com.bumptech.glide.request.target.Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    mProgressAvatar.gone()
                    return false
                }

            })
                .into(imvAvatar)
        } else {
            // With no avatar path nothing loads, so the spinner is hidden at once.
            mProgressAvatar.gone()
        }

        // check show ID or not
        initIC(userInfo, imageUrl)


    }

    /**
     * With IC images allowed, all three IC views are shown and the image loads if a path exists;
     * with no path they are hidden only when there is also no ID text. With IC images not allowed,
     * the image is always hidden and the text row shows only when an ID exists.
     */
    private fun initIC(userInfo: UserInfo, imageUrl: String?) {
        if (userInfo.profile!!.idNumber != null && userInfo.profile!!.idNumber!!.isNotEmpty()) {
            isShowICText = true
            tvNationalIC.setText(userInfo.profile!!.idNumber)
        } else {
            isShowICText = false
            tvNationalIC.setText("")
        }

        if (presenter!!.allowICImage) {
            imvICImage.visibility()
            tilNationalIC.visibility()
            view4.visibility()

            if (!TextUtils.isEmpty(userInfo.nationalIcImg)) {

                mProgressIC.visibility()

                val photoURL = imageUrl + userInfo.nationalIcImg

                Glide.with(activity).load(photoURL).asBitmap().listener(object :
                    RequestListener<String, Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: String,
                        target: Target<Bitmap>,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        mProgressIC.gone()
                        return false
                    }

                    override fun onException(
                        e: java.lang.Exception?,
                        model: String,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        mProgressIC.gone()

                        return false
                    }

                })
                    .into(imvICImage)
            } else {
                // Example: allowed, no image path, ID "A123" leaves the views shown; ID empty
                // hides them.
                if (!isShowICText) {
                    imvICImage.gone()
                    tilNationalIC.gone()
                    view4.gone()
                }
            }
        } else {
            if (isShowICText) {
                tilNationalIC.visibility()
                view4.visibility()
            } else {
                tilNationalIC.gone()
                view4.gone()
            }
            imvICImage.gone()
        }
    }

    /**
     * Maps gender codes 0, 1 and 2 to localized labels; any other code gives an empty string.
     */
    private fun getGender(gender: Int): String? {
        when (gender) {
            0 -> return getString(R.string.male)
            1 -> return getString(R.string.female)
            2 -> return getString(R.string.other)
        }
        return ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionEdit -> {
                // Opens the edit screen in its PROFILE mode.
                startActivity(ProfileEditActivity.getIntent(context!!, ProfileEditActivity.PROFILE))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Otto delivers this after profile data changes; the event payload is ignored and fresh data
     * is re-read from the view model.
     */
    @Subscribe public fun updateInfoEvent(event: PersonalInfo) {
        init(presenter!!.userInfo, presenter!!.imageUrl)
    }

}
