/*
 * Registers member injection for ThirdPartyActivity through its own subcomponent, which draws
 * bindings from ThirdPartyModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyActivity;
import com.ralvalix.pegasus.ui.third_party.ThirdPartyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ThirdPartyActivity.ThirdPartyActivitySubcomponent.class)
public abstract class ActivityBindingModule_ThirdPartyActivity {
  private ActivityBindingModule_ThirdPartyActivity() {}

  /**
   * Without this entry, injecting ThirdPartyActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ThirdPartyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThirdPartyActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ThirdPartyModule.class)
  @ActivityScoped
  public interface ThirdPartyActivitySubcomponent extends AndroidInjector<ThirdPartyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThirdPartyActivity> {}
  }
}
