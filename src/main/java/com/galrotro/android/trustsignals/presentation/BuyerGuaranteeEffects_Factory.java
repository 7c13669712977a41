/*
 * Dagger Factory binding for BuyerGuaranteeEffects, marked with empty qualifier and scope metadata
 * and holding no providers or other state.
 */
package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuyerGuaranteeEffects_Factory implements Factory<BuyerGuaranteeEffects> {
  @Override
  public BuyerGuaranteeEffects get() {
    throw null;
  }
}
