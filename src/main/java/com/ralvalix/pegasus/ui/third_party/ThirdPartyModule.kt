/*
 * Declares the injector for ThirdPartyFragment and provides the activity-scoped ThreeDSInfo taken
 * from ThirdPartyActivity's intent.
 */
package com.ralvalix.pegasus.ui.third_party

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
internal abstract class ThirdPartyModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): ThirdPartyFragment

    @Module
    companion object {

        // Provides the 3DS info put into the launching intent by ThirdPartyActivity.getIntent
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun url3rd(
            activity: ThirdPartyActivity
        ): ThirdPartyActivity.ThreeDSInfo? {
            // The key must match getIntent; an intent without the extra yields null, while an
            // extra of another type fails the cast.
            return activity.intent.getSerializableExtra("TopUpGCashResponse") as ThirdPartyActivity.ThreeDSInfo?
        }
    }

}
