/*
 * Lets Dagger's Android support generate an injector for TransactionHistoryFragment, bound to the
 * fragment scope.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TransactionHistoryModule {

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun tasksFragment(): TransactionHistoryFragment
}
