/*
 * Declares the Dagger Factory bound to PendingListingsInitializedUpdateReducer.Impl, reached
 * through get() whenever the injection graph needs it; its scope and qualifier metadata carry no
 * values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingListingsInitializedUpdateReducer_Impl_Factory implements Factory<PendingListingsInitializedUpdateReducer.Impl> {
  @Override
  public PendingListingsInitializedUpdateReducer.Impl get() {
    throw null;
  }
}
