/*
 * Gives TopupActivity its own activity-scoped subcomponent, built from TopupModule. That
 * subcomponent's factory is exposed to the dispatching injector under the TopupActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.wallet.topup.TopupActivity;
import com.ralvalix.pegasus.ui.wallet.topup.TopupModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TopupActivity.TopupActivitySubcomponent.class)
public abstract class ActivityBindingModule_TopupActivity {
  private ActivityBindingModule_TopupActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TopupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopupActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * TopupModule are shared only within that one activity.
   */
  @Subcomponent(modules = TopupModule.class)
  @ActivityScoped
  public interface TopupActivitySubcomponent extends AndroidInjector<TopupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopupActivity> {}
  }
}
