/*
 * Registers how RateDetailFragment is injected: it declares a fragment-scoped subcomponent for
 * that fragment and binds the subcomponent's factory into Dagger's class-keyed map of injector
 * factories. When the fragment requests injection, dagger-android looks up
 * RateDetailFragment.class in that map and uses this factory to build the subcomponent.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =  {
    RateDetailModule_TasksFragment$app_autoaideRelease.RateDetailFragmentSubcomponent.class
  }
)
public abstract class RateDetailModule_TasksFragment$app_autoaideRelease {
  // The private constructor blocks instantiation; the module only carries its abstract binding.
  private RateDetailModule_TasksFragment$app_autoaideRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(RateDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateDetailFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface RateDetailFragmentSubcomponent extends AndroidInjector<RateDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateDetailFragment> {
    }
  }
}
