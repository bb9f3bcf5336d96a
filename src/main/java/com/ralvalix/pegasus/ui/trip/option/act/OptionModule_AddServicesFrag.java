package com.ralvalix.pegasus.ui.trip.option.act;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OptionModule_AddServicesFrag.AddServicesFragmentSubcomponent.class)
public abstract class OptionModule_AddServicesFrag {
  private OptionModule_AddServicesFrag() {}

  @Binds
  @IntoMap
  @ClassKey(AddServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddServicesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface AddServicesFragmentSubcomponent extends AndroidInjector<AddServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddServicesFragment> {}
  }
}
