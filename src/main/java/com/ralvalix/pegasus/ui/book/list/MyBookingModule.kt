/*
 * Dagger module that generates an Android injector for the booking screen fragment and for each of
 * its three list fragments. Each injector is fragment-scoped, so its scoped bindings live as long
 * as that fragment.
 */
package com.ralvalix.pegasus.ui.book.list

import com.ralvalix.pegasus.ui.book.list.city.ListCityFragment
import com.ralvalix.pegasus.ui.book.list.delivery.ListDeliveryFragment
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MyBookingModule {

    /**
     * Each ContributesAndroidInjector method has Dagger generate a subcomponent for its return
     * type, and the method name plays no part in that.
     */
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun tasksFragment(): MyBookingFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun listMyBookingsFragment(): ListIntercityFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun bookNowFragment(): ListCityFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun deliveryFragment(): ListDeliveryFragment
}
