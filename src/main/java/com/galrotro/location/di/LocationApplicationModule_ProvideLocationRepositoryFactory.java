/*
 * Dagger-generated Factory for the LocationRepository binding of LocationApplicationModule; it
 * holds no module reference or providers, so get draws on no other dependency.
 */
package com.galrotro.location.di;

import com.galrotro.location.core.repository.LocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationApplicationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  @Override
  public LocationRepository get() {
    throw null;
  }
}
