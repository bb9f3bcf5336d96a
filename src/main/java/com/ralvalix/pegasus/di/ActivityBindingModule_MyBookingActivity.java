/*
 * Registers member injection for MyBookingActivity through its own subcomponent, which draws
 * bindings from MyBookingModule and the parent graph. The subcomponent's factory goes into a map
 * keyed by class, where a dispatching injector finds it.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MyBookingActivity.MyBookingActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyBookingActivity {
  private ActivityBindingModule_MyBookingActivity() {}

  /**
   * Without this entry, injecting MyBookingActivity fails at runtime because no factory is found
   * for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(MyBookingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyBookingActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MyBookingModule.class)
  @ActivityScoped
  public interface MyBookingActivitySubcomponent extends AndroidInjector<MyBookingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyBookingActivity> {}
  }
}
