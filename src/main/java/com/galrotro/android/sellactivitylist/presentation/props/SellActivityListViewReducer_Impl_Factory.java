/*
 * Dagger Factory for SellActivityListViewReducer.Impl. Wherever that reducer is injected, the
 * graph calls get(); the factory has no fields or inputs.
 */
package com.galrotro.android.sellactivitylist.presentation.props;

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
public final class SellActivityListViewReducer_Impl_Factory implements Factory<SellActivityListViewReducer.Impl> {
  @Override
  public final SellActivityListViewReducer.Impl get() {
    throw null;
  }
}
