/*
 * Dagger Factory for DayOfEventTracking. Its static providesDayOfEventTracking method pulls the
 * tracking object from the bridge module's container and validates it with Dagger's not-null check
 * before returning it.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesDayOfEventTrackingFactory implements Factory<DayOfEventTracking> {
  @Override
  public DayOfEventTracking get() {
    providesDayOfEventTracking(null);
    throw null;
  }

  /**
   * The module instance must not be null, because getContainer() is called on it. A null result
   * from getDayOfEventTracking() makes checkNotNullFromProvides throw.
   */
  public static DayOfEventTracking providesDayOfEventTracking(
      LegacySingletonToApplicationScopeBridgeModule instance) {
    DayOfEventTracking dayOfEventTracking = instance.getContainer().getDayOfEventTracking();
    Preconditions.checkNotNullFromProvides(dayOfEventTracking);
    return dayOfEventTracking;
  }
}
