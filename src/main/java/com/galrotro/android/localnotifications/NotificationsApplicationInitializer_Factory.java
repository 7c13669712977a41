/*
 * Dagger-generated Factory declared for NotificationsApplicationInitializer. It has no fields or
 * constructor arguments, so get draws no dependencies from the graph.
 */
package com.galrotro.android.localnotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsApplicationInitializer_Factory implements Factory<NotificationsApplicationInitializer> {
  @Override
  public final NotificationsApplicationInitializer get() {
    throw null;
  }
}
