/*
 * Registers with Dagger a fragment-scoped subcomponent that injects TopupFragment. It binds that
 * subcomponent's factory into the multibound map of injector factories under TopupFragment's class
 * key, where a dispatching Android injector can find it.
 */
package com.ralvalix.pegasus.ui.wallet.topup;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TopupModule_TasksFragment.TopupFragmentSubcomponent.class)
public abstract class TopupModule_TasksFragment {
  /**
   * Dagger reads only the module's abstract bindings, so no instance is needed.
   */
  private TopupModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TopupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopupFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface TopupFragmentSubcomponent extends AndroidInjector<TopupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopupFragment> {}
  }
}
