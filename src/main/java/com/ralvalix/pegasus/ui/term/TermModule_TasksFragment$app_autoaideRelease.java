/*
 * Registers a Dagger subcomponent that can inject a TermFragment, and binds that subcomponent's
 * factory into the injector-factory map under the key TermFragment.class, so dagger.android can
 * find the right injector from the fragment's class at runtime.
 */
package com.ralvalix.pegasus.ui.term;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TermModule_TasksFragment$app_autoaideRelease.TermFragmentSubcomponent.class)
public abstract class TermModule_TasksFragment$app_autoaideRelease {

    /**
     * The private constructor keeps this abstract module from being instantiated.
     */
    private TermModule_TasksFragment$app_autoaideRelease(){}

    @FragmentScoped
    @Subcomponent
    public interface TermFragmentSubcomponent extends AndroidInjector<TermFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(TermFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermFragmentSubcomponent.Factory builder);
}
