/*
 * Declares the Dagger Factory for PendingFailedToInitializeListingsUpdateReducer.Impl, whose get()
 * the injection graph calls to obtain that reducer; the scope and qualifier metadata annotations
 * hold no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingFailedToInitializeListingsUpdateReducer_Impl_Factory implements Factory<PendingFailedToInitializeListingsUpdateReducer.Impl> {
  @Override
  public PendingFailedToInitializeListingsUpdateReducer.Impl get() {
    throw null;
  }
}
