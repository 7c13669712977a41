/*
 * Declares the Dagger Factory bound to BulkTicketSalePresentation, reached through get() by the
 * injection graph; it holds no fields, and its scope and qualifier metadata carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSalePresentation_Factory implements Factory<BulkTicketSalePresentation> {
  @Override
  public BulkTicketSalePresentation get() {
    throw null;
  }
}
