/*
 * Declares the Dagger Factory for OnBottomSheetDismissedUpdateReducer.Impl, whose get() is the
 * point where the injection graph requests it; no scope or qualifier values are given.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnBottomSheetDismissedUpdateReducer_Impl_Factory implements Factory<OnBottomSheetDismissedUpdateReducer.Impl> {
  @Override
  public OnBottomSheetDismissedUpdateReducer.Impl get() {
    throw null;
  }
}
