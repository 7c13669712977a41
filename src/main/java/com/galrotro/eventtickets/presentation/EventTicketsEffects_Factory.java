/*
 * Dagger-generated factory, marked with scope and qualifier metadata, through which
 * EventTicketsEffects instances are requested via the Factory interface's get method.
 */
package com.galrotro.eventtickets.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsEffects_Factory implements Factory<EventTicketsEffects> {
  @Override
  public final EventTicketsEffects get() {
    throw null;
  }
}
