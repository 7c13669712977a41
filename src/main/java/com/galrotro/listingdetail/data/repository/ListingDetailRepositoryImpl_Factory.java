/*
 * Dagger-generated Factory declared to provide ListingDetailRepositoryImpl through get, with no
 * fields or constructor parameters of its own.
 */
package com.galrotro.listingdetail.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailRepositoryImpl_Factory implements Factory<ListingDetailRepositoryImpl> {
  @Override
  public ListingDetailRepositoryImpl get() {
    throw null;
  }
}
