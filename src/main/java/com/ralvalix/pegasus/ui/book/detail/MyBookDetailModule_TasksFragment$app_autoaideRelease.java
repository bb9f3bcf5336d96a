/*
 * Registers MyBookDetailFragment for injection by the DispatchingAndroidInjector. Its
 * fragment-scoped subcomponent's Factory is bound into the AndroidInjector factory map under
 * MyBookDetailFragment.class, and that key is what the dispatcher matches.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_TasksFragment$app_autoaideRelease
      .MyBookDetailFragmentSubcomponent.class)
public abstract class MyBookDetailModule_TasksFragment$app_autoaideRelease {
  private MyBookDetailModule_TasksFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MyBookDetailFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(MyBookDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface MyBookDetailFragmentSubcomponent extends AndroidInjector<MyBookDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyBookDetailFragment> {}
  }
}
