/*
 * Fills QUpService's repository and mLifecycleTracker fields. injectMembers asks
 * repositoryProvider and then mLifecycleTrackerProvider for one value each. It stores them through
 * the static inject methods, which callers can also use on their own with values they already
 * hold.
 */
package com.ralvalix.pegasus.data.source;

import com.mivitra.lib.library.LifecycleTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QUpService_MembersInjector implements MembersInjector<QUpService> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<LifecycleTracker> mLifecycleTrackerProvider;

  public QUpService_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<LifecycleTracker> mLifecycleTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mLifecycleTrackerProvider = mLifecycleTrackerProvider;
  }

  public static MembersInjector<QUpService> create(
      Provider<Repository> repositoryProvider,
      Provider<LifecycleTracker> mLifecycleTrackerProvider) {
    return new QUpService_MembersInjector(repositoryProvider, mLifecycleTrackerProvider);
  }

  @Override
  public void injectMembers(QUpService instance) {
    // repository is set before the tracker provider is asked, so if that provider throws, the
    // service keeps its new repository but gets no tracker.
    injectRepository(instance, repositoryProvider.get());
    injectMLifecycleTracker(instance, mLifecycleTrackerProvider.get());
  }

  public static void injectRepository(QUpService instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectMLifecycleTracker(
      QUpService instance,
      LifecycleTracker mLifecycleTracker) {
    instance.mLifecycleTracker = mLifecycleTracker;
  }
}
