/*
 * Sets the repository on an existing OptionViewModel of this package through the AppViewModel
 * injector. The TripViewModel and the other OptionViewModel are constructor arguments, so they are
 * left untouched here.
 */
package com.ralvalix.pegasus.ui.trip.option.act;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionViewModel_MembersInjector implements MembersInjector<OptionViewModel> {
  private final Provider<Repository> repositoryProvider;

  public OptionViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OptionViewModel> create(Provider<Repository> repositoryProvider) {
    return new OptionViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OptionViewModel instance) {
    // Only the repository provider is needed here, unlike the factory, which also needs both
    // constructor dependencies.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
