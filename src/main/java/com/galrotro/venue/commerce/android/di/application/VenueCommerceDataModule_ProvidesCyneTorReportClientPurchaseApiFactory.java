/*
 * Implements Dagger's Factory for CyneTorReportClientPurchaseApi. It declares no fields and no
 * constructor arguments, so get() draws on no injected dependency of its own.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.android.retrofit.CyneTorReportClientPurchaseApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommerceDataModule_ProvidesCyneTorReportClientPurchaseApiFactory implements Factory<CyneTorReportClientPurchaseApi> {
  @Override
  public CyneTorReportClientPurchaseApi get() {
    throw null;
  }
}
