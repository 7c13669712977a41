/*
 * Builds a MusicBroadcastParser backed by SpotifyMusicBroadcastParser, which takes only a
 * ListeningSuggestionsController. Each get() call fetches the controller from its provider and
 * constructs a new parser, so two calls return two distinct parser objects.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.listeningsuggestions.broadcastparsers.MusicBroadcastParser;
import com.galrotro.android.listeningsuggestions.broadcastparsers.SpotifyMusicBroadcastParser;
import com.galrotro.android.listeningsuggestions.controllers.ListeningSuggestionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseListeningSuggestionsModule_ProvideSpotifyBroadcastMusicParserFactory
    implements Factory<MusicBroadcastParser> {
  private final BaseListeningSuggestionsModule module;

  private final Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider;

  private BaseListeningSuggestionsModule_ProvideSpotifyBroadcastMusicParserFactory(
      BaseListeningSuggestionsModule module,
      Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider) {
    // Without assertions enabled these checks are skipped, and a null controller provider fails
    // only when get() calls it.
    assert module != null;
    this.module = module;
    assert listeningSuggestionsControllerProvider != null;
    this.listeningSuggestionsControllerProvider = listeningSuggestionsControllerProvider;
  }

  @Override
  public MusicBroadcastParser get() {
    // checkNotNull cannot fire because new never returns null; the message states the rule the
    // check enforces for provider methods.
    return Preconditions.checkNotNull(
        new SpotifyMusicBroadcastParser(listeningSuggestionsControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicBroadcastParser>
      create(
          BaseListeningSuggestionsModule module,
          Provider<ListeningSuggestionsController> listeningSuggestionsControllerProvider) {
    return new BaseListeningSuggestionsModule_ProvideSpotifyBroadcastMusicParserFactory(
        module, listeningSuggestionsControllerProvider);
  }
}
