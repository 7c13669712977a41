/*
 * Dagger Factory binding for ApiEnvironment: the component obtains the value by calling get(), and
 * the scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.ApiEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideActiveApiEnvironmentFactory implements Factory<ApiEnvironment> {
  @Override
  public ApiEnvironment get() {
    throw null;
  }
}
