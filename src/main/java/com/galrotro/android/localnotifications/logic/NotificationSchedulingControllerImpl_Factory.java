/*
 * Dagger-generated Factory declared for NotificationSchedulingControllerImpl. It stores no
 * provider fields, so its get receives no dependencies from the graph.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationSchedulingControllerImpl_Factory implements Factory<NotificationSchedulingControllerImpl> {
  @Override
  public final NotificationSchedulingControllerImpl get() {
    throw null;
  }
}
