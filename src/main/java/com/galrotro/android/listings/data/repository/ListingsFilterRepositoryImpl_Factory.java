/*
 * Dagger-generated Factory registered for ListingsFilterRepositoryImpl. It keeps no providers, so
 * get receives no injected dependencies from the graph.
 */
package com.galrotro.android.listings.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingsFilterRepositoryImpl_Factory implements Factory<ListingsFilterRepositoryImpl> {
  @Override
  public final ListingsFilterRepositoryImpl get() {
    throw null;
  }
}
