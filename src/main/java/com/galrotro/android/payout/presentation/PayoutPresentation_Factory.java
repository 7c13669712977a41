/*
 * Dagger factory for PayoutPresentation; the component calls get() for each injection, and the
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
public final class PayoutPresentation_Factory implements Factory<PayoutPresentation> {
  @Override
  public PayoutPresentation get() {
    throw null;
  }
}
