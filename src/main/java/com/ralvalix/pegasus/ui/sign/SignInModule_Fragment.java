/*
 * Registers a fragment-scoped subcomponent that injects SignInFragment. Its factory goes into the
 * injector map under the SignInFragment class key, which is how a dispatching Android injector
 * finds it when that fragment asks to be injected. The private constructor keeps the module from
 * being instantiated.
 */
package com.ralvalix.pegasus.ui.sign;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SignInModule_Fragment.SignInFragmentSubcomponent.class)
public abstract class SignInModule_Fragment {
  private SignInModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}
