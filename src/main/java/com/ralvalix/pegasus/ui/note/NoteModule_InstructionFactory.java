/*
 * Supplies an InstructionsEvent through the static NoteModule.instruction method, taking the
 * NoteActivity from a provider on each get(). Unlike the companion variant, it holds no module
 * instance.
 */
package com.ralvalix.pegasus.ui.note;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteModule_InstructionFactory implements Factory<InstructionsEvent> {
  private final Provider<NoteActivity> activityProvider;

  public NoteModule_InstructionFactory(Provider<NoteActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InstructionsEvent get() {
    return instruction(activityProvider.get());
  }

  public static NoteModule_InstructionFactory create(Provider<NoteActivity> activityProvider) {
    return new NoteModule_InstructionFactory(activityProvider);
  }

  /**
   * This static entry lets callers that already hold the activity skip the provider.
   */
  public static InstructionsEvent instruction(NoteActivity activity) {
    return NoteModule.instruction(activity);
  }
}
