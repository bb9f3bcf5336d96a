/*
 * Registers member injection for ReferralActivity through its own subcomponent, which draws
 * bindings from ReferralModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.referral.ReferralActivity;
import com.ralvalix.pegasus.ui.referral.ReferralModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ReferralActivity.ReferralActivitySubcomponent.class)
public abstract class ActivityBindingModule_ReferralActivity {
  private ActivityBindingModule_ReferralActivity() {}

  /**
   * Without this entry, injecting ReferralActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ReferralActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ReferralModule.class)
  @ActivityScoped
  public interface ReferralActivitySubcomponent extends AndroidInjector<ReferralActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferralActivity> {}
  }
}
