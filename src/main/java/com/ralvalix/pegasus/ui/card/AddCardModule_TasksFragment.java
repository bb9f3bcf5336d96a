/*
 * Registers a per-fragment subcomponent for AddCardFragment: its factory is placed in a multibound
 * map under the AddCardFragment class key, where a DispatchingAndroidInjector can look it up to
 * inject that fragment.
 */
package com.ralvalix.pegasus.ui.card;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AddCardModule_TasksFragment.AddCardFragmentSubcomponent.class)
public abstract class AddCardModule_TasksFragment {
  /**
   * A private constructor prevents the abstract module from being subclassed or instantiated.
   */
  private AddCardModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCardFragment> {}
  }
}
