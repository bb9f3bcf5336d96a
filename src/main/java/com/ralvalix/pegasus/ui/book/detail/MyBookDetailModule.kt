/*
 * Dagger module for the booking detail activity. It generates fragment-scoped injectors so that
 * each listed fragment can receive its dependencies. It also provides two activity-scoped values
 * read from the launching intent. bookID() asserts the "bookId" extra with !!, so a launch without
 * it fails when the value is first requested. from() returns the "from" extra, or 0 when the extra
 * is absent.
 */
package com.ralvalix.pegasus.ui.book.detail

import com.ralvalix.pegasus.ui.book.detail.confirm.ConfirmPreFragment
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryBottomFragment
import com.ralvalix.pegasus.ui.book.detail.delivery.DeliveryDetailFragment
import com.ralvalix.pegasus.ui.book.detail.wtf.WTFFragment
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlin.jvm.JvmStatic

@Module
abstract class MyBookDetailModule {
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun tasksFragment(): MyBookDetailFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun tasksDetail(): IntercityDetailFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun deliveryDetailFragment(): DeliveryDetailFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun deliveryBottomFragment(): DeliveryBottomFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun wtfFragment(): WTFFragment

    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun confirmPreFragment(): ConfirmPreFragment

    @Module
    companion object {
        @ActivityScoped
        @JvmStatic
        @Provides
        internal fun bookID(activity: MyBookDetailActivity): String = activity.intent.getStringExtra("bookId")!!

        @ActivityScoped
        @JvmStatic
        @Provides
        internal fun from(activity: MyBookDetailActivity): Int = activity.intent.getIntExtra("from", 0)
    }
}
