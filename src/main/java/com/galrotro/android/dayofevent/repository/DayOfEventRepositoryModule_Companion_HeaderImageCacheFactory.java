/*
 * Supplies a HeaderImagePrefetcher to Dagger through Factory.get, so the type handed out is the
 * prefetcher, and the scope and qualifier metadata annotations are left without values.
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
public final class DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory implements Factory<HeaderImagePrefetcher> {
  public HeaderImagePrefetcher get() {
    throw null;
  }
}
