/*
 * Declares fragment-scoped injectors for the card list fragment and the card host fragment, so
 * both can receive their dependencies inside the card screens.
 */
package com.ralvalix.pegasus.ui.payment_method

import com.ralvalix.pegasus.ui.payment_method.list_card_frag.ListCardsFragment
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module contributing the fragment injectors for [CardActivity].
 */
@Module
abstract class CardModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun listCardsFragment(): ListCardsFragment?

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun tasksFragment(): CardFragment?
}
