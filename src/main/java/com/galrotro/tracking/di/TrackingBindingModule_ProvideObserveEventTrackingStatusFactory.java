/*
 * Implements Dagger's Factory for the ObserveEventTrackingStatus binding of TrackingBindingModule,
 * whose get() the component calls on request; the bare qualifier and scope annotations record no
 * qualifier or scope.
 */
package com.galrotro.tracking.di;

import com.galrotro.tracking.core.domain.ObserveEventTrackingStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingBindingModule_ProvideObserveEventTrackingStatusFactory
        implements Factory<ObserveEventTrackingStatus> {
  @Override
  public final ObserveEventTrackingStatus get() {
    throw null;
  }
}
