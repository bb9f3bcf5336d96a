package com.ralvalix.pegasus.ui.emergency.add

import com.ralvalix.pegasus.data.model.EmergencyContact
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for [EmergencyAddActivity]: contributes the fragment injector
 * and provides the contact passed in the activity's intent.
 */
@Module
abstract class EmergencyAddModule {

    /**
     * Contributes the injector for [EmergencyAddFragment].
     */
    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun tasksFragment(): EmergencyAddFragment

    @Module
    companion object {
        // The contact from the intent extras, or null when it is absent or of another type
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun emergencyContact(activity: EmergencyAddActivity): EmergencyContact? {
            return activity.intent.getSerializableExtra(EmergencyAddActivity.KEY_CONTACT) as? EmergencyContact
        }
    }
}
