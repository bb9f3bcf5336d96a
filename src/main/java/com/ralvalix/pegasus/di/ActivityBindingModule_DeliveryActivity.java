/*
 * Sets up injection of DeliveryActivity: the module declares an ActivityScoped subcomponent using
 * DeliveryModule and binds that subcomponent's factory into the dagger.android map under
 * DeliveryActivity.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.delivery.DeliveryActivity;
import com.ralvalix.pegasus.ui.delivery.DeliveryModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_DeliveryActivity.DeliveryActivitySubcomponent.class)
public abstract class ActivityBindingModule_DeliveryActivity {
  private ActivityBindingModule_DeliveryActivity() {}

  /**
   * Without this entry, injecting a DeliveryActivity through dagger.android fails because no
   * factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeliveryActivitySubcomponent.Factory builder);

  @Subcomponent(modules = DeliveryModule.class)
  @ActivityScoped
  public interface DeliveryActivitySubcomponent extends AndroidInjector<DeliveryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryActivity> {}
  }
}
