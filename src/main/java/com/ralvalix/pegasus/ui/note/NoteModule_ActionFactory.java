/*
 * Supplies the action String for Dagger by asking the activity provider for the current
 * NoteActivity and passing it to NoteModule.action.
 */
package com.ralvalix.pegasus.ui.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteModule_ActionFactory implements Factory<String> {
  private final Provider<NoteActivity> activityProvider;

  public NoteModule_ActionFactory(Provider<NoteActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return action(activityProvider.get());
  }

  public static NoteModule_ActionFactory create(Provider<NoteActivity> activityProvider) {
    return new NoteModule_ActionFactory(activityProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when
   * NoteModule.action returns null, so a null action never leaves this factory.
   */
  public static String action(NoteActivity activity) {
    return Preconditions.checkNotNull(NoteModule.action(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
