/*
 * Declares Dagger bindings that generate an Android injector, in fragment scope, for the history
 * host fragment and for each of its three list fragments. This lets those fragments receive their
 * @Inject members.
 */
package com.ralvalix.pegasus.ui.book.history

import com.ralvalix.pegasus.ui.book.history.city.ListHistoryCityFragment
import com.ralvalix.pegasus.ui.book.history.delivery.ListHistoryDeliveryFragment
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HistoryActivityModule {
    /**
     * This binding lets HistoryActivityFragment receive its injected historyIntercityFragLazy.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun tasksFragment(): HistoryActivityFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun bookNowFragment(): ListHistoryCityFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun deliveryFragment(): ListHistoryDeliveryFragment

    /**
     * Dagger uses the return type, not the method name, to decide which fragment each injector
     * serves.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun listMyBookingsFragment(): ListHistoryIntercityFragment

}
