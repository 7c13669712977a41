/*
 * Dagger Factory that supplies GooglePlacesRepositoryImpl through its no-argument constructor,
 * with empty scope and qualifier metadata.
 */
package com.galrotro.android.googleplaces.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GooglePlacesRepositoryImpl_Factory implements Factory<GooglePlacesRepositoryImpl> {
  @Override
  public GooglePlacesRepositoryImpl get() {
    // A new repository on every call, since the factory keeps nothing; two calls give two separate
    // objects.
    return new GooglePlacesRepositoryImpl();
  }

  public static final class InstanceHolder {
  }
}
