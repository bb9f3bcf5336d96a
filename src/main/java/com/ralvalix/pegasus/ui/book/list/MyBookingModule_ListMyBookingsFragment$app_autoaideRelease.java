/*
 * Adds ListIntercityFragment to the class-keyed injector map, so a DispatchingAndroidInjector can
 * find this module's subcomponent factory and create a subcomponent that injects the fragment.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MyBookingModule_ListMyBookingsFragment$app_autoaideRelease.ListIntercityFragmentSubcomponent.class
)
public abstract class MyBookingModule_ListMyBookingsFragment$app_autoaideRelease {
  private MyBookingModule_ListMyBookingsFragment$app_autoaideRelease() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of ListIntercityFragment would
   * not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ListIntercityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListIntercityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ListIntercityFragmentSubcomponent extends AndroidInjector<ListIntercityFragment> {
    /**
     * The factory takes the fragment instance, and the subcomponent it returns performs the
     * injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListIntercityFragment> {}
  }
}
