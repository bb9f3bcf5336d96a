/*
 * Fills the Repository field of an existing NoteViewModel through AppViewModel_MembersInjector. It
 * performs the same step that NoteViewModel_Factory runs after construction.
 */
package com.ralvalix.pegasus.ui.note;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteViewModel_MembersInjector implements MembersInjector<NoteViewModel> {
  private final Provider<Repository> repositoryProvider;

  public NoteViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NoteViewModel> create(Provider<Repository> repositoryProvider) {
    return new NoteViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NoteViewModel instance) {
    // The provider is asked on each call, so a second injection may store a different repository
    // if the binding is unscoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
