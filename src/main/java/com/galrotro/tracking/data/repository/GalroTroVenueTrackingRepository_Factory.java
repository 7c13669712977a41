/*
 * Implements Dagger's Factory for GalroTroVenueTrackingRepository through get(); the bare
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
public final class GalroTroVenueTrackingRepository_Factory
        implements Factory<GalroTroVenueTrackingRepository> {
  @Override
  public final GalroTroVenueTrackingRepository get() {
    throw null;
  }
}
