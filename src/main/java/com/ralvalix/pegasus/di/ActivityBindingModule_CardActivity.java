/*
 * Registers CardActivity with dagger.android: an activity-scoped subcomponent with CardModule is
 * declared, and its factory is put into the injector map under the CardActivity class.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.payment_method.CardModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CardActivity.CardActivitySubcomponent.class)
public abstract class ActivityBindingModule_CardActivity {
  private ActivityBindingModule_CardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardActivitySubcomponent.Factory builder);

  /**
   * CardModule is separate from AddCardModule, so CardActivity and AddCardActivity get distinct
   * subcomponents and scoped instances.
   */
  @Subcomponent(modules = CardModule.class)
  @ActivityScoped
  public interface CardActivitySubcomponent extends AndroidInjector<CardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardActivity> {}
  }
}
