/*
 * A Dagger Factory through which a component obtains the CheckoutAnalytics binding from the core
 * checkout package, by calling get() on each request.
 */
package com.galrotro.android.legacy.checkout;

import com.galrotro.legacy.checkout.core.CheckoutAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivityModule_ProvideCheckoutAnalyticsFactory implements Factory<CheckoutAnalytics> {
  @Override
  public CheckoutAnalytics get() {
    throw null;
  }
}
