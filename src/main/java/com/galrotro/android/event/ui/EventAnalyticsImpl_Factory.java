/*
 * A Dagger Factory binding for EventAnalyticsImpl: a component calls get() whenever it needs an
 * instance of that type.
 */
package com.galrotro.android.event.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventAnalyticsImpl_Factory implements Factory<EventAnalyticsImpl> {
  @Override
  public EventAnalyticsImpl get() {
    throw null;
  }
}
