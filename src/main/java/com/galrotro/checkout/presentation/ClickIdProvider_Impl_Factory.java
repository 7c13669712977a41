/*
 * Dagger factory that supplies ClickIdProvider.Impl to the dependency graph. It holds no
 * providers, because the instance comes from a no-argument constructor.
 */
package com.galrotro.checkout.presentation;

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
public final class ClickIdProvider_Impl_Factory implements Factory<ClickIdProvider.Impl> {
  // Each call builds and returns a fresh instance, and this factory caches nothing between calls.
  @Override
  public ClickIdProvider.Impl get() {
    return new ClickIdProvider.Impl();
  }

  public static final class InstanceHolder {
    private static final ClickIdProvider_Impl_Factory INSTANCE = new ClickIdProvider_Impl_Factory();
  }
}
