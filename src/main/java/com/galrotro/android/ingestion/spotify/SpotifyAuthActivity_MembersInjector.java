/*
 * Sets the two injectable fields of a SpotifyAuthActivity, the ingestion source and the logger,
 * once the activity object exists. injectMembers reads the Spotify source first and the logger
 * second, passing each to a static setter that assigns the field directly. The setters can also be
 * called on their own with values already in hand.
 */
package com.galrotro.android.ingestion.spotify;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ingestion.SpotifyIngestionSource;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotifyAuthActivity_MembersInjector implements MembersInjector<SpotifyAuthActivity> {
  // Supplies the same SpotifyIngestionSource type that the companion provider factory produces; it
  // is read once per injected activity.
  private final Provider<SpotifyIngestionSource> spotifyProvider;
  private final Provider<Logger> loggerProvider;

  public SpotifyAuthActivity_MembersInjector(Provider<SpotifyIngestionSource> spotifyProvider, Provider<Logger> loggerProvider) {
    this.spotifyProvider = spotifyProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SpotifyAuthActivity> create(Provider<SpotifyIngestionSource> spotifyProvider, Provider<Logger> loggerProvider) {
    return new SpotifyAuthActivity_MembersInjector(spotifyProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SpotifyAuthActivity instance) {
    // Spotify source is set before the logger, so if the logger provider throws, the activity
    // keeps its source but has no logger.
    injectSpotify(instance, spotifyProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.spotify.SpotifyAuthActivity.spotify")
  public static void injectSpotify(SpotifyAuthActivity instance, SpotifyIngestionSource spotify) {
    // Plain assignment, so the activity's field cannot be private; a null source is stored
    // unchanged.
    instance.spotify = spotify;
  }

  @InjectedFieldSignature("com.galrotro.android.ingestion.spotify.SpotifyAuthActivity.logger")
  public static void injectLogger(SpotifyAuthActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
