/*
 * Declares the Dagger Factory bound to PriceSheetShownUpdateReducer.Impl, reached through get()
 * whenever the injection graph needs it; its scope and qualifier metadata carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PriceSheetShownUpdateReducer_Impl_Factory implements Factory<PriceSheetShownUpdateReducer.Impl> {
  @Override
  public PriceSheetShownUpdateReducer.Impl get() {
    throw null;
  }
}
