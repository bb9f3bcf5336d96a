/*
 * Declares a fragment-scoped subcomponent that injects ThirdPartyFragment and binds its factory
 * into the Android injector map under the ThirdPartyFragment class key, which is how a dispatching
 * injector finds it. The private constructor keeps the module from being instantiated.
 */
package com.ralvalix.pegasus.ui.third_party;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ThirdPartyModule_TasksFragment.ThirdPartyFragmentSubcomponent.class)
public abstract class ThirdPartyModule_TasksFragment {
  private ThirdPartyModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ThirdPartyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThirdPartyFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ThirdPartyFragmentSubcomponent extends AndroidInjector<ThirdPartyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThirdPartyFragment> {}
  }
}
