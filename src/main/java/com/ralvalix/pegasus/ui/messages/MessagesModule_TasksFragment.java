/*
 * Lets MessagesFragment be injected by type: a fragment-scoped subcomponent is declared, and its
 * factory is bound into the map keyed by MessagesFragment's class, which the dispatching android
 * injector consults when such a fragment asks to be injected.
 */
package com.ralvalix.pegasus.ui.messages;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MessagesModule_TasksFragment.MessagesFragmentSubcomponent.class)
public abstract class MessagesModule_TasksFragment {
  private MessagesModule_TasksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MessagesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessagesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface MessagesFragmentSubcomponent extends AndroidInjector<MessagesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagesFragment> {}
  }
}
