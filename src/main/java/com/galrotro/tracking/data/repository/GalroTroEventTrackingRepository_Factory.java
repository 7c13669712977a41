/*
 * Implements Dagger's Factory for GalroTroEventTrackingRepository through get(); the argument-free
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
public final class GalroTroEventTrackingRepository_Factory
        implements Factory<GalroTroEventTrackingRepository> {
  @Override
  public final GalroTroEventTrackingRepository get() {
    throw null;
  }
}
