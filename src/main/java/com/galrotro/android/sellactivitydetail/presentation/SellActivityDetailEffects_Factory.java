/*
 * Dagger factory for SellActivityDetailEffects; the component calls get() when that effects type
 * is requested, as an unscoped and unqualified binding.
 */
package com.galrotro.android.sellactivitydetail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SellActivityDetailEffects_Factory implements Factory<SellActivityDetailEffects> {
  @Override
  public final SellActivityDetailEffects get() {
    throw null;
  }
}
