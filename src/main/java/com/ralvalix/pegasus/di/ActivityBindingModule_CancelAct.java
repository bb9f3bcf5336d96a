/*
 * Makes CancelActivity injectable through dagger.android by declaring a subcomponent built on
 * CancelModule and binding its factory into the injector map keyed by CancelActivity.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.cancel.CancelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CancelAct.CancelActivitySubcomponent.class)
public abstract class ActivityBindingModule_CancelAct {
  private ActivityBindingModule_CancelAct() {}

  /**
   * Abstract and bodiless: Dagger implements the binding, returning the subcomponent factory under
   * its wider AndroidInjector.Factory<?> type.
   */
  @Binds
  @IntoMap
  @ClassKey(CancelActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancelActivitySubcomponent.Factory builder);

  @Subcomponent(modules = CancelModule.class)
  @ActivityScoped
  public interface CancelActivitySubcomponent extends AndroidInjector<CancelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelActivity> {}
  }
}
