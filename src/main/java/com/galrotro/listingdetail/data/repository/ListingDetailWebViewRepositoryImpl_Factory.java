/*
 * Dagger-generated Factory declared to supply ListingDetailWebViewRepositoryImpl from get, holding
 * no fields or injected providers of its own.
 */
package com.galrotro.listingdetail.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailWebViewRepositoryImpl_Factory implements Factory<ListingDetailWebViewRepositoryImpl> {
  @Override
  public ListingDetailWebViewRepositoryImpl get() {
    throw null;
  }
}
