/*
 * Implements Dagger's Factory for CyneTorInterceptApi. Having no fields and no constructor
 * arguments, get() has no injected dependency behind it.
 */
package com.galrotro.venue.commerce.android.di.application;

import com.galrotro.venue.commerce.android.retrofit.CyneTorInterceptApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VenueCommerceDataModule_ProvidesCyneTorInterceptApiFactory implements Factory<CyneTorInterceptApi> {
  @Override
  public CyneTorInterceptApi get() {
    throw null;
  }
}
