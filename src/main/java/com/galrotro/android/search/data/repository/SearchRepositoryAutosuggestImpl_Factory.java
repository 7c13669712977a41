/*
 * Dagger factory for SearchRepositoryAutosuggestImpl, the concrete type the component resolves
 * through get() when that repository implementation is requested.
 */
package com.galrotro.android.search.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SearchRepositoryAutosuggestImpl_Factory implements Factory<SearchRepositoryAutosuggestImpl> {
  @Override
  public final SearchRepositoryAutosuggestImpl get() {
    throw null;
  }
}
