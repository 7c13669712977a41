/*
 * Declares the Dagger Factory for PendingListingsStatusUpdatedUpdateReducer.Impl, whose get() is
 * the point where the injection graph requests it; no scope or qualifier values are given.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingListingsStatusUpdatedUpdateReducer_Impl_Factory implements Factory<PendingListingsStatusUpdatedUpdateReducer.Impl> {
  @Override
  public PendingListingsStatusUpdatedUpdateReducer.Impl get() {
    throw null;
  }
}
