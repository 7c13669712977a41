package com.galrotro.android.tracking.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TrackingSynchronizerInitializer; the empty scope and qualifier metadata
 * record an unscoped, unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingSynchronizerInitializer_Factory implements Factory<TrackingSynchronizerInitializer> {
  public TrackingSynchronizerInitializer_Factory() {
  }

  @Override
  public TrackingSynchronizerInitializer get() {
    throw null;
  }
}
