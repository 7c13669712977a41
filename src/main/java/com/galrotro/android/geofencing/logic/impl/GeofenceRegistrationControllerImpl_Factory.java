/*
 * Unscoped, unqualified Dagger factory for GeofenceRegistrationControllerImpl; the class has no
 * fields or constructor parameters, so one factory can answer every request for it.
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
public final class GeofenceRegistrationControllerImpl_Factory implements Factory<GeofenceRegistrationControllerImpl> {
  @Override
  public GeofenceRegistrationControllerImpl get() {
    throw null;
  }
}
