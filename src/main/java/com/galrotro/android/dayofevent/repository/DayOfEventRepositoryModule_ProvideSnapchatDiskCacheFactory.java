/*
 * Implements Dagger's Factory for SnapchatDiskCache, so the dependency graph obtains that disk
 * cache by calling get() on this class instead of constructing it.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvideSnapchatDiskCacheFactory implements Factory<SnapchatDiskCache> {
  @Override
  public final SnapchatDiskCache get() {
    throw null;
  }
}
