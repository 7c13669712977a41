/*
 * Declares the Dagger Factory for BulkTicketSaleViewReducer.Impl, whose get() is the point where
 * the injection graph requests it; no scope or qualifier values are given.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleViewReducer_Impl_Factory implements Factory<BulkTicketSaleViewReducer.Impl> {
  @Override
  public BulkTicketSaleViewReducer.Impl get() {
    throw null;
  }
}
