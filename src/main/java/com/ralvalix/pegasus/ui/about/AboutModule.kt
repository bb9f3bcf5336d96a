/*
 * Lets Dagger Android inject AboutFragment through a generated subcomponent in fragment scope.
 */
package com.ralvalix.pegasus.ui.about

import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AboutModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): AboutFragment
}
