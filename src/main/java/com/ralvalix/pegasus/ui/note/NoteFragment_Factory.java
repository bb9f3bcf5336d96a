/*
 * Builds NoteFragment instances for Dagger. get() creates the fragment through newInstance() and
 * then fills its fields from the four providers held since construction. The fields set through
 * DaggerFragment_MembersInjector and AppFragment2_MembersInjector come before the fragment's own
 * instruction and action, in the same order NoteFragment_MembersInjector.injectMembers uses.
 */
package com.ralvalix.pegasus.ui.note;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteFragment_Factory implements Factory<NoteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<InstructionsEvent> instructionProvider;

  private final Provider<String> actionProvider;

  public NoteFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<InstructionsEvent> instructionProvider,
      Provider<String> actionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.instructionProvider = instructionProvider;
    this.actionProvider = actionProvider;
  }

  /**
   * Each call builds a fresh fragment and calls get() on every provider again, so whether two
   * fragments share an injected object depends only on how that provider is scoped.
   */
  @Override
  public NoteFragment get() {
    NoteFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    NoteFragment_MembersInjector.injectInstruction(instance, instructionProvider.get());
    NoteFragment_MembersInjector.injectAction(instance, actionProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor: it only wraps the providers and calls none of them, so
   * nothing is resolved until get().
   */
  public static NoteFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<InstructionsEvent> instructionProvider,
      Provider<String> actionProvider) {
    return new NoteFragment_Factory(androidInjectorProvider, busProvider, instructionProvider, actionProvider);
  }

  /**
   * Plain constructor call with no injection, so a caller using it directly gets a fragment whose
   * injected fields are still unset.
   */
  public static NoteFragment newInstance() {
    return new NoteFragment();
  }
}
