/*
 * Dagger factory that supplies ApiErrorClassMapper to the dependency graph. It needs no injected
 * providers, since the mapper is built with a no-argument constructor.
 */
package com.galrotro.data.mapper.error;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiErrorClassMapper_Factory implements Factory<ApiErrorClassMapper> {
  // Each call returns a new mapper, so callers never share an instance through this factory.
  @Override
  public ApiErrorClassMapper get() {
    return new ApiErrorClassMapper();
  }

  public static final class InstanceHolder {
    private static final ApiErrorClassMapper_Factory INSTANCE = new ApiErrorClassMapper_Factory();
  }
}
