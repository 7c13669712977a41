/*
 * Builds a MusicBroadcastParser backed by AndroidMusicBroadcastParser, feeding it a
 * ListeningSuggestionsController and Preferences pulled from their providers. create() wires the
 * module and the two providers together, and each get() call asks both providers again and
 * constructs a new parser, so this factory keeps no instance between calls.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.listeningsuggestions.broadcastparsers.AndroidMusicBroadcastParser;
import com.galrotro.android.listeningsuggestions.broadcastparsers.MusicBroadcastParser;
import com.galrotro.android.listeningsuggestions.controllers.ListeningSuggestionsController;
import com.galrotro.android.utilities.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseListeningSuggestionsModule_ProvideGooglePlayBroadcastMusicParserFactory
    implements Factory<MusicBroadcastParser> {
  private final BaseListeningSuggestionsModule module;

  private final Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider;

  private final Provider<Preferences> preferencesProvider;

  private BaseListeningSuggestionsModule_ProvideGooglePlayBroadcastMusicParserFactory(
      BaseListeningSuggestionsModule module,
      Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider,
      Provider<Preferences> preferencesProvider) {
    // Asserts run only with assertions enabled; without them a null provider is accepted here and
    // surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert listeningSuggestionsControllerProvider != null;
    this.listeningSuggestionsControllerProvider = listeningSuggestionsControllerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MusicBroadcastParser get() {
    // A new expression never yields null, so this checkNotNull never throws; the controller is
    // fetched before the preferences because Java evaluates arguments left to right.
    return Preconditions.checkNotNull(
        new AndroidMusicBroadcastParser(
            listeningSuggestionsControllerProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only way to obtain this factory from outside the class, since the constructor is private;
   * the arguments are stored as given, without copying or checks beyond the asserts.
   */
  public static Factory<MusicBroadcastParser>
      create(
          BaseListeningSuggestionsModule module,
          Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider,
          Provider<Preferences> preferencesProvider) {
    return new BaseListeningSuggestionsModule_ProvideGooglePlayBroadcastMusicParserFactory(
        module, listeningSuggestionsControllerProvider, preferencesProvider);
  }
}
