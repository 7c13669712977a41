package com.galrotro.event.di;

import com.galrotro.event.data.api.galrotro.GalroTroEventsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GalroTroEventsApi; it has no fields and takes no dependencies, so get() reads
 * no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsModule_Companion_ProvidesEventsApiFactory implements Factory<GalroTroEventsApi> {
  @Override
  public final GalroTroEventsApi get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
