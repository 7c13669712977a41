/*
 * Dagger Factory for the Logger binding. Its static provideLogger method fetches the Logger from
 * the bridge module's container and checks that it is not null before returning it.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.contract.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideLoggerFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    provideLogger(null);
    throw null;
  }

  /**
   * The module instance must be non-null because getContainer() is called on it. If the container
   * yields a null logger, checkNotNullFromProvides throws, so null is never passed on.
   */
  public static Logger provideLogger(LegacySingletonToApplicationScopeBridgeModule instance) {
    Logger logger = instance.getContainer().getLogger();
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
