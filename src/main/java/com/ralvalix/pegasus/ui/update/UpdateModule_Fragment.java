package com.ralvalix.pegasus.ui.update;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UpdateModule_Fragment.UpdateFragmentSubcomponent.class)
public abstract class UpdateModule_Fragment {
  private UpdateModule_Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface UpdateFragmentSubcomponent extends AndroidInjector<UpdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateFragment> {}
  }
}
