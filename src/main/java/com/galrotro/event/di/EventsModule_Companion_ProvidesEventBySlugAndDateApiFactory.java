/*
 * Dagger factory typed for EventBySlugAndDateApi that keeps no state and takes no dependencies.
 * get() throws, so resolving this binding through it never yields an instance.
 */
package com.galrotro.event.di;

import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsModule_Companion_ProvidesEventBySlugAndDateApiFactory implements Factory<EventBySlugAndDateApi> {
  @Override
  public final EventBySlugAndDateApi get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
