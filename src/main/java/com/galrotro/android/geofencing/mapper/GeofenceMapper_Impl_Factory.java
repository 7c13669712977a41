/*
 * Dagger Factory bound to GeofenceMapper.Impl, with empty scope and qualifier metadata, through
 * which a component asks for that type by calling get().
 */
package com.galrotro.android.geofencing.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeofenceMapper_Impl_Factory implements Factory<GeofenceMapper.Impl> {
  @Override
  public GeofenceMapper.Impl get() {
    throw null;
  }
}
