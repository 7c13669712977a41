package com.galrotro.android.dagger.modules;

import com.galrotro.networking.di.environment.ApiEnvironmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for ApiEnvironmentProvider with no constructor inputs, so the component can create it
 * without other bindings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideApiEnvironmentProviderFactory implements Factory<ApiEnvironmentProvider> {
  @Override
  public ApiEnvironmentProvider get() {
    throw null;
  }
}
