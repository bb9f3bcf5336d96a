/*
 * Supplies the fragment's injected values. It registers an injector for PlaceDetailFragment and,
 * per activity, reads the place and address type from the launching intent's extras.
 */
package com.ralvalix.pegasus.ui.places.detail

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import com.mivitra.mapprovider.model.BookingLocation
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class PlaceDetailModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): PlaceDetailFragment

    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        fun place(activity: PlaceDetailActivity): BookingLocation? {
            // Returns null when the "pickup" extra is absent or of another type, which the
            // fragment treats as adding a new place.
            return activity.intent.getSerializableExtra("pickup") as? BookingLocation
        }

        @ActivityScoped
        @Provides
        @JvmStatic
        fun type(activity: PlaceDetailActivity): BookingLocation.TypeAddress? {
            return activity.intent.getSerializableExtra("searchType") as? BookingLocation.TypeAddress
        }
    }
}
