/*
 * Dagger factory for the RxPayoutMethodStore binding named after SdkPayoutsModule; the component
 * calls get() when a dependent needs that store.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory implements Factory<RxPayoutMethodStore> {
  @Override
  public final RxPayoutMethodStore get() {
    throw null;
  }
}
