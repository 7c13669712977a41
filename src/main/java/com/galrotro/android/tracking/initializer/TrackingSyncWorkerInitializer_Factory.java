/*
 * Dagger factory registered as a Factory<TrackingSyncWorkerInitializer>; it takes no constructor
 * arguments and holds no providers, so it resolves no dependencies before get() is called.
 */
package com.galrotro.android.tracking.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingSyncWorkerInitializer_Factory implements Factory<TrackingSyncWorkerInitializer> {
  public TrackingSyncWorkerInitializer_Factory() {
  }

  @Override
  public TrackingSyncWorkerInitializer get() {
    throw null;
  }
}
