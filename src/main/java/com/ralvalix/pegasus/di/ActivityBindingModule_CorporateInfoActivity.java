/*
 * Registers CorporateInfoActivity with dagger.android, pairing its class key with the factory of
 * an ActivityScoped subcomponent built from CorporateInfoModule.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoActivity;
import com.ralvalix.pegasus.ui.corporate.info.CorporateInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CorporateInfoActivity.CorporateInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_CorporateInfoActivity {
  private ActivityBindingModule_CorporateInfoActivity() {}

  /**
   * IntoMap entries from all modules installed in one component merge into a single map, so each
   * ClassKey must be unique there.
   */
  @Binds
  @IntoMap
  @ClassKey(CorporateInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CorporateInfoActivitySubcomponent.Factory builder);

  /**
   * Its factory creates this subcomponent anew for each CorporateInfoActivity being injected.
   */
  @Subcomponent(modules = CorporateInfoModule.class)
  @ActivityScoped
  public interface CorporateInfoActivitySubcomponent extends AndroidInjector<CorporateInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CorporateInfoActivity> {}
  }
}
