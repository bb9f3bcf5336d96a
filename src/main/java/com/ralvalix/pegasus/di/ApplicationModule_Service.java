/*
 * Adds an injector factory for QUpService to the class-keyed map from which a dagger.android
 * DispatchingAndroidInjector picks the injector for an object; the nested subcomponent then fills
 * that object's injected members.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.source.QUpService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ApplicationModule_Service.QUpServiceSubcomponent.class)
public abstract class ApplicationModule_Service {
  private ApplicationModule_Service() {}

  /**
   * A second binding under the same ClassKey would be a duplicate map key, which Dagger rejects
   * when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(QUpService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QUpServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface QUpServiceSubcomponent extends AndroidInjector<QUpService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QUpService> {}
  }
}
