/*
 * Dagger Factory for RxSchedulerFactory2. Its static provideRxSchedulerFactory2 method takes the
 * scheduler factory from the bridge module's container and returns it after Dagger's null check.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideRxSchedulerFactory2Factory implements Factory<RxSchedulerFactory2> {
  @Override
  public RxSchedulerFactory2 get() {
    provideRxSchedulerFactory2(null);
    throw null;
  }

  /**
   * The module instance must be non-null for the getContainer() call. If the container yields
   * null, checkNotNullFromProvides throws, so this method never returns null.
   */
  public static RxSchedulerFactory2 provideRxSchedulerFactory2(
      LegacySingletonToApplicationScopeBridgeModule instance) {
    RxSchedulerFactory2 rxSchedulerFactory2 = instance.getContainer().getRxSchedulerFactory2();
    Preconditions.checkNotNullFromProvides(rxSchedulerFactory2);
    return rxSchedulerFactory2;
  }
}
