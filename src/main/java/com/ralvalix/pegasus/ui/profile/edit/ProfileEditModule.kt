package com.ralvalix.pegasus.ui.profile.edit

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

/**
 * Dagger module for [ProfileEditActivity]: contributes the injector of
 * [ProfileEditFragment] and provides the screen the activity was opened from.
 */

@Module
abstract class ProfileEditModule {

    /**
     * Lets ProfileEditFragment be injected with a fragment-scoped subcomponent of this activity.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun profileEditFrag(): ProfileEditFragment

    @Module
    companion object{

        @ActivityScoped
        @Provides
        @JvmStatic
        fun from(activity: ProfileEditActivity) : Int {
            // An intent without the extra falls back to PROFILE, so the activity then shows the Up
            // arrow.
            return activity.intent.getIntExtra(ProfileEditActivity.FROM, ProfileEditActivity.PROFILE)
        }
    }
}
