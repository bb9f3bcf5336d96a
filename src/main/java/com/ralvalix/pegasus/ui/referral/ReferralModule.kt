/*
 * Dagger module that contributes an injector for ReferralFragment. It also provides, per activity,
 * a Boolean read from ReferralActivity's intent extra, which defaults to false when the extra is
 * absent.
 */
package com.ralvalix.pegasus.ui.referral

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class ReferralModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun fragment(): ReferralFragment?

    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        fun isFromEditProfile(activity: ReferralActivity): Boolean =
            activity.intent.getBooleanExtra(ReferralActivity.IS_FROM_EDIT_PROFILE, false)
    }
}
