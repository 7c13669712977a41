/*
 * Dagger Factory for EventStatusBadgeLogic.Impl. That logic class needs nothing injected, so get()
 * creates it directly with its no-argument constructor.
 */
package com.galrotro.android.sellactivitylist.core.logic;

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
public final class EventStatusBadgeLogic_Impl_Factory implements Factory<EventStatusBadgeLogic.Impl> {
  @Override
  public final EventStatusBadgeLogic.Impl get() {
    // Every call yields a separate Impl; this factory keeps no reference to earlier results.
    return new EventStatusBadgeLogic.Impl();
  }

  // Declares no members; get() builds its result without it.
  public static final class InstanceHolder {
  }
}
