/*
 * Wires the location screen into Dagger. It contributes injectors for GoogleFragment and
 * LocationFragment, each in fragment scope, and provides the SearchType and SearchCase read from
 * the extras of the intent that launched LocationActivity.
 */
package com.ralvalix.pegasus.ui.location

import com.ralvalix.pegasus.data.model.SearchCase
import com.ralvalix.pegasus.ui.location.google.GoogleFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module
abstract class LocationModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun googleFragment(): GoogleFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): LocationFragment

    @Module
    companion object {
        @JvmStatic
        @ActivityScoped
        @Provides
        fun searchType(activity: LocationActivity): LocationActivity.SearchType {
            // The launching intent must carry a SearchType under "searchType"; a missing or
            // differently typed extra makes the cast throw. The same holds for "searchCase" below.
            return activity.intent.getSerializableExtra("searchType") as LocationActivity.SearchType
        }

        @JvmStatic
        @ActivityScoped
        @Provides
        fun searchCase(activity: LocationActivity): SearchCase {
            return activity.intent.getSerializableExtra("searchCase") as SearchCase
        }
    }
}
