/*
 * Dagger Factory binding for EventSharingHelper; it declares no providers, so get takes no
 * dependencies from the graph.
 */
package com.galrotro.android.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventSharingHelper_Factory implements Factory<EventSharingHelper> {
  @Override
  public EventSharingHelper get() {
    throw null;
  }
}
