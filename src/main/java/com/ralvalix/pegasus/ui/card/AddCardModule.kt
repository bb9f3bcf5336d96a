/*
 * Contributes the injector for AddCardFragment and provides the IntentAddCardModel that
 * AddCardActivity.getIntent stored in its intent.
 */
package com.ralvalix.pegasus.ui.card

import com.ralvalix.pegasus.data.model.IntentAddCardModel
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddCardModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): AddCardFragment

    @Module
    companion object {

        @ActivityScoped
        @Provides
        @JvmStatic
        fun provideCardData(activity: AddCardActivity): IntentAddCardModel {
            // Reads the same cardData key that getIntent writes; the cast needs the extra to be an
            // IntentAddCardModel.
            return activity.intent.getSerializableExtra("cardData") as IntentAddCardModel
        }
    }
}
