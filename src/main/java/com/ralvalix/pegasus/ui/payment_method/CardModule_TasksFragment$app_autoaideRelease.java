/*
 * Registers how CardFragment is injected: it declares a fragment-scoped subcomponent and binds
 * that subcomponent's factory into Dagger's class-keyed map of injector factories under
 * CardFragment.class.
 */
package com.ralvalix.pegasus.ui.payment_method;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =  {
    CardModule_TasksFragment$app_autoaideRelease.CardFragmentSubcomponent.class
  }
)
public abstract class CardModule_TasksFragment$app_autoaideRelease {
  private CardModule_TasksFragment$app_autoaideRelease() {
  }

  // The lookup uses the exact runtime class, so only CardFragment instances are served by this
  // entry.
  @Binds
  @IntoMap
  @ClassKey(CardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardFragment> {
    }
  }
}
