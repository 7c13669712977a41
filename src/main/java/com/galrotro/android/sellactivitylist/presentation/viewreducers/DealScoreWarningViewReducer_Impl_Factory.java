/*
 * Dagger Factory for DealScoreWarningViewReducer.Impl. The reducer has no injected dependencies,
 * so get() constructs it directly with a no-argument constructor.
 */
package com.galrotro.android.sellactivitylist.presentation.viewreducers;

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
public final class DealScoreWarningViewReducer_Impl_Factory implements Factory<DealScoreWarningViewReducer.Impl> {
  @Override
  public final DealScoreWarningViewReducer.Impl get() {
    // A fresh Impl is made on each call; this factory neither shares nor caches instances.
    return new DealScoreWarningViewReducer.Impl();
  }

  // Has no members; get() builds its instance without this holder.
  public static final class InstanceHolder {
  }
}
