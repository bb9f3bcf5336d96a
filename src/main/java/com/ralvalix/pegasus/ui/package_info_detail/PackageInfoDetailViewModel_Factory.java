/*
 * Builds PackageInfoDetailViewModel instances. get calls the no-argument constructor, then
 * supplies a Repository from the provider through AppViewModel_MembersInjector. newInstance
 * returns a bare view model with no repository set.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailViewModel_Factory implements Factory<PackageInfoDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PackageInfoDetailViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PackageInfoDetailViewModel get() {
    // Construction runs before injection, so the repository is only supplied after the constructor
    // has returned and cannot be used inside it.
    PackageInfoDetailViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PackageInfoDetailViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new PackageInfoDetailViewModel_Factory(repositoryProvider);
  }

  public static PackageInfoDetailViewModel newInstance() {
    return new PackageInfoDetailViewModel();
  }
}
