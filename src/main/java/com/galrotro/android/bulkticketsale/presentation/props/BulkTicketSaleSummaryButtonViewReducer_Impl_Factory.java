/*
 * Declares the Dagger Factory bound to BulkTicketSaleSummaryButtonViewReducer.Impl, whose get()
 * the injection graph calls to obtain it; the scope and qualifier metadata annotations hold no
 * values.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleSummaryButtonViewReducer_Impl_Factory implements Factory<BulkTicketSaleSummaryButtonViewReducer.Impl> {
  @Override
  public BulkTicketSaleSummaryButtonViewReducer.Impl get() {
    throw null;
  }
}
