/*
 * Registers member injection for NetworkReceiver through a subcomponent that lists no modules, so
 * it can supply only bindings from the parent graph. Its factory is published in a map keyed by
 * class for the dispatching injector.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.network.NetworkReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ApplicationModule_NetworkReceiver.NetworkReceiverSubcomponent.class)
public abstract class ApplicationModule_NetworkReceiver {
  private ApplicationModule_NetworkReceiver() {}

  /**
   * Without this entry, injecting NetworkReceiver fails at runtime because no factory is found for
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(NetworkReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NetworkReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface NetworkReceiverSubcomponent extends AndroidInjector<NetworkReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NetworkReceiver> {}
  }
}
