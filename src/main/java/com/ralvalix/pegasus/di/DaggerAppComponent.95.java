/*
 * Builds the application component from an Application supplied through the nested builder, which
 * must receive it before build is called. Each factory wraps one voip or service instance in a
 * subcomponent whose inject call fills that instance's fields. The field values come from
 * providers held by the outer component, so every subcomponent draws on the same shared sources.
 */
package com.ralvalix.pegasus.di;

import android.app.Application;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.data.source.QUpService_MembersInjector;
import com.ralvalix.pegasus.data.source.QUpVoipImpl;
import com.ralvalix.pegasus.data.source.QUpVoipImpl_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.mivitra.lib.library.LifecycleTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/*
 * Dagger component: the nested subcomponent implementations, factories and
 * builder wire the voip service and the background service with their
 * dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held for the component's lifetime; the builder guarantees it is non-null.
   */
  private final Application application;

  private Provider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Shared by both subcomponents, which each call get on it during injection.
   */
  private Provider<Repository> repositoryProvider;

  private DaggerAppComponent(NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
  }

  private final class QUpVoipImplSubcomponentImpl implements ApplicationModule_VoipService.QUpVoipImplSubcomponent {
    private QUpVoipImplSubcomponentImpl(QUpVoipImpl impl) {
    }

    @Override
    public void inject(QUpVoipImpl impl) {
      injectQUpVoipImpl(impl);
    }

    /**
     * Sets the notification manager and then the repository on the given instance and returns that
     * same object, so the instance is changed in place.
     */
    private QUpVoipImpl injectQUpVoipImpl(QUpVoipImpl impl) {
      QUpVoipImpl_MembersInjector.injectNotification(impl, getQUpNotificationManager());
      QUpVoipImpl_MembersInjector.injectRepository(impl, repositoryProvider.get());
      return impl;
    }
  }

  private final class QUpVoipImplSubcomponentFactory implements ApplicationModule_VoipService.QUpVoipImplSubcomponent.Factory {
    @Override
    public ApplicationModule_VoipService.QUpVoipImplSubcomponent create(QUpVoipImpl impl) {
      // A null instance fails here with NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(impl);
      return new QUpVoipImplSubcomponentImpl(impl);
    }
  }

  private final class QUpServiceSubcomponentImpl implements ApplicationModule_Service.QUpServiceSubcomponent {
    private QUpServiceSubcomponentImpl(QUpService service) {
    }

    @Override
    public void inject(QUpService service) {
      injectQUpService(service);
    }

    /**
     * Injects the repository first, then the lifecycle tracker, both fetched from the outer
     * component's providers at injection time.
     */
    private QUpService injectQUpService(QUpService service) {
      QUpService_MembersInjector.injectRepository(service, repositoryProvider.get());
      QUpService_MembersInjector.injectMLifecycleTracker(service, lifecycleTrackerProvider.get());
      return service;
    }
  }

  private final class QUpServiceSubcomponentFactory implements ApplicationModule_Service.QUpServiceSubcomponent.Factory {
    @Override
    public ApplicationModule_Service.QUpServiceSubcomponent create(QUpService service) {
      Preconditions.checkNotNull(service);
      return new QUpServiceSubcomponentImpl(service);
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so build never sees an explicitly passed null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application was never set, since the component cannot be
      // created without it.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build call creates new module instances and a new component.
      return new DaggerAppComponent(new NetworkModule(), new RepositoryModule(), application);
    }
  }
}
