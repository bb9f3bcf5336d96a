/*
 * Declares a fragment-scoped subcomponent for ReferralFragment and binds its factory into
 * dagger-android's class-keyed injector map, where the dispatching injector finds it when that
 * fragment is injected.
 */
package com.ralvalix.pegasus.ui.referral;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReferralModule_Fragment.ReferralFragmentSubcomponent.class)
public abstract class ReferralModule_Fragment {
  /**
   * Only abstract bindings, so the module is never instantiated.
   */
  private ReferralModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReferralFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferralFragment> {}
  }
}
