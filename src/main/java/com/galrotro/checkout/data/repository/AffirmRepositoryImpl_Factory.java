/*
 * Dagger Factory that creates the repository implementation through its no-argument constructor,
 * needing no injected dependencies.
 */
package com.galrotro.checkout.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AffirmRepositoryImpl_Factory implements Factory<AffirmRepositoryImpl> {
  @Override
  public AffirmRepositoryImpl get() {
    // Each call builds a fresh instance; nothing is cached, so two calls give two objects.
    return new AffirmRepositoryImpl();
  }

  public static final class InstanceHolder {
  }
}
