/*
 * Implements Dagger's raw Factory interface, and each call to its get() method throws
 * NullPointerException, so no object is ever handed back.
 */
package com.galrotro.android.sdk.payout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
