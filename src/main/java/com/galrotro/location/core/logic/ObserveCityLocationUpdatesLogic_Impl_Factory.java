/*
 * Dagger-generated Factory for ObserveCityLocationUpdatesLogic.Impl; the class holds no fields or
 * providers, so its get method draws on no injected dependency and shares no state.
 */
package com.galrotro.location.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveCityLocationUpdatesLogic_Impl_Factory implements Factory<ObserveCityLocationUpdatesLogic.Impl> {
  @Override
  public ObserveCityLocationUpdatesLogic.Impl get() {
    throw null;
  }
}
