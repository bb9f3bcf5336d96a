/*
 * Has Dagger generate a fragment-scoped Android injector so EmergencyFragment can receive its
 * dependencies.
 */
package com.ralvalix.pegasus.ui.emergency

import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EmergencyModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): EmergencyFragment
}
