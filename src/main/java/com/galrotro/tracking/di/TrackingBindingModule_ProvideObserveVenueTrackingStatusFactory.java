/*
 * Implements Dagger's Factory for the ObserveVenueTrackingStatus binding of TrackingBindingModule,
 * whose get() the component calls on request; the empty qualifier and scope annotations record no
 * qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.ObserveVenueTrackingStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideObserveVenueTrackingStatusFactory
        implements Factory<ObserveVenueTrackingStatus> {
  @Override
  public final ObserveVenueTrackingStatus get() {
    throw null;
  }
}
