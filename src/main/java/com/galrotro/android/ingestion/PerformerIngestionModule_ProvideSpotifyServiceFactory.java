/*
 * Supplies the Spotify source by asking the provided manager for getSpotify() on each get(). A
 * null result throws NullPointerException through checkNotNull instead of being injected.
 */
package com.galrotro.android.ingestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformerIngestionModule_ProvideSpotifyServiceFactory implements Factory<SpotifyIngestionSource> {
  private final PerformerIngestionModule module;
  private final Provider<PerformerIngestionManager> managerProvider;

  @Override
  public SpotifyIngestionSource get() {
    return Preconditions.checkNotNull(managerProvider.get().getSpotify(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The null checks here are asserts, which only run when assertions are enabled.
   */
  private PerformerIngestionModule_ProvideSpotifyServiceFactory(PerformerIngestionModule module, Provider<PerformerIngestionManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * The constructor is private, so this is the way in.
   */
  public static Factory<SpotifyIngestionSource> create(PerformerIngestionModule module, Provider<PerformerIngestionManager> managerProvider) {
    return new PerformerIngestionModule_ProvideSpotifyServiceFactory(module, managerProvider);
  }
}
