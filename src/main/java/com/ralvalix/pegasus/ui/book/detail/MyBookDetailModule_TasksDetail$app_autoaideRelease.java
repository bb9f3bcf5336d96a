/*
 * Binds the injector for IntercityDetailFragment into the class-keyed AndroidInjector factory map,
 * through a fragment-scoped subcomponent declared here. Both the map key and the subcomponent
 * target IntercityDetailFragment, so that is the fragment this module injects.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_TasksDetail$app_autoaideRelease
      .IntercityDetailFragmentSubcomponent.class)
public abstract class MyBookDetailModule_TasksDetail$app_autoaideRelease {
  private MyBookDetailModule_TasksDetail$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(IntercityDetailFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(IntercityDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface IntercityDetailFragmentSubcomponent
      extends AndroidInjector<IntercityDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntercityDetailFragment> {}
  }
}
