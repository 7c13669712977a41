/*
 * Dagger factory for PayoutApiErrorHandler; the component calls get() for each request, and the
 * empty metadata annotations mark it unscoped and unqualified.
 */
package com.galrotro.android.payout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutApiErrorHandler_Factory implements Factory<PayoutApiErrorHandler> {
  @Override
  public PayoutApiErrorHandler get() {
    throw null;
  }
}
