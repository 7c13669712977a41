/*
 * Declares the Dagger Factory bound to BulkTicketSaleTrackerEffects, whose get() is the point
 * through which dependents such as the pricing-strategy reducer factory ask for that type.
 */
package com.galrotro.android.bulkticketsale.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleTrackerEffects_Factory implements Factory<BulkTicketSaleTrackerEffects> {
  @Override
  public BulkTicketSaleTrackerEffects get() {
    throw null;
  }
}
