/*
 * Implements Dagger's Factory contract for EventIntentToConfigurationMapper, the type that
 * consumers request through get(); the class holds no fields or dependencies of its own.
 */
package com.galrotro.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventIntentToConfigurationMapper_Factory implements Factory<EventIntentToConfigurationMapper> {
  @Override
  public EventIntentToConfigurationMapper get() {
    throw null;
  }
}
