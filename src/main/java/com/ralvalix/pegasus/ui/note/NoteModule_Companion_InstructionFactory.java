/*
 * Supplies Dagger with an InstructionsEvent built by a NoteModule.Companion instance from the
 * NoteActivity. get() fetches the activity and passes it, together with the stored module, to the
 * static instruction helper.
 */
package com.ralvalix.pegasus.ui.note;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteModule_Companion_InstructionFactory implements Factory<InstructionsEvent> {
  private final NoteModule.Companion module;

  private final Provider<NoteActivity> activityProvider;

  public NoteModule_Companion_InstructionFactory(NoteModule.Companion module,
      Provider<NoteActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InstructionsEvent get() {
    // The activity is looked up again on every get() and nothing is cached here, so any reuse
    // depends on how the provider is scoped.
    return instruction(module, activityProvider.get());
  }

  public static NoteModule_Companion_InstructionFactory create(NoteModule.Companion module,
      Provider<NoteActivity> activityProvider) {
    return new NoteModule_Companion_InstructionFactory(module, activityProvider);
  }

  public static InstructionsEvent instruction(NoteModule.Companion instance,
      NoteActivity activity) {
    return instance.instruction(activity);
  }
}
