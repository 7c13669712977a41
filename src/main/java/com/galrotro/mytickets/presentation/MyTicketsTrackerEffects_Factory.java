/*
 * Dagger Factory for MyTicketsTrackerEffects that declares no dependencies: it has no fields or
 * constructor parameters, so the component calls get() with nothing to supply.
 */
package com.galrotro.mytickets.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsTrackerEffects_Factory implements Factory<MyTicketsTrackerEffects> {
  @Override
  public MyTicketsTrackerEffects get() {
    throw null;
  }
}
