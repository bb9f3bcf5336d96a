/*
 * Dagger wiring for the payment-completed screen. It generates injectors for both fragments the
 * activity can show, and it provides the activity's Payment, read once per activity scope from its
 * launching intent.
 */
package com.ralvalix.pegasus.ui.payment_completed

import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module
abstract class PaymentCompletedModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): PaymentCompletedFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun orderCompletedFragment(): DeliveryCompletedFragment

    @Module
    companion object {
        /**
         * The result is nullable, matching the activity's nullable injected payment field.
         */
        @Provides
        @ActivityScoped
        @JvmStatic
        internal fun payment(activity: PaymentCompletedActivity) =
            PaymentCompletedActivity.getPayment(activity.intent)
    }
}
