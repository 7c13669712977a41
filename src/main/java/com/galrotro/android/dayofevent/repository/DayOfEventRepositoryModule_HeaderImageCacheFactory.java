/*
 * Implements Dagger's Factory for HeaderImagePrefetcher, so the dependency graph obtains that
 * prefetcher by calling get() on this class rather than constructing one itself.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_HeaderImageCacheFactory implements Factory<HeaderImagePrefetcher> {
  @Override
  public final HeaderImagePrefetcher get() {
    throw null;
  }
}
