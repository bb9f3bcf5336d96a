/*
 * Lets DeliveryBottomFragment be injected through the DispatchingAndroidInjector. A
 * fragment-scoped subcomponent is declared here, and its Factory is added to the multibound map
 * keyed by DeliveryBottomFragment.class, which is where the dispatcher finds the injector for an
 * incoming fragment of that class.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease
      .DeliveryBottomFragmentSubcomponent.class)
public abstract class MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease {
  private MyBookDetailModule_DeliveryBottomFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveryBottomFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(DeliveryBottomFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeliveryBottomFragmentSubcomponent
      extends AndroidInjector<DeliveryBottomFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryBottomFragment> {}
  }
}
