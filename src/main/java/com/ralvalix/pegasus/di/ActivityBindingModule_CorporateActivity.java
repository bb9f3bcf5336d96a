/*
 * Connects CorporateActivity to dagger.android: the activity class keys a map entry holding the
 * factory of a subcomponent that draws its bindings from CorporateModule and carries the
 * ActivityScoped scope.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.corporate.CorporateActivity;
import com.ralvalix.pegasus.ui.corporate.CorporateModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CorporateActivity.CorporateActivitySubcomponent.class)
public abstract class ActivityBindingModule_CorporateActivity {
  private ActivityBindingModule_CorporateActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CorporateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CorporateActivitySubcomponent.Factory builder);

  /**
   * A scoped binding in CorporateModule must use ActivityScoped or no scope, since a subcomponent
   * accepts only its own scope annotation.
   */
  @Subcomponent(modules = CorporateModule.class)
  @ActivityScoped
  public interface CorporateActivitySubcomponent extends AndroidInjector<CorporateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CorporateActivity> {}
  }
}
