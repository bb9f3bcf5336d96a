/*
 * Wires the rate detail screen: a fragment-scoped injector for its fragment, and an
 * activity-scoped String read from the launching intent.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

/**
 * Dagger module providing the booking id and the fragment injector for [RateDetailActivity].
 */
@Module
abstract class RateDetailModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): RateDetailFragment?

    @Module
    companion object {
        @ActivityScoped
        @JvmStatic
        @Provides
        internal fun bookID(activity: RateDetailActivity): String {
            // The launching intent is expected to carry a string extra under the key bookId.
            return activity.intent.getStringExtra("bookId")
        }
    }
}
