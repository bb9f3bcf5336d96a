/*
 * Declares a fragment-scoped Dagger subcomponent for CalendarFragment. Its factory is registered
 * in the class-keyed multibound map, so a DispatchingAndroidInjector can look it up when a
 * CalendarFragment is injected. Scoped bindings inside the subcomponent last as long as one
 * fragment's injector.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

import com.mivitra.lib.library.anotation.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CalendarModule_TasksFragment.CalendarFragmentSubcomponent.class)
public abstract class CalendarModule_TasksFragment {

    /**
     * The private constructor prevents instances; Dagger uses only the annotations.
     */
    private CalendarModule_TasksFragment() {
    }

    /**
     * Keyed by CalendarFragment.class. Dagger rejects a second binding with the same key in this
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(CalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CalendarFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalendarFragment> {
        }
    }
}
