/*
 * Registers an Android injector factory for IntercityScheduleFragment in a map multibinding keyed
 * by the fragment's class, and declares the fragment-scoped subcomponent that injects that
 * fragment.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IntercityModule_ScheduleFragment$app_autoaideRelease.IntercityScheduleFragmentSubcomponent.class
)
public abstract class IntercityModule_ScheduleFragment$app_autoaideRelease {
  /**
   * Never instantiated; the class only holds binding declarations.
   */
  private IntercityModule_ScheduleFragment$app_autoaideRelease() {
  }

  /**
   * Maps IntercityScheduleFragment.class to the subcomponent's Factory, so a dispatching injector
   * can find it from the fragment's runtime class. A second entry under the same key would be a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(IntercityScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntercityScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface IntercityScheduleFragmentSubcomponent extends AndroidInjector<IntercityScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntercityScheduleFragment> {}
  }
}
