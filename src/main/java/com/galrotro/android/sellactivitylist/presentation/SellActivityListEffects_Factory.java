/*
 * Dagger Factory for SellActivityListEffects. The graph calls get() to supply that type, and the
 * factory keeps no state.
 */
package com.galrotro.android.sellactivitylist.presentation;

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
public final class SellActivityListEffects_Factory implements Factory<SellActivityListEffects> {
  @Override
  public final SellActivityListEffects get() {
    throw null;
  }
}
