/*
 * Dagger-generated Factory for the GetCurrentLocationLogic binding of LocationApplicationModule;
 * it keeps no module instance or providers as fields, so get reads no injected state.
 */
package com.galrotro.location.di;

import com.galrotro.location.core.logic.GetCurrentLocationLogic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationApplicationModule_ProvideGetCurrentLocationLogicFactory implements Factory<GetCurrentLocationLogic> {
  @Override
  public GetCurrentLocationLogic get() {
    throw null;
  }
}
