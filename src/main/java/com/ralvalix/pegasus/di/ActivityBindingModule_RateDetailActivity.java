/*
 * Registers member injection for RateDetailActivity through its own subcomponent, which draws
 * bindings from RateDetailModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_RateDetailActivity.RateDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_RateDetailActivity {
  private ActivityBindingModule_RateDetailActivity() {}

  /**
   * Without this entry, injecting RateDetailActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(RateDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = RateDetailModule.class)
  @ActivityScoped
  public interface RateDetailActivitySubcomponent extends AndroidInjector<RateDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateDetailActivity> {}
  }
}
