/*
 * Declares the Dagger Factory for BulkTicketSaleEffects, whose get() the injection graph calls to
 * obtain that type; the scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleEffects_Factory implements Factory<BulkTicketSaleEffects> {
  @Override
  public BulkTicketSaleEffects get() {
    throw null;
  }
}
