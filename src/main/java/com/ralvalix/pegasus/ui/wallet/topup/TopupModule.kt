/*
 * Dagger module for the top-up screen. It generates an injector for TopupFragment in fragment
 * scope and provides the launching intent's WalletModel in activity scope.
 */
package com.ralvalix.pegasus.ui.wallet.topup

import com.ralvalix.pegasus.data.network.response.WalletModel
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class TopupModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): TopupFragment

    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun walletInfoModel(activity: TopupActivity): WalletModel? {
            // The key must match the one used in TopupActivity.getIntent, and the result is null
            // when the extra is absent.
            return activity.intent.getSerializableExtra("WalletInfoResponse") as WalletModel?
        }
    }
}
