/*
 * Registers HistoryActivityActivity with dagger.android: an ActivityScoped subcomponent built from
 * HistoryActivityModule is declared, and its factory is bound under the HistoryActivityActivity
 * class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityActivity;
import com.ralvalix.pegasus.ui.book.history.HistoryActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_HistoryActivity.HistoryActivityActivitySubcomponent.class)
public abstract class ActivityBindingModule_HistoryActivity {
  private ActivityBindingModule_HistoryActivity() {}

  /**
   * The key is HistoryActivityActivity rather than a class named like this module, and the lookup
   * at injection time matches that class exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryActivityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryActivityActivitySubcomponent.Factory builder);

  @Subcomponent(modules = HistoryActivityModule.class)
  @ActivityScoped
  public interface HistoryActivityActivitySubcomponent extends AndroidInjector<HistoryActivityActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryActivityActivity> {}
  }
}
