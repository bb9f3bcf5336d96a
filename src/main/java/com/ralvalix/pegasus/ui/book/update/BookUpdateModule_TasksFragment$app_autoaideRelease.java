/*
 * Registers a Dagger subcomponent that injects BookUpdateAddServicesFragment. Its factory is bound
 * into the map keyed by class that dagger-android dispatching injectors look up, and the private
 * constructor stops the module from being instantiated.
 */
package com.ralvalix.pegasus.ui.book.update;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BookUpdateModule_TasksFragment$app_autoaideRelease.BookUpdateAddServicesFragmentSubcomponent.class)
public abstract class BookUpdateModule_TasksFragment$app_autoaideRelease {
  private BookUpdateModule_TasksFragment$app_autoaideRelease() {
  }

  /**
   * A second binding for the same ClassKey in the same graph would be a duplicate map key, which
   * Dagger rejects.
   */
  @Binds
  @IntoMap
  @ClassKey(BookUpdateAddServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookUpdateAddServicesFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface BookUpdateAddServicesFragmentSubcomponent extends AndroidInjector<BookUpdateAddServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookUpdateAddServicesFragment> {
    }
  }
}
