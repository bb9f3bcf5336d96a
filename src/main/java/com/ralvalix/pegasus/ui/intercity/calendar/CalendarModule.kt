/*
 * Dagger wiring for the calendar screen, which sets up injection for CalendarFragment and supplies
 * its selectDate from the extra stored by CalendarActivity.getIntent.
 */
package com.ralvalix.pegasus.ui.intercity.calendar

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import java.util.Date
import kotlin.jvm.JvmStatic

@Module
abstract class CalendarModule {

    /**
     * Generates a fragment-scoped subcomponent that injects CalendarFragment's fields.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): CalendarFragment

    /**
     * The cast with as? also gives null when the extra holds something other than a Date, and the
     * value is shared within one activity scope.
     */
    @Module
    companion object {

        // Date handed over through CalendarActivity.getIntent, or null if missing
        @Provides
        @ActivityScoped
        @JvmStatic
        fun selectDate(activity: CalendarActivity) = activity.intent.getSerializableExtra("selectDate") as? Date
    }
}
