/*
 * Dagger factory typed to SnapchatDiskCache from the widgets package, with Factory.get as its sole
 * member, and no scope or qualifier appears in its metadata.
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
public final class DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory implements Factory<SnapchatDiskCache> {
  public SnapchatDiskCache get() {
    throw null;
  }
}
