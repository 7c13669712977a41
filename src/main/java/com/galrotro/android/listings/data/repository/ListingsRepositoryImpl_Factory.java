/*
 * Dagger-generated Factory registered for ListingsRepositoryImpl. It stores no provider fields, so
 * get is handed no dependencies from the graph.
 */
package com.galrotro.android.listings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingsRepositoryImpl_Factory implements Factory<ListingsRepositoryImpl> {
  @Override
  public final ListingsRepositoryImpl get() {
    throw null;
  }
}
