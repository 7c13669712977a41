/*
 * Implements Dagger's Factory for TrackingService through get(); the empty qualifier and scope
 * annotations mark the binding as unqualified and unscoped.
 */
package com.galrotro.tracking.data.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingService_Factory implements Factory<TrackingService> {
  @Override
  public final TrackingService get() {
    throw null;
  }
}
