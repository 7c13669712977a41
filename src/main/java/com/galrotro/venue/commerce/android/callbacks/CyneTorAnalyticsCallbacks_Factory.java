package com.galrotro.venue.commerce.android.callbacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to CyneTorAnalyticsCallbacks. The component calls get() wherever one is
 * injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CyneTorAnalyticsCallbacks_Factory implements Factory<CyneTorAnalyticsCallbacks> {
  @Override
  public CyneTorAnalyticsCallbacks get() {
    throw null;
  }
}
