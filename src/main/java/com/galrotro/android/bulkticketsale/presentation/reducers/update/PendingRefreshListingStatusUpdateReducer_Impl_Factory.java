/*
 * Declares the Dagger Factory for PendingRefreshListingStatusUpdateReducer.Impl, whose get() the
 * injection graph calls to obtain that reducer; the scope and qualifier metadata annotations hold
 * no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingRefreshListingStatusUpdateReducer_Impl_Factory implements Factory<PendingRefreshListingStatusUpdateReducer.Impl> {
  @Override
  public PendingRefreshListingStatusUpdateReducer.Impl get() {
    throw null;
  }
}
