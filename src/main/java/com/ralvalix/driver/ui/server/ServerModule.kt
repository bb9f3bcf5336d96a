/*
 * Dagger module that generates a fragment-scoped Android injector for ServerFragment, so its
 * injected fields are supplied on attach.
 */
package com.ralvalix.driver.ui.server

import com.ralvalix.pegasus.ui.server.ServerFragment
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServerModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun fragment(): ServerFragment
}
