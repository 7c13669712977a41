/*
 * Dagger Factory whose binding key is RxPayoutMethodStore. The bridge module provides the store,
 * and a component fetches it through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideRxPayoutStoreFactory implements Factory<RxPayoutMethodStore> {
  @Override
  public RxPayoutMethodStore get() {
    throw null;
  }
}
