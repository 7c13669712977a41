/*
 * Implements Dagger's Factory for the VenueTrackingRepository binding of TrackingBindingModule,
 * whose get() the component calls on request; the empty qualifier and scope annotations record no
 * qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.repository.VenueTrackingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideVenueTrackingRepositoryFactory
        implements Factory<VenueTrackingRepository> {
  @Override
  public final VenueTrackingRepository get() {
    throw null;
  }
}
