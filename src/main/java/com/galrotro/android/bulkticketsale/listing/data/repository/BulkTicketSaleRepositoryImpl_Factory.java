/*
 * Declares the Dagger Factory through which the injection graph asks for a
 * BulkTicketSaleRepositoryImpl by calling get(); its scope and qualifier metadata annotations
 * carry no values.
 */
package com.galrotro.android.bulkticketsale.listing.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleRepositoryImpl_Factory implements Factory<BulkTicketSaleRepositoryImpl> {
  @Override
  public BulkTicketSaleRepositoryImpl get() {
    throw null;
  }
}
