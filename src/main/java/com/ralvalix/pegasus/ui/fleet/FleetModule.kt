package com.ralvalix.pegasus.ui.fleet

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for [FleetActivity].
 */
@Module
abstract class FleetModule {

    /**
     * Contributes the injector for [FleetFragment].
     */
    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun tasksFragment(): FleetFragment
}
