/*
 * Implements Dagger's Factory for the EventTrackingRepository binding of TrackingBindingModule,
 * whose get() the component calls on request; the empty qualifier and scope annotations record no
 * qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.repository.EventTrackingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideEventTrackingRepositoryFactory
        implements Factory<EventTrackingRepository> {
  @Override
  public final EventTrackingRepository get() {
    throw null;
  }
}
