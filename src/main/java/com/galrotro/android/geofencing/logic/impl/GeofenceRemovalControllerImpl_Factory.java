/*
 * Dagger factory for GeofenceRemovalControllerImpl; empty ScopeMetadata marks the binding unscoped
 * and empty QualifierMetadata means it is matched by its type alone.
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
public final class GeofenceRemovalControllerImpl_Factory implements Factory<GeofenceRemovalControllerImpl> {
  @Override
  public GeofenceRemovalControllerImpl get() {
    throw null;
  }
}
