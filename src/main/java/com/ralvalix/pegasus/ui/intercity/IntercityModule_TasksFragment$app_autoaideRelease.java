/*
 * Registers an Android injector factory for IntercityFragment in a map multibinding keyed by the
 * fragment's class, and declares the fragment-scoped subcomponent that injects it.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IntercityModule_TasksFragment$app_autoaideRelease.IntercityFragmentSubcomponent.class
)
public abstract class IntercityModule_TasksFragment$app_autoaideRelease {
  private IntercityModule_TasksFragment$app_autoaideRelease() {
  }

  /**
   * The map key is IntercityFragment.class, although the module and method names mention tasks. A
   * dispatching injector looks factories up by the fragment's runtime class, so this key must
   * match IntercityFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(IntercityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntercityFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface IntercityFragmentSubcomponent extends AndroidInjector<IntercityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntercityFragment> {}
  }
}
