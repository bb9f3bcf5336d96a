/*
 * Registers a fragment-scoped subcomponent that injects PackageInfoDetailFragment, so a
 * class-keyed dispatching injector can find it by the fragment's class. The class is abstract with
 * a private constructor, so it is never instantiated and only carries bindings.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PackageInfoDetailModule_TasksFragment.PackageInfoDetailFragmentSubcomponent.class)
public abstract class PackageInfoDetailModule_TasksFragment {
  private PackageInfoDetailModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PackageInfoDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PackageInfoDetailFragmentSubcomponent.Factory builder1);

  @FragmentScoped
  @Subcomponent
  public interface PackageInfoDetailFragmentSubcomponent extends AndroidInjector<PackageInfoDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PackageInfoDetailFragment> {
    }
  }
}
