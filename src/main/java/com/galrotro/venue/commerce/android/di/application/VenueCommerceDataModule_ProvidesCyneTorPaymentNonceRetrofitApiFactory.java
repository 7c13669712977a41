/*
 * Implements Dagger's Factory for CyneTorPaymentNonceApi. It declares no fields and no constructor
 * arguments, so its get() has no injected dependency to draw on.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.android.retrofit.CyneTorPaymentNonceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommerceDataModule_ProvidesCyneTorPaymentNonceRetrofitApiFactory implements Factory<CyneTorPaymentNonceApi> {
  @Override
  public CyneTorPaymentNonceApi get() {
    throw null;
  }
}
