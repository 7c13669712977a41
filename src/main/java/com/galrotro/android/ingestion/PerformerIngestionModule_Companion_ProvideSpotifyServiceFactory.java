/*
 * Dagger Factory for a companion-object provider binding, supplying SpotifyIngestionSource through
 * get() with empty scope and qualifier metadata.
 */
package com.galrotro.android.ingestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerIngestionModule_Companion_ProvideSpotifyServiceFactory implements Factory<SpotifyIngestionSource> {
  @Override
  public SpotifyIngestionSource get() {
    throw null;
  }
}
