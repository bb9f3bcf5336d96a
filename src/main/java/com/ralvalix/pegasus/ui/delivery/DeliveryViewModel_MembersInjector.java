/*
 * Sets the repository field, declared through AppViewModel, on a DeliveryViewModel that is already
 * built. It repeats the field step of DeliveryViewModel_Factory.get for instances constructed
 * elsewhere, and it fetches the repository from its provider on every call.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryViewModel_MembersInjector implements MembersInjector<DeliveryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DeliveryViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeliveryViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new DeliveryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DeliveryViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
