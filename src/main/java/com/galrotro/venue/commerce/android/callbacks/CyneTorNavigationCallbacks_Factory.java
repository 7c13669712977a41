package com.galrotro.venue.commerce.android.callbacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to CyneTorNavigationCallbacks. The component calls get() wherever one is
 * injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CyneTorNavigationCallbacks_Factory implements Factory<CyneTorNavigationCallbacks> {
  @Override
  public CyneTorNavigationCallbacks get() {
    throw null;
  }
}
