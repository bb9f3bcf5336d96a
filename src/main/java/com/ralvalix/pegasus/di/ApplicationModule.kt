/*
 * Binds the Application as the app-wide Context and registers four non-activity Android classes
 * for dagger-android injection, and it also pulls in ViewModelModule through includes.
 */
package com.ralvalix.pegasus.di

import android.app.Application
import android.content.Context

import com.ralvalix.pegasus.data.network.NetworkReceiver
import com.ralvalix.pegasus.data.source.NotificationService
import com.ralvalix.pegasus.data.source.QUpService
import com.ralvalix.pegasus.data.source.QUpVoipImpl

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ViewModelModule::class])
abstract class ApplicationModule {
    /**
     * Any injected Context resolves to the Application instance, never to an activity.
     */
    @Binds
    abstract fun bindContext(application: Application): Context

    @ContributesAndroidInjector
    abstract fun service(): QUpService

    @ContributesAndroidInjector
    abstract fun voipService(): QUpVoipImpl

    @ContributesAndroidInjector
    abstract fun notification(): NotificationService

    @ContributesAndroidInjector
    abstract fun networkReceiver(): NetworkReceiver
}
