/*
 * Dagger factory that binds a second GalroTroApiService from ApiModule; it lists no qualifier or
 * scope, and get() reads no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.service.GalroTroApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideLongTimeoutGalroTroApiServiceFactory implements Factory<GalroTroApiService> {
  @Override
  public GalroTroApiService get() {
    throw null;
  }
}
