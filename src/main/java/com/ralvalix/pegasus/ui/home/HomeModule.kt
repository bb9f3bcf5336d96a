/*
 * Registers eight trip-flow fragments with Dagger Android so each can receive injection. For every
 * abstract method, ContributesAndroidInjector generates a subcomponent for the returned fragment
 * type. FragmentScoped ties scoped bindings to that fragment's injector. A fragment type not
 * listed here cannot be injected through this module.
 */
package com.ralvalix.pegasus.ui.home

import com.ralvalix.pegasus.ui.trip.NewBookFragment
import com.ralvalix.pegasus.ui.trip.option.OptionFragment
import com.ralvalix.pegasus.ui.trip.payment.PaymentFragment
import com.ralvalix.pegasus.ui.trip.payment.PaymentItemFragment
import com.ralvalix.pegasus.ui.trip.vehicle.VehicleFragment
import com.ralvalix.pegasus.ui.trip.vehicle.detail.VehicleDetailFragment
import com.ralvalix.pegasus.ui.trip.vehicle.item.VehicleItemFragment
import com.ralvalix.pegasus.ui.trip.vehicle.list.ListVehicleFragment
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun vehicleFragment(): VehicleFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun vehicleDetail(): VehicleDetailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun vehicleItem(): VehicleItemFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun option(): OptionFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun payment(): PaymentFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun paymentItem(): PaymentItemFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun listVehicle(): ListVehicleFragment

    /**
     * A new fragment in this flow needs its own method like this one, carrying both annotations.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun newBookFragment(): NewBookFragment
}
