package com.ralvalix.pegasus.ui.trip.option.act;

import com.mivitra.lib.library.anotation.FragmentScoped;
import com.ralvalix.pegasus.ui.trip.option.act.flight.FlightInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OptionModule_FlightInfo.FlightInfoFragmentSubcomponent.class)
public abstract class OptionModule_FlightInfo {
  private OptionModule_FlightInfo() {}

  @Binds
  @IntoMap
  @ClassKey(FlightInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FlightInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface FlightInfoFragmentSubcomponent extends AndroidInjector<FlightInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlightInfoFragment> {}
  }
}
