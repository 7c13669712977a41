/*
 * Dagger Factory for the SyncTracking binding from the tracking core domain package. The bridge
 * module supplies it, and a component fetches it with get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.tracking.core.domain.SyncTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesSyncTrackingFactory implements Factory<SyncTracking> {
  @Override
  public SyncTracking get() {
    throw null;
  }
}
