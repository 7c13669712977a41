/*
 * Dagger-generated Factory declared for InMemoryQuantityFilterRepository. It holds no provider
 * fields, so its get draws nothing from the dependency graph.
 */
package com.galrotro.android.listings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InMemoryQuantityFilterRepository_Factory implements Factory<InMemoryQuantityFilterRepository> {
  @Override
  public final InMemoryQuantityFilterRepository get() {
    throw null;
  }
}
