/*
 * Declares the CorporateInfoFragment subcomponent and binds its factory into the class-keyed map
 * of injector factories, which a DispatchingAndroidInjector uses to find the injector for a
 * CorporateInfoFragment by its class.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CorporateInfoModule_TasksFragment.CorporateInfoFragmentSubcomponent.class)
public abstract class CorporateInfoModule_TasksFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed.
   */
  private CorporateInfoModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CorporateInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CorporateInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface CorporateInfoFragmentSubcomponent extends AndroidInjector<CorporateInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CorporateInfoFragment> {}
  }
}
