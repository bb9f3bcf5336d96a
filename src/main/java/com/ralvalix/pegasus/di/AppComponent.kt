/*
 * Declares the singleton root graph that injects the application object from the Android injection
 * support, application, activity-binding, network and repository modules. The builder must receive
 * the Application before build is called.
 */
package com.ralvalix.pegasus.di

import android.app.Application

import com.ralvalix.pegasus.BaseApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The application graph. DaggerAppComponent is its committed implementation; BaseApplication
 * builds it with the Application instance.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, ApplicationModule::class,
    ActivityBindingModule::class, NetworkModule::class, RepositoryModule::class])
interface AppComponent : AndroidInjector<DaggerApplication> {
    fun inject(app: BaseApplication)

    @Component.Builder
    interface Builder {
        // Places the passed Application into the graph so that any module can inject it without a
        // provider method.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
