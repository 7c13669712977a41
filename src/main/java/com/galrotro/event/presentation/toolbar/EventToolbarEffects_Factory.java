/*
 * Declares a Dagger Factory for EventToolbarEffects, marked DaggerGenerated and carrying
 * QualifierMetadata and ScopeMetadata with no values; it takes no constructor arguments.
 */
package com.galrotro.event.presentation.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventToolbarEffects_Factory implements Factory<EventToolbarEffects> {
  @Override
  public EventToolbarEffects get() {
    throw null;
  }
}
