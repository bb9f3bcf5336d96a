/*
 * Gives PromoActivity its own activity-scoped subcomponent, built from PromoModule. That
 * subcomponent's factory is exposed to the dispatching injector under the PromoActivity class key.
 */
package com.ralvalix.pegasus.di;

import com.mivitra.lib.library.anotation.ActivityScoped;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.promo.PromoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PromoActivity.PromoActivitySubcomponent.class)
public abstract class ActivityBindingModule_PromoActivity {
  private ActivityBindingModule_PromoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PromoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injected activity, so ActivityScoped bindings in
   * PromoModule are shared only within that one activity.
   */
  @Subcomponent(modules = PromoModule.class)
  @ActivityScoped
  public interface PromoActivitySubcomponent extends AndroidInjector<PromoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoActivity> {}
  }
}
