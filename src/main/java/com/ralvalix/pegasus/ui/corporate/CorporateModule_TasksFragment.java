/*
 * Adds a CorporateFragment subcomponent to the graph and binds its factory into the class-keyed
 * injector map, so a DispatchingAndroidInjector can inject a CorporateFragment by looking up its
 * class.
 */
package com.ralvalix.pegasus.ui.corporate;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CorporateModule_TasksFragment.CorporateFragmentSubcomponent.class)
public abstract class CorporateModule_TasksFragment {
  /**
   * Private, so this abstract module has no instances or subclasses.
   */
  private CorporateModule_TasksFragment() {}

  /**
   * The binding goes into the map under CorporateFragment.class, the key used for the lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(CorporateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CorporateFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings in this subcomponent live as long as one fragment's injector.
   */
  @Subcomponent
  @FragmentScoped
  public interface CorporateFragmentSubcomponent extends AndroidInjector<CorporateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CorporateFragment> {}
  }
}
