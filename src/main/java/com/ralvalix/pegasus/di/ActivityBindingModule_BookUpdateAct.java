/*
 * Lets dagger.android inject BookUpdateActivity: a subcomponent using BookUpdateModule is
 * declared, and its factory is added to the class-keyed injector map under BookUpdateActivity.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BookUpdateAct.BookUpdateActivitySubcomponent.class)
public abstract class ActivityBindingModule_BookUpdateAct {
  private ActivityBindingModule_BookUpdateAct() {}

  @Binds
  @IntoMap
  @ClassKey(BookUpdateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookUpdateActivitySubcomponent.Factory builder);

  /**
   * Each factory call gives a fresh subcomponent, so objects scoped with ActivityScoped are shared
   * only within one injected BookUpdateActivity instance.
   */
  @Subcomponent(modules = BookUpdateModule.class)
  @ActivityScoped
  public interface BookUpdateActivitySubcomponent extends AndroidInjector<BookUpdateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookUpdateActivity> {}
  }
}
