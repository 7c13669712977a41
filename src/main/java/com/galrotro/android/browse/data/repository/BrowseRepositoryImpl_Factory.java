package com.galrotro.android.browse.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for BrowseRepositoryImpl; graph requests for the repository come
 * through here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseRepositoryImpl_Factory implements Factory<BrowseRepositoryImpl> {
  @Override
  public BrowseRepositoryImpl get() {
    throw null;
  }

}
