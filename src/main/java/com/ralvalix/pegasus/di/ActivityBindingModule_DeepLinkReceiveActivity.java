/*
 * Registers DeepLinkReceiveActivity with dagger.android, giving it its own activity-scoped
 * subcomponent whose factory is stored under the DeepLinkReceiveActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.home.DeepLinkReceiveActivity;
import com.ralvalix.pegasus.ui.home.HomeModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_DeepLinkReceiveActivity.DeepLinkReceiveActivitySubcomponent.class)
public abstract class ActivityBindingModule_DeepLinkReceiveActivity {
  private ActivityBindingModule_DeepLinkReceiveActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DeepLinkReceiveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeepLinkReceiveActivitySubcomponent.Factory builder);

  /**
   * HomeModule is also the module of the HomeActivity subcomponent, but each activity injection
   * builds its own subcomponent, so ActivityScoped objects from it are not shared between the two
   * activities.
   */
  @Subcomponent(modules = HomeModule.class)
  @ActivityScoped
  public interface DeepLinkReceiveActivitySubcomponent extends AndroidInjector<DeepLinkReceiveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeepLinkReceiveActivity> {}
  }
}
