/*
 * Dagger module that generates an Android injector for ProfileFragment, scoped to the fragment.
 */
package com.ralvalix.pegasus.ui.profile

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): ProfileFragment
}
