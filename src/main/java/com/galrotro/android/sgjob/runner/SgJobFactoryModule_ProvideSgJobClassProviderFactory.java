/*
 * Returns a new SgJobClassProvider on each get call.
 */
package com.galrotro.android.sgjob.runner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SgJobFactoryModule_ProvideSgJobClassProviderFactory implements Factory<SgJobClassProvider> {
  private final SgJobFactoryModule module;

  @Override
  public SgJobClassProvider get() {
    // Each call allocates a new instance, although every lookup on the class provider is static.
    return Preconditions.checkNotNull(
        new SgJobClassProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SgJobClassProvider> create(
      SgJobFactoryModule module) {
    return new SgJobFactoryModule_ProvideSgJobClassProviderFactory(module);
  }

  private SgJobFactoryModule_ProvideSgJobClassProviderFactory(SgJobFactoryModule module) {
    // This null check runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }
}
