/*
 * Dagger Factory for TrackingHandler from the tracking bridging package. It is an unqualified
 * binding of the bridge module, obtained through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.tracking.data.bridging.TrackingHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesTrackingHandlerFactory implements Factory<TrackingHandler> {
  @Override
  public TrackingHandler get() {
    throw null;
  }
}
