/*
 * Declares how CalendarActivity is injected: a subcomponent with CalendarModule is created per
 * activity instance through its factory, which is entered in the injector map with
 * CalendarActivity as key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarActivity;
import com.ralvalix.pegasus.ui.intercity.calendar.CalendarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CalendarActivity.CalendarActivitySubcomponent.class)
public abstract class ActivityBindingModule_CalendarActivity {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads its
   * annotations.
   */
  private ActivityBindingModule_CalendarActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarActivitySubcomponent.Factory builder);

  @Subcomponent(modules = CalendarModule.class)
  @ActivityScoped
  public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
    /**
     * Dagger implements this factory, whose create takes the CalendarActivity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarActivity> {}
  }
}
