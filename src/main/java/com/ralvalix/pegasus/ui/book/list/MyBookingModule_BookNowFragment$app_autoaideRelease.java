/*
 * Registers an injector for ListCityFragment: the map binding stores this module's subcomponent
 * factory under the ListCityFragment class key, where a DispatchingAndroidInjector can look it up
 * to inject that fragment.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.ui.book.list.city.ListCityFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MyBookingModule_BookNowFragment$app_autoaideRelease.ListCityFragmentSubcomponent.class
)
public abstract class MyBookingModule_BookNowFragment$app_autoaideRelease {
  /**
   * The module is abstract and only declares bindings, so this constructor keeps it from being
   * instantiated or subclassed elsewhere.
   */
  private MyBookingModule_BookNowFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ListCityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListCityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ListCityFragmentSubcomponent extends AndroidInjector<ListCityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListCityFragment> {}
  }
}
