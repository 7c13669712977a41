/*
 * Dagger factory that supplies an ApiEnvironmentProvider backed by a JVM system property: every
 * time the provider is asked, activeEnvironment() reads the setting and maps it to an
 * ApiEnvironment singleton.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.networking.di.environment.ApiEnvironment;
import com.galrotro.networking.di.environment.ApiEnvironmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideApiEnvironmentProviderFactory implements Factory<ApiEnvironmentProvider> {
  /** The setting that names the environment (one of ApiEnvironment's objects); Prod when unset. */
  public static final String ENVIRONMENT_SETTING = "galrotro.api.environment";

  @Override
  public ApiEnvironmentProvider get() {
    // The method reference defers the property lookup, so setting the property after injection
    // still changes which environment later calls receive.
    return ReleaseApiModule_ProvideApiEnvironmentProviderFactory::activeEnvironment;
  }

  static ApiEnvironment activeEnvironment() {
    // Matching is exact and case-sensitive, and the default makes the unset case "Prod": for
    // example, "Staging" selects Staging, but "staging" or any unknown value falls through to
    // Prod.
    switch (System.getProperty(ENVIRONMENT_SETTING, "Prod")) {
      case "Test":
        return ApiEnvironment.Test.INSTANCE;
      case "Staging":
        return ApiEnvironment.Staging.INSTANCE;
      case "Local":
        return ApiEnvironment.Local.INSTANCE;
      case "LocalWeb":
        return ApiEnvironment.LocalWeb.INSTANCE;
      default:
        return ApiEnvironment.Prod.INSTANCE;
    }
  }
}
