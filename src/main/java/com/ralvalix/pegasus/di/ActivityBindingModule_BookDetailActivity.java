/*
 * Wires MyBookDetailActivity into dagger.android: the factory of an activity-scoped subcomponent
 * built from MyBookDetailModule is stored in the injector map under the MyBookDetailActivity class
 * key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BookDetailActivity.MyBookDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_BookDetailActivity {
  private ActivityBindingModule_BookDetailActivity() {}

  /**
   * The map key is MyBookDetailActivity, so only that exact class is found in the lookup; the
   * parameter is the subcomponent's own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MyBookDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyBookDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MyBookDetailModule.class)
  @ActivityScoped
  public interface MyBookDetailActivitySubcomponent extends AndroidInjector<MyBookDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyBookDetailActivity> {}
  }
}
