/*
 * Dagger-generated Factory for the ObserveCityLocationUpdatesLogic binding of
 * LocationApplicationModule; it stores no module instance or providers, so get consults no other
 * binding and keeps no state.
 */
package com.galrotro.location.di;

import com.galrotro.location.core.logic.ObserveCityLocationUpdatesLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationApplicationModule_ProvideObserveCityLocationUpdatesLogicFactory implements Factory<ObserveCityLocationUpdatesLogic> {
  @Override
  public ObserveCityLocationUpdatesLogic get() {
    throw null;
  }
}
