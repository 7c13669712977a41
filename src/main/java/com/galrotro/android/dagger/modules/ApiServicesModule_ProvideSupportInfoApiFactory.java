/*
 * Dagger factory for SupportInfoApi from ApiServicesModule; its annotations list no qualifier or
 * scope, and get() uses no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.support.api.SupportInfoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiServicesModule_ProvideSupportInfoApiFactory implements Factory<SupportInfoApi> {
  @Override
  public SupportInfoApi get() {
    throw null;
  }
}
