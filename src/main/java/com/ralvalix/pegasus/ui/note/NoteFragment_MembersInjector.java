/*
 * Fills the injected fields of a NoteFragment that already exists, as opposed to one built by
 * NoteFragment_Factory. injectMembers pulls one value from each provider and passes it to the
 * static setters. The factory reuses those same setters, so both paths write the fields the same
 * way.
 */
package com.ralvalix.pegasus.ui.note;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<InstructionsEvent> instructionProvider;

  private final Provider<String> actionProvider;

  public NoteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<InstructionsEvent> instructionProvider,
      Provider<String> actionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.instructionProvider = instructionProvider;
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<InstructionsEvent> instructionProvider,
      Provider<String> actionProvider) {
    return new NoteFragment_MembersInjector(androidInjectorProvider, busProvider, instructionProvider, actionProvider);
  }

  /**
   * The inherited android injector and bus are written first, then instruction and action. Each
   * call fetches new values from the providers and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(NoteFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectInstruction(instance, instructionProvider.get());
    injectAction(instance, actionProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null from the provider is
   * stored as is.
   */
  public static void injectInstruction(NoteFragment instance, InstructionsEvent instruction) {
    instance.instruction = instruction;
  }

  /**
   * Same direct write for the action string, which is stored without any checks.
   */
  public static void injectAction(NoteFragment instance, String action) {
    instance.action = action;
  }
}
