/*
 * Dagger factory for SellActivityDetailTrackerEffects; the component calls get() when that tracker
 * effects type is requested, with no scope or qualifier recorded.
 */
package com.galrotro.android.sellactivitydetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellActivityDetailTrackerEffects_Factory implements Factory<SellActivityDetailTrackerEffects> {
  @Override
  public final SellActivityDetailTrackerEffects get() {
    throw null;
  }
}
