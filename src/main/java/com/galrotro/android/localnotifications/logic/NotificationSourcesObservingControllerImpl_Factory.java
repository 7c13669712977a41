/*
 * Dagger-generated Factory declared for NotificationSourcesObservingControllerImpl. It has no
 * fields or constructor arguments, so get takes no inputs from the dependency graph.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationSourcesObservingControllerImpl_Factory implements Factory<NotificationSourcesObservingControllerImpl> {
  @Override
  public final NotificationSourcesObservingControllerImpl get() {
    throw null;
  }
}
