/*
 * Makes OptionFragment injectable by dagger.android. The abstract binding puts the subcomponent
 * factory into the class-keyed injector map. The FragmentScoped subcomponent gives each injected
 * OptionFragment its own scope.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.option.OptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_Option.OptionFragmentSubcomponent.class)
public abstract class HomeModule_Option {
  private HomeModule_Option() {}

  @Binds
  @IntoMap
  @ClassKey(OptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OptionFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface OptionFragmentSubcomponent extends AndroidInjector<OptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionFragment> {}
  }
}
