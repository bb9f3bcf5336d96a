/*
 * Dagger module that generates an Android injector for PersonalInfoFragment in fragment scope.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PersonalInfoModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): PersonalInfoFragment
}
