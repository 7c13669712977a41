/*
 * Implements Dagger's Factory for the UntrackVenue binding of TrackingBindingModule through get();
 * the bare qualifier and scope annotations mark the binding unqualified and unscoped.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.UntrackVenue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideUntrackVenueFactory
        implements Factory<UntrackVenue> {
  @Override
  public final UntrackVenue get() {
    throw null;
  }
}
