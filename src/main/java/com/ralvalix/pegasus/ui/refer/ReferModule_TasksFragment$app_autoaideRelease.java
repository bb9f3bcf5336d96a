/*
 * Registers a Dagger subcomponent that can inject a ReferFragment, and binds that subcomponent's
 * factory into the injector-factory map under the key ReferFragment.class, so dagger.android can
 * find the injector from the fragment's class at runtime.
 */
package com.ralvalix.pegasus.ui.refer;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReferModule_TasksFragment$app_autoaideRelease.ReferFragmentSubcomponent.class)
public abstract class ReferModule_TasksFragment$app_autoaideRelease {

    /**
     * The private constructor keeps this abstract module from being instantiated.
     */
    private ReferModule_TasksFragment$app_autoaideRelease(){}

    @FragmentScoped
    @Subcomponent
    public interface ReferFragmentSubcomponent extends AndroidInjector<ReferFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReferFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(ReferFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferFragmentSubcomponent.Factory builder);
}
