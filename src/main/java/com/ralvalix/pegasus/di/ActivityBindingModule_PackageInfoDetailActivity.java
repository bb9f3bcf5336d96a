/*
 * Registers member injection for PackageInfoDetailActivity through its own subcomponent, which
 * draws bindings from PackageInfoDetailModule and the parent graph. The subcomponent's factory
 * goes into a map keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailActivity;
import com.ralvalix.pegasus.ui.package_info_detail.PackageInfoDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PackageInfoDetailActivity.PackageInfoDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_PackageInfoDetailActivity {
  private ActivityBindingModule_PackageInfoDetailActivity() {}

  /**
   * Without this entry, injecting PackageInfoDetailActivity fails at runtime because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PackageInfoDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PackageInfoDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = PackageInfoDetailModule.class)
  @ActivityScoped
  public interface PackageInfoDetailActivitySubcomponent extends AndroidInjector<PackageInfoDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PackageInfoDetailActivity> {}
  }
}
