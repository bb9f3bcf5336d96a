/*
 * Registers CallActivity with dagger.android: its class keys the factory of an activity-scoped
 * subcomponent whose bindings come from CallModel.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.voip.CallActivity;
import com.ralvalix.pegasus.ui.voip.CallModel;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CallActivity.CallActivitySubcomponent.class)
public abstract class ActivityBindingModule_CallActivity {
  private ActivityBindingModule_CallActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallActivitySubcomponent.Factory builder);

  /**
   * CallModel is listed as the subcomponent's module, so it has to be a Dagger module for this to
   * compile.
   */
  @Subcomponent(modules = CallModel.class)
  @ActivityScoped
  public interface CallActivitySubcomponent extends AndroidInjector<CallActivity> {
    /**
     * create takes the CallActivity and builds this subcomponent around it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CallActivity> {}
  }
}
