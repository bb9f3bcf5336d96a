/*
 * Registers MyBookingFragment in the class-keyed injector map so DispatchingAndroidInjector can
 * reach this module's subcomponent factory; each injection creates a new FragmentScoped
 * subcomponent for that fragment.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MyBookingModule_TasksFragment$app_autoaideRelease.MyBookingFragmentSubcomponent.class
)
public abstract class MyBookingModule_TasksFragment$app_autoaideRelease {
  private MyBookingModule_TasksFragment$app_autoaideRelease() {}

  /**
   * Two entries with the same class key in one component fail the map binding, so
   * MyBookingFragment must be keyed in only one installed module.
   */
  @Binds
  @IntoMap
  @ClassKey(MyBookingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyBookingFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface MyBookingFragmentSubcomponent extends AndroidInjector<MyBookingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyBookingFragment> {}
  }
}
