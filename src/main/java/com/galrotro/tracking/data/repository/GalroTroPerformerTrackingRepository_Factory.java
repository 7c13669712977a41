/*
 * Implements Dagger's Factory for GalroTroPerformerTrackingRepository through get(); the empty
 * qualifier and scope annotations record that this binding has no qualifier and no scope.
 */
package com.galrotro.tracking.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalroTroPerformerTrackingRepository_Factory
        implements Factory<GalroTroPerformerTrackingRepository> {
  @Override
  public final GalroTroPerformerTrackingRepository get() {
    throw null;
  }
}
