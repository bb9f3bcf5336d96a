/*
 * Registers member injection for NotificationActivity through its own subcomponent, which draws
 * bindings from NotificationModule and the parent graph. The subcomponent's factory goes into a
 * map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.notification.NotificationModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_NotificationActivity.NotificationActivitySubcomponent.class)
public abstract class ActivityBindingModule_NotificationActivity {
  private ActivityBindingModule_NotificationActivity() {}

  /**
   * Without this entry, injecting NotificationActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = NotificationModule.class)
  @ActivityScoped
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationActivity> {}
  }
}
