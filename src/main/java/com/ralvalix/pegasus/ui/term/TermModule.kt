/*
 * Lets dagger-android generate a fragment-scoped subcomponent that injects TermFragment through
 * the tasksFragment contribution.
 */
package com.ralvalix.pegasus.ui.term

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class TermModule {

    @FragmentScoped
    @ContributesAndroidInjector

    internal abstract fun tasksFragment(): TermFragment

}
