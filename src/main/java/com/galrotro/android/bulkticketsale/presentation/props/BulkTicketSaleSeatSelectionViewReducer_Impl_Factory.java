/*
 * Dagger Factory for BulkTicketSaleSeatSelectionViewReducer.Impl: every get() call builds a new
 * Impl through the no-argument constructor, with no dependencies and no stored state, so each
 * injection request receives its own separate reducer object.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BulkTicketSaleSeatSelectionViewReducer_Impl_Factory implements Factory<BulkTicketSaleSeatSelectionViewReducer.Impl> {
  @Override
  public BulkTicketSaleSeatSelectionViewReducer.Impl get() {
    return new BulkTicketSaleSeatSelectionViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
