/*
 * Provides ListingsApi from the legacy-singleton bridge module in the application package. It is a
 * second Factory for the same type as the ApiModule one, and it keeps no state.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.api.listings.ListingsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideListingsApiFactory implements Factory<ListingsApi> {
  @Override
  public ListingsApi get() {
    throw null;
  }
}
