/*
 * Registers how ConfirmPreFragment gets injected. The module declares a fragment-scoped
 * subcomponent and binds that subcomponent's Factory into Dagger's map of AndroidInjector
 * factories under the ConfirmPreFragment class key. When that fragment asks the
 * DispatchingAndroidInjector for injection, the lookup by its class finds this Factory, which
 * builds the subcomponent that does the injecting.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease
      .ConfirmPreFragmentSubcomponent.class)
public abstract class MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease {
  /**
   * The private constructor prevents instantiation; Dagger only reads the class's annotations and
   * abstract bindings.
   */
  private MyBookDetailModule_ConfirmPreFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(ConfirmPreFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(ConfirmPreFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface ConfirmPreFragmentSubcomponent extends AndroidInjector<ConfirmPreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmPreFragment> {}
  }
}
