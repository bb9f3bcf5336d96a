/*
 * Adds an injector factory for QUpVoipImpl to the class-keyed map of dagger.android injector
 * factories, so a lookup with QUpVoipImpl's class yields the nested subcomponent's factory, and
 * the subcomponent it builds fills the instance's injected members.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.source.QUpVoipImpl;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ApplicationModule_VoipService.QUpVoipImplSubcomponent.class)
public abstract class ApplicationModule_VoipService {
  private ApplicationModule_VoipService() {}

  /**
   * The factory is bound as AndroidInjector.Factory<?> so that one map can hold the factories for
   * many different classes.
   */
  @Binds
  @IntoMap
  @ClassKey(QUpVoipImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QUpVoipImplSubcomponent.Factory builder);

  @Subcomponent
  public interface QUpVoipImplSubcomponent extends AndroidInjector<QUpVoipImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QUpVoipImpl> {}
  }
}
