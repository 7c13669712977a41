/*
 * Implements Dagger's Factory for the ObservePerformerTrackingStatus binding of
 * TrackingBindingModule, whose get() the component calls when requested; the argument-free
 * qualifier and scope annotations record no qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.ObservePerformerTrackingStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideObservePerformerTrackingStatusFactory
        implements Factory<ObservePerformerTrackingStatus> {
  @Override
  public final ObservePerformerTrackingStatus get() {
    throw null;
  }
}
