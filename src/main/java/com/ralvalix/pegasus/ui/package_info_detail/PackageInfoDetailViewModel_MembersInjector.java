/*
 * Supplies a Repository to an existing PackageInfoDetailViewModel through
 * AppViewModel_MembersInjector.injectRepository, which is the same step the factory performs after
 * construction. Each injectMembers call asks the provider again, so whether view models share one
 * repository depends on how that provider is bound.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageInfoDetailViewModel_MembersInjector implements MembersInjector<PackageInfoDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PackageInfoDetailViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PackageInfoDetailViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new PackageInfoDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PackageInfoDetailViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
