/*
 * Declares the Dagger Factory bound to BulkTicketSaleSummaryScreenViewReducer.Impl, reached
 * through get() whenever the injection graph needs it; its scope and qualifier metadata carry no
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
public final class BulkTicketSaleSummaryScreenViewReducer_Impl_Factory implements Factory<BulkTicketSaleSummaryScreenViewReducer.Impl> {
  @Override
  public BulkTicketSaleSummaryScreenViewReducer.Impl get() {
    throw null;
  }
}
