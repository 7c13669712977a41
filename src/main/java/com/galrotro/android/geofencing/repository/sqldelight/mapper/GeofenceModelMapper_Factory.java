/*
 * Dagger Factory that supplies GeofenceModelMapper through its no-argument constructor, with empty
 * scope and qualifier metadata.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceModelMapper_Factory implements Factory<GeofenceModelMapper> {
  @Override
  public GeofenceModelMapper get() {
    // This factory caches nothing, so two calls return two distinct mapper objects.
    return new GeofenceModelMapper();
  }

  public static final class InstanceHolder {
  }
}
