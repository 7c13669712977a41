/*
 * Dagger factory backing the RxPayoutMethodStore binding that PayoutModule provides; the component
 * calls get() for each request, and the metadata records no scope or qualifier.
 */
package com.galrotro.android.payout;

import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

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
public final class PayoutModule_ProvidePayoutMethodStoreFactory implements Factory<RxPayoutMethodStore> {
  @Override
  public RxPayoutMethodStore get() {
    throw null;
  }
}
