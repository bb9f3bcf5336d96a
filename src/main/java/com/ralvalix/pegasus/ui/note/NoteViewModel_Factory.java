/*
 * Builds a NoteViewModel for Dagger in two steps: a no-argument construction, then field injection
 * of the Repository through AppViewModel_MembersInjector.
 */
package com.ralvalix.pegasus.ui.note;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  private final Provider<Repository> repositoryProvider;

  public NoteViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoteViewModel get() {
    NoteViewModel instance = newInstance();
    // The repository is set only after construction, so the view model's constructor cannot see
    // it. Calling newInstance() on its own returns an instance whose field this code has not set.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static NoteViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new NoteViewModel_Factory(repositoryProvider);
  }

  public static NoteViewModel newInstance() {
    return new NoteViewModel();
  }
}
