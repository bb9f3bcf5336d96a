/*
 * Dagger module for the receipt screen that generates injectors for the two fragments the activity
 * may show. It also provides the Receipt read from the launching intent's "model" extra, scoped to
 * the activity.
 */
package com.ralvalix.pegasus.ui.receipt

import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module
abstract class ReceiptModule {
    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun tasksFragment(): ReceiptFragment

    @ContributesAndroidInjector
    @FragmentScoped
    abstract fun deliveryFragment(): HistoryDeliveryFragment

    @Module
    companion object {

        @Provides
        @ActivityScoped
        @JvmStatic
        fun receipt(activity: ReceiptActivity) =
            (activity.intent.getSerializableExtra("model") as? Receipt)
    }
}
