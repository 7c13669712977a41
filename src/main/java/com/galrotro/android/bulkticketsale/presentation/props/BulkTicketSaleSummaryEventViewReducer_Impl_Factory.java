/*
 * Dagger Factory for BulkTicketSaleSummaryEventViewReducer.Impl: get() takes no dependencies and
 * constructs a new Impl with the no-argument constructor on each call; the factory keeps no
 * fields, so no two requests are handed the same object.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleSummaryEventViewReducer_Impl_Factory implements Factory<BulkTicketSaleSummaryEventViewReducer.Impl> {
  @Override
  public BulkTicketSaleSummaryEventViewReducer.Impl get() {
    return new BulkTicketSaleSummaryEventViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
