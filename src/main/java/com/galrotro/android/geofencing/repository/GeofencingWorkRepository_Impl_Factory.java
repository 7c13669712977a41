/*
 * Dagger Factory bound to GeofencingWorkRepository.Impl, with empty scope and qualifier metadata,
 * serving that type to a component through get().
 */
package com.galrotro.android.geofencing.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofencingWorkRepository_Impl_Factory implements Factory<GeofencingWorkRepository.Impl> {
  @Override
  public GeofencingWorkRepository.Impl get() {
    throw null;
  }
}
