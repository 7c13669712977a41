/*
 * Dagger factory for the ApiEnvironment binding from ApiModule; its annotations list no qualifier
 * or scope, and get() reads no fields.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.networking.di.environment.ApiEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideActiveApiEnvironmentFactory implements Factory<ApiEnvironment> {
  @Override
  public ApiEnvironment get() {
    throw null;
  }
}
