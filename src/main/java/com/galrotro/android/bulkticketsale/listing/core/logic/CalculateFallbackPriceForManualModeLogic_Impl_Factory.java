/*
 * Dagger factory for CalculateFallbackPriceForManualModeLogic.Impl, which takes no dependencies.
 * get() calls its no-argument constructor directly, so every call returns a new, separate Impl and
 * the factory shares no state between calls.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateFallbackPriceForManualModeLogic_Impl_Factory implements Factory<CalculateFallbackPriceForManualModeLogic.Impl> {
  @Override
  public CalculateFallbackPriceForManualModeLogic.Impl get() {
    return new CalculateFallbackPriceForManualModeLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
