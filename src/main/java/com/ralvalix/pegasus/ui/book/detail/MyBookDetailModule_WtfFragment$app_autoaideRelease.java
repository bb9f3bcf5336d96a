/*
 * Registers WTFFragment for class-keyed dispatch injection. The fragment-scoped
 * WTFFragmentSubcomponent's Factory is bound into the AndroidInjector factory map under
 * WTFFragment.class.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment;
import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyBookDetailModule_WtfFragment$app_autoaideRelease
      .WTFFragmentSubcomponent.class)
public abstract class MyBookDetailModule_WtfFragment$app_autoaideRelease {
  private MyBookDetailModule_WtfFragment$app_autoaideRelease() {}

  @Binds
  @IntoMap
  @ClassKey(WTFFragment.class)
  abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(WTFFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface WTFFragmentSubcomponent extends AndroidInjector<WTFFragment> {
    /**
     * The Factory receives the fragment instance and creates the subcomponent that injects that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WTFFragment> {}
  }
}
