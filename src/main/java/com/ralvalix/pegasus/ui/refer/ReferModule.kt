/*
 * A Dagger module that has dagger-android generate a fragment-scoped injector for ReferFragment.
 */
package com.ralvalix.pegasus.ui.refer

import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReferModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): ReferFragment
}
