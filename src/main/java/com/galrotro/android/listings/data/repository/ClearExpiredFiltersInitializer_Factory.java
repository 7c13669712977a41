/*
 * Dagger-generated Factory declared for ClearExpiredFiltersInitializer. It has no fields or
 * constructor, so no dependencies from the graph reach its get.
 */
package com.galrotro.android.listings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearExpiredFiltersInitializer_Factory implements Factory<ClearExpiredFiltersInitializer> {
  @Override
  public final ClearExpiredFiltersInitializer get() {
    throw null;
  }
}
