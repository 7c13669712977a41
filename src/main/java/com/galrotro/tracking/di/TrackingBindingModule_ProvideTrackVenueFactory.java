/*
 * Implements Dagger's Factory for the TrackVenue binding of TrackingBindingModule through get();
 * the bare qualifier and scope annotations mark the binding unqualified and unscoped.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.TrackVenue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideTrackVenueFactory implements Factory<TrackVenue> {
  @Override
  public final TrackVenue get() {
    throw null;
  }
}
