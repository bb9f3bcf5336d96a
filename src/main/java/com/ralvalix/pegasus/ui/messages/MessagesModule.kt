/*
 * Dagger module for the messages screen. It generates an injector for MessagesFragment and
 * provides the bookId string read from the hosting activity's launch intent.
 */
package com.ralvalix.pegasus.ui.messages

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@dagger.Module
abstract class MessagesModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): MessagesFragment

    @dagger.Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun bookId(activity: MessagesActivity): String {
            // Reads the "bookId" extra that MessagesActivity.getIntent writes.
            return activity.intent.getStringExtra("bookId")
        }
    }
}
