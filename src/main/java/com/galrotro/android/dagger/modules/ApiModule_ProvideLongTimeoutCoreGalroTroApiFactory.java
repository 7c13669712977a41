/*
 * Dagger factory that binds a second CoreGalroTroApi from ApiModule; it carries no qualifier, and
 * get() reads no fields or providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideLongTimeoutCoreGalroTroApiFactory implements Factory<CoreGalroTroApi> {
  @Override
  public CoreGalroTroApi get() {
    throw null;
  }
}
