/*
 * Dagger Factory that supplies SelectGeofencesByTagModelMapper through its no-argument
 * constructor, with empty scope and qualifier metadata.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectGeofencesByTagModelMapper_Factory implements Factory<SelectGeofencesByTagModelMapper> {
  @Override
  public SelectGeofencesByTagModelMapper get() {
    // No instance is kept between calls, so every get() builds and returns a separate mapper.
    return new SelectGeofencesByTagModelMapper();
  }

  public static final class InstanceHolder {
  }
}
