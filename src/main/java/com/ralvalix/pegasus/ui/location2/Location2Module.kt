/*
 * Provides what Location2Fragment needs: an injector for the fragment and, once per activity
 * scope, the SearchCase read from the launching intent.
 */
package com.ralvalix.pegasus.ui.location2

import com.ralvalix.pegasus.data.model.SearchCase
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class Location2Module {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): Location2Fragment

    @Module
    companion object {
        /**
         * Returns null instead of failing when the extra is missing or isn't a SearchCase, which
         * is why the fragment's field is nullable.
         */
        @JvmStatic
        @ActivityScoped
        @Provides
        fun searchCase(activity: Location2Activity): SearchCase? {
            // Written by Location2Activity.getSearchIntent.
            return activity.intent.getSerializableExtra("searchCase") as? SearchCase
        }
    }
}
