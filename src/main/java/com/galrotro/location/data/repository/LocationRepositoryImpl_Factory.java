/*
 * Dagger-generated Factory for LocationRepositoryImpl; it stores no providers and takes no
 * constructor arguments, so get relies on no other binding.
 */
package com.galrotro.location.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  @Override
  public LocationRepositoryImpl get() {
    throw null;
  }
}
