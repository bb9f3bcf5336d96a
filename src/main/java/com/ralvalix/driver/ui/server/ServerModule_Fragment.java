/*
 * Puts the factory of a fragment-scoped subcomponent for ServerFragment into Dagger's map of
 * injector factories, keyed by that class. dagger-android looks up the fragment's injector in this
 * map.
 */
package com.ralvalix.driver.ui.server;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.server.ServerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServerModule_Fragment.ServerFragmentSubcomponent.class)
public abstract class ServerModule_Fragment {
  /**
   * Only Dagger uses the abstract binding, so no instance is made.
   */
  private ServerModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(ServerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServerFragmentSubcomponent.Factory builder);

  /**
   * Each ServerFragment injection gets its own subcomponent, scoped to that fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface ServerFragmentSubcomponent extends AndroidInjector<ServerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServerFragment> {}
  }
}
