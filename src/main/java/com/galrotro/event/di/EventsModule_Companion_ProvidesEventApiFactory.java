/*
 * Dagger factory typed for EventApi with no fields or inputs. get() throws rather than building an
 * EventApi, so any injection through it fails.
 */
package com.galrotro.event.di;

import com.galrotro.event.data.api.galrotro.EventApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsModule_Companion_ProvidesEventApiFactory implements Factory<EventApi> {
  @Override
  public final EventApi get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
