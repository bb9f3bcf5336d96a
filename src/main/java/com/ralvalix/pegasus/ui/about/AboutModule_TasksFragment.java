/*
 * Registers the injector factory for AboutFragment in the class-keyed map of dagger.android. The
 * nested subcomponent is marked FragmentScoped and injects one fragment, and any FragmentScoped
 * bindings it holds are shared only within that subcomponent instance.
 */
package com.ralvalix.pegasus.ui.about;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AboutModule_TasksFragment.AboutFragmentSubcomponent.class)
public abstract class AboutModule_TasksFragment {
  private AboutModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
