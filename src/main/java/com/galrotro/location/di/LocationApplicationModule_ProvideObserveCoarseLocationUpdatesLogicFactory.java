/*
 * Dagger-generated Factory for the ObserveCoarseLocationUpdatesLogic binding of
 * LocationApplicationModule; it has no fields, constructor arguments or module reference, so get
 * consults no other binding and keeps no state.
 */
package com.galrotro.location.di;

import com.galrotro.location.core.logic.ObserveCoarseLocationUpdatesLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationApplicationModule_ProvideObserveCoarseLocationUpdatesLogicFactory implements Factory<ObserveCoarseLocationUpdatesLogic> {
  @Override
  public ObserveCoarseLocationUpdatesLogic get() {
    throw null;
  }
}
