/*
 * Registers member injection for NotificationService through a subcomponent that lists no modules,
 * so it can supply only bindings from the parent graph. Its factory is published in a map keyed by
 * class for the dispatching injector.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.source.NotificationService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ApplicationModule_Notification.NotificationServiceSubcomponent.class)
public abstract class ApplicationModule_Notification {
  private ApplicationModule_Notification() {}

  /**
   * Without this entry, injecting NotificationService fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationService> {}
  }
}
