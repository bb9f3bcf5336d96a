/*
 * Registers the injector for NewBookFragment, the fragment HomeActivity places in its content
 * frame. The subcomponent's factory goes into the injector map keyed by NewBookFragment.class. Its
 * FragmentScoped bindings live per injected fragment.
 */
package com.ralvalix.pegasus.ui.home;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.NewBookFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_NewBookFragment.NewBookFragmentSubcomponent.class)
public abstract class HomeModule_NewBookFragment {
  private HomeModule_NewBookFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewBookFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewBookFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface NewBookFragmentSubcomponent extends AndroidInjector<NewBookFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewBookFragment> {}
  }
}
