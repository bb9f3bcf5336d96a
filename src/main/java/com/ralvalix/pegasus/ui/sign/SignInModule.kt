/*
 * Dagger bindings for sign-in: they provide the activity's msg extra as a nullable String and
 * generate an injector for SignInFragment.
 */
package com.ralvalix.pegasus.ui.sign

import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module
abstract class SignInModule {
    @Module
    companion object {
        @ActivityScoped
        @Provides
        @JvmStatic
        internal fun msg(activity: SignInActivity): String? {
            // Reads the key that SignInActivity.getIntent writes; an absent extra gives null.
            return activity.intent.getSerializableExtra("msg") as String?
        }
    }

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun fragment(): SignInFragment
}
