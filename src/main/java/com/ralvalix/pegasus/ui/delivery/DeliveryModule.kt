/*
 * Dagger wiring for the delivery screen. The companion provides, in activity scope, the activity's
 * launch mode from its from intent extra. Each ContributesAndroidInjector method generates a
 * fragment-scoped injector for one of the four delivery fragments.
 */
package com.ralvalix.pegasus.ui.delivery

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeliveryModule {

    @Module
    companion object {

        @ActivityScoped
        @Provides
        @JvmStatic
        fun fromMode(activity: DeliveryActivity): Int {
            // -1 marks a launch without the extra, since getIntent always sets it.
            return activity.intent.getIntExtra("from", -1)
        }

    }

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun placeOrderFragment(): PlaceOrderFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): DeliveryLocationInfoFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun packageInfoFragment(): PackageInformationFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun packageInfoDisplayDetailFragment(): PackageInfoDisplayDetailFragment
}
