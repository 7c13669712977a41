/*
 * Implements Dagger's Factory for the PerformerTrackingRepository binding of
 * TrackingBindingModule, whose get() the component calls on request; the bare qualifier and scope
 * annotations record no qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.repository.PerformerTrackingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvidePerformerTrackingRepositoryFactory
        implements Factory<PerformerTrackingRepository> {
  @Override
  public final PerformerTrackingRepository get() {
    throw null;
  }
}
