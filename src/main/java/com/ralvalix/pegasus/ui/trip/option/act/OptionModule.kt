/*
 * Dagger module for OptionActivity. It registers fragment-scoped injectors for its three fragments
 * and provides activity-scoped values that it reads from the launching intent.
 */
package com.ralvalix.pegasus.ui.trip.option.act

import com.ralvalix.pegasus.data.model.AddServiceModel
import com.ralvalix.pegasus.ui.trip.option.act.flight.FlightInfoFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module()
abstract class OptionModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun fragment(): RateFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun flightInfo(): FlightInfoFragment

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun addServicesFrag(): AddServicesFragment

    @Module
    companion object {
        @JvmStatic
        @ActivityScoped
        @Provides
        fun type(optionActivity: OptionActivity): Int {
            // Falls back to 0 when the caller passes no "type" extra.
            return optionActivity.intent.getIntExtra("type", 0)
        }
        @JvmStatic
        @ActivityScoped
        @Provides
        fun additionalService(optionActivity: OptionActivity): ArrayList<AddServiceModel>? {
            // The safe cast yields null when the extra is missing or is not an ArrayList; element
            // types are not checked at runtime.
            return optionActivity.intent.getSerializableExtra("additionalService") as? ArrayList<AddServiceModel>
        }
    }
}
