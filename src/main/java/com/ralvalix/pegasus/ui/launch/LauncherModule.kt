/*
 * Has Dagger Android generate a fragment-scoped injector for LauncherFragment, so that it receives
 * its @Inject dependencies.
 */
package com.ralvalix.pegasus.ui.launch

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LauncherModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): LauncherFragment
}
