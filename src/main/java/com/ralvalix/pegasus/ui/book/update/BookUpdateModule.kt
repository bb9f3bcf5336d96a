/*
 * Wires the book-update screen: it contributes an injector for BookUpdateAddServicesFragment and
 * turns BookUpdateActivity's intent extras into the String, Int and Boolean that the activity and
 * fragment receive by field injection, one value per activity scope.
 */
package com.ralvalix.pegasus.ui.book.update

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class BookUpdateModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): BookUpdateAddServicesFragment

    @Module
    companion object {

        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun bookID(activity: BookUpdateActivity): String {
            return activity.intent.getStringExtra("bookId")
        }

        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun updateType(activity: BookUpdateActivity): Int {
            // A missing type extra gives 0, for which the activity places no fragment.
            return activity.intent.getIntExtra("type", 0)
        }

        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun enable(activity: BookUpdateActivity): Boolean {
            return activity.intent.getBooleanExtra("enable", false)
        }
    }

}
