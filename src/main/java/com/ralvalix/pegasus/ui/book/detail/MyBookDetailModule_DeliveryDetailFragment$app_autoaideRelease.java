/*
 * Lets DeliveryDetailFragment be injected through the DispatchingAndroidInjector. The
 * fragment-scoped DeliveryDetailFragmentSubcomponent declared here has its Factory bound into the
 * AndroidInjector factory map under DeliveryDetailFragment.class, and the dispatcher looks up that
 * key when such a fragment requests injection.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease
      .DeliveryDetailFragmentSubcomponent.class)
public abstract class MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease {
  private MyBookDetailModule_DeliveryDetailFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveryDetailFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(DeliveryDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeliveryDetailFragmentSubcomponent
      extends AndroidInjector<DeliveryDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryDetailFragment> {}
  }
}
