/*
 * Dagger factory typed as Factory<UnauthenticatedTrackingInitializer>; its only constructor takes
 * no arguments, and it keeps no providers or other state between get() calls.
 */
package com.galrotro.android.tracking.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnauthenticatedTrackingInitializer_Factory implements Factory<UnauthenticatedTrackingInitializer> {
  public UnauthenticatedTrackingInitializer_Factory() {
  }

  @Override
  public UnauthenticatedTrackingInitializer get() {
    throw null;
  }
}
