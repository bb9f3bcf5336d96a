/*
 * Declares a fragment-scoped subcomponent for PromoFragment and adds its factory to
 * dagger-android's class-keyed map, which the dispatching injector searches when a PromoFragment
 * asks to be injected.
 */
package com.ralvalix.pegasus.ui.promo;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PromoModule_TasksFragment.PromoFragmentSubcomponent.class)
public abstract class PromoModule_TasksFragment {
  /**
   * Only abstract bindings live here, so no instance is ever made.
   */
  private PromoModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PromoFragmentSubcomponent extends AndroidInjector<PromoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoFragment> {}
  }
}
