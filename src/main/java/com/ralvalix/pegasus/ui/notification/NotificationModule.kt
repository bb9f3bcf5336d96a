/*
 * Dagger module for the notification activity: it contributes a fragment-scoped injector for
 * NotificationFragment and provides, per activity, the Notification and inbox id taken from the
 * launching intent's extras. Either value is null when its extra is absent.
 */
package com.ralvalix.pegasus.ui.notification

import com.ralvalix.pegasus.data.model.Notification
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): NotificationFragment

    @Module
    companion object {

        @JvmStatic
        @ActivityScoped
        @Provides
        fun notification(activity: NotificationActivity): Notification? {
            // The safe cast yields null instead of failing when the extra holds some other type.
            val data = activity.intent?.getSerializableExtra(NotificationActivity.NEW_INBOX)
            return data as? Notification
        }

        @JvmStatic
        @ActivityScoped
        @Provides
        fun inboxContentId(activity: NotificationActivity): String? {
            return activity.intent.getStringExtra("inboxId")
        }

    }

}
