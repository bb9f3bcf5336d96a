/*
 * Declares a fragment-scoped Dagger subcomponent for LauncherFragment and binds its factory into
 * the class-keyed multibound map. A DispatchingAndroidInjector can then find the factory when a
 * LauncherFragment needs injecting. Scoped bindings inside live as long as one fragment's
 * injector.
 */
package com.ralvalix.pegasus.ui.launch;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LauncherModule_TasksFragment$app_autoaideRelease.LauncherFragmentSubcomponent.class)
public abstract class LauncherModule_TasksFragment$app_autoaideRelease {

    /**
     * The private constructor prevents instances; only the annotations are read by Dagger.
     */
    private LauncherModule_TasksFragment$app_autoaideRelease() {
    }

    /**
     * Keyed by LauncherFragment.class. A second entry under that key in the same map is rejected
     * by Dagger.
     */
    @Binds
    @IntoMap
    @ClassKey(LauncherFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LauncherFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface LauncherFragmentSubcomponent extends AndroidInjector<LauncherFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LauncherFragment> {
        }
    }
}
