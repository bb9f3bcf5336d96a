/*
 * Dagger wiring for the cancel screen. It creates an injector for CancelFragment and reads bookId
 * and isDelivery from the CancelActivity intent extras for injection into the fragment's fields.
 */
package com.ralvalix.pegasus.ui.book.cancel

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class CancelModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): CancelFragment

    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun bookID(activity: CancelActivity): String {
            // The value comes from the "bookId" extra set by whoever starts CancelActivity.
            return activity.intent.getStringExtra("bookId")
        }

        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun isDelivery(activity: CancelActivity): Boolean {
            // If the extra is missing, the screen uses the standard reason group.
            return activity.intent.getBooleanExtra("isDelivery", false)
        }
    }
}
