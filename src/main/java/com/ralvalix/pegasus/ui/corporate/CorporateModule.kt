/*
 * Has Dagger generate an injector for CorporateFragment, scoped to the fragment.
 */
package com.ralvalix.pegasus.ui.corporate

import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CorporateModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): CorporateFragment
}
