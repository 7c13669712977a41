/*
 * Factory for ListingsApi that belongs to ApiModule in the dagger.modules package. It binds the
 * same type as the bridge module's factory and defines only get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.api.listings.ListingsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideListingsApiFactory implements Factory<ListingsApi> {
  @Override
  public ListingsApi get() {
    throw null;
  }
}
