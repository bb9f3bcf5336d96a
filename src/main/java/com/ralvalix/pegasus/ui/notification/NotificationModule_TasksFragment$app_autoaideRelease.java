/*
 * Registers a fragment-scoped subcomponent that injects NotificationFragment in Dagger's
 * class-keyed map of Android injector factories.
 */
package com.ralvalix.pegasus.ui.notification;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = NotificationModule_TasksFragment$app_autoaideRelease.NotificationFragmentSubcomponent.class
)
public abstract class NotificationModule_TasksFragment$app_autoaideRelease {
  /**
   * The private constructor on this abstract module means it exists only for its annotations and
   * cannot be instantiated from outside.
   */
  private NotificationModule_TasksFragment$app_autoaideRelease() {
  }

  /**
   * Maps NotificationFragment.class to the subcomponent factory, so a dispatching injector can
   * look up how to inject that fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
  }
}
