/*
 * Dagger module that contributes an injector for PackageInfoDetailFragment and, per activity
 * scope, provides a Book, a Receipt and a position read from the PackageInfoDetailActivity launch
 * intent.
 */
package com.ralvalix.pegasus.ui.package_info_detail

import com.ralvalix.pegasus.data.model.Receipt
import com.ralvalix.pegasus.data.model.book.Book
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.anotation.FragmentScoped
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class PackageInfoDetailModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun tasksFragment(): PackageInfoDetailFragment

    @Module
    companion object {

        /**
         * The as? cast yields null when the extra is absent or not a Book, so the provided Book is
         * nullable.
         */
        @ActivityScoped
        @Provides
        @JvmStatic
        fun book(activity: PackageInfoDetailActivity) = activity.intent.getSerializableExtra("MODELBOOK") as? Book

        @ActivityScoped
        @Provides
        @JvmStatic
        fun receipt(activity: PackageInfoDetailActivity) = activity.intent.getSerializableExtra("MODELRRECEIPT") as? Receipt

        /**
         * Falls back to 0 when the intent carries no POSITION extra.
         */
        @ActivityScoped
        @Provides
        @JvmStatic
        fun position(activity: PackageInfoDetailActivity) = activity.intent.getIntExtra("POSITION", 0)
    }
}
