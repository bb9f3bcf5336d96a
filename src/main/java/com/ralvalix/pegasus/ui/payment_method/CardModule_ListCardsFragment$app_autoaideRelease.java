/*
 * Registers how ListCardsFragment is injected: it declares a fragment-scoped subcomponent for it
 * and binds that subcomponent's factory into Dagger's class-keyed map. dagger-android looks up
 * ListCardsFragment.class in that map when the fragment asks to be injected.
 */
package com.ralvalix.pegasus.ui.payment_method;

import com.ralvalix.pegasus.ui.payment_method.list_card_frag.ListCardsFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =  {
    CardModule_ListCardsFragment$app_autoaideRelease.ListCardsFragmentSubcomponent.class
  }
)
public abstract class CardModule_ListCardsFragment$app_autoaideRelease {
  private CardModule_ListCardsFragment$app_autoaideRelease() {
  }

  // The ClassKey has to match the fragment's concrete class exactly; a fragment of a different
  // class finds no entry here.
  @Binds
  @IntoMap
  @ClassKey(ListCardsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListCardsFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ListCardsFragmentSubcomponent extends AndroidInjector<ListCardsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListCardsFragment> {
    }
  }
}
