/*
 * Wires the update screen for Dagger. It contributes an injector for UpdateFragment and provides
 * the prompt type, package id and change list by reading them from UpdateActivity's intent extras,
 * once per activity scope.
 */
package com.ralvalix.pegasus.ui.update

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class UpdateModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun fragment(): UpdateFragment

    @Module
    companion object {
        @JvmStatic
        @Provides
        @ActivityScoped
        fun provideType(activity: UpdateActivity): Int {
            // A missing extra yields 0, which UpdateFragment treats as FORCE_UPDATE.
            return activity.intent.getIntExtra(UpdateActivity.FROM, 0)
        }

        @JvmStatic
        @Provides
        @ActivityScoped
        fun packageId(activity: UpdateActivity): String? {
            return activity.intent.getStringExtra(UpdateActivity.PACKAGE_ID)
        }
        
        @JvmStatic
        @Provides
        @ActivityScoped
        fun whatIsNew(activity: UpdateActivity): ArrayList<String>? {
            return activity.intent.getStringArrayListExtra(UpdateActivity.WHAT_NEW)
        }
    }
}
