/*
 * Dagger Factory for SellActivityDetailContentViewReducer.Impl. Injection sites obtain that
 * reducer by calling get(), and the factory carries no fields or constructor arguments.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellActivityDetailContentViewReducer_Impl_Factory implements Factory<SellActivityDetailContentViewReducer.Impl> {
  @Override
  public final SellActivityDetailContentViewReducer.Impl get() {
    throw null;
  }
}
