/*
 * A Dagger module whose ContributesAndroidInjector methods create fragment-scoped injectors for
 * the three intercity fragments. Its companion also provides an activity-scoped String, read from
 * the intent that launched IntercityActivity.
 */
package com.ralvalix.pegasus.ui.intercity

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class IntercityModule {

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun tasksFragment(): IntercityFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun scheduleFragment(): IntercityScheduleFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun paymentFragment(): IntercityPaymentFragment

    @Module
    companion object {
        @JvmStatic
        @ActivityScoped
        @Provides
        fun pickupGeo(activity: IntercityActivity): String {
            // Casting a missing extra (null) to String throws, so IntercityActivity must always be
            // started with a pickupGeo extra.
            return activity.intent.getStringExtra("pickupGeo") as String
        }
    }

}
