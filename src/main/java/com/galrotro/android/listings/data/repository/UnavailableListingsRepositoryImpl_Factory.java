/*
 * Dagger-generated Factory declared for UnavailableListingsRepositoryImpl. It has no constructor
 * inputs or fields, so get draws nothing from the dependency graph.
 */
package com.galrotro.android.listings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UnavailableListingsRepositoryImpl_Factory implements Factory<UnavailableListingsRepositoryImpl> {
  @Override
  public final UnavailableListingsRepositoryImpl get() {
    throw null;
  }
}
