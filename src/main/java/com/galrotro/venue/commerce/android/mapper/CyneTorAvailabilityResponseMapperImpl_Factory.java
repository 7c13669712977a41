package com.galrotro.venue.commerce.android.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to CyneTorAvailabilityResponseMapperImpl. The component calls get()
 * wherever one is injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CyneTorAvailabilityResponseMapperImpl_Factory implements Factory<CyneTorAvailabilityResponseMapperImpl> {
  @Override
  public CyneTorAvailabilityResponseMapperImpl get() {
    throw null;
  }
}
