/*
 * Dagger factory for GeofenceAddControllerImpl, with no scope or qualifier recorded; it keeps no
 * providers or other state, so its get calls are independent of each other.
 */
package com.galrotro.android.geofencing.logic.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeofenceAddControllerImpl_Factory implements Factory<GeofenceAddControllerImpl> {
  @Override
  public GeofenceAddControllerImpl get() {
    throw null;
  }
}
