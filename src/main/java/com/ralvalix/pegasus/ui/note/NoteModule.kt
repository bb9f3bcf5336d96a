/*
 * Wires NoteActivity's dependency graph: a generated injector for NoteFragment, plus
 * activity-scoped providers that read the launch extras set by NoteActivity.getIntent.
 */
package com.ralvalix.pegasus.ui.note

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module
abstract class NoteModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): NoteFragment

    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        fun instruction(activity: NoteActivity): InstructionsEvent? {
            // Yields null when the extra is absent or is not an InstructionsEvent.
            return activity.intent.getSerializableExtra("imageData") as? InstructionsEvent
        }

        @ActivityScoped
        @Provides
        @JvmStatic
        fun action(activity: NoteActivity): String {
            // The cast throws if the activity was started without an action extra.
            return activity.intent.getStringExtra("action") as String
        }
    }
}
