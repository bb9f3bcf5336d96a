/*
 * Dagger wiring for the payment pending screen. It contributes Android injectors for two fragments
 * and provides, at activity scope, the OutStandingResponse carried in the activity's intent.
 */
package com.ralvalix.pegasus.ui.payment_pending

import com.ralvalix.pegasus.data.network.response.OutStandingResponse
import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class PaymentPendingModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun paymentItem(): PaymentItemFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): PaymentPendingFragment

    @Module
    companion object {
        @JvmStatic
        @ActivityScoped
        @Provides
        internal fun model(activity: PaymentPendingActivity): OutStandingResponse? {
            // Returns null when the extra is absent, and the fragment then finishes the activity.
            return activity.intent.getSerializableExtra("OutStandingResponse") as OutStandingResponse?
        }
    }


}
