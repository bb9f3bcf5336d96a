package com.ralvalix.pegasus.ui.trip.option.act;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OptionModule_Fragment.RateFragmentSubcomponent.class)
public abstract class OptionModule_Fragment {
  private OptionModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(RateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface RateFragmentSubcomponent extends AndroidInjector<RateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RateFragment> {}
  }
}
