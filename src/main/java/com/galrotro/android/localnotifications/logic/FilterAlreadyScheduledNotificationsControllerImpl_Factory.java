/*
 * Dagger-generated Factory declared for FilterAlreadyScheduledNotificationsControllerImpl. It
 * keeps no provider fields or other state, so get draws no dependencies from the graph.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterAlreadyScheduledNotificationsControllerImpl_Factory implements Factory<FilterAlreadyScheduledNotificationsControllerImpl> {
  @Override
  public final FilterAlreadyScheduledNotificationsControllerImpl get() {
    throw null;
  }
}
