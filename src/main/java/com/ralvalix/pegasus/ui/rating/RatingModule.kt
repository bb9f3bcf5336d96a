/*
 * Dagger wiring for the rating screen: the activity-scoped IntentRatingModel comes from the
 * launching intent's MODEL extra, and RatingFragment gets its own injector.
 */
package com.ralvalix.pegasus.ui.rating

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class RatingModule {

    @Module
    companion object {
        /**
         * The as? cast yields null when the extra is missing or has another type.
         */
        @ActivityScoped
        @Provides
        @JvmStatic
        fun modelIntent(activity: RatingActivity): IntentRatingModel? =
            activity.intent.getSerializableExtra("MODEL") as? IntentRatingModel
    }

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): RatingFragment
}
