/*
 * Dagger-generated Factory declared for LogoutNotificationsControllerImpl. It holds no injected
 * providers, so nothing from the graph is passed into get.
 */
package com.galrotro.android.localnotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogoutNotificationsControllerImpl_Factory implements Factory<LogoutNotificationsControllerImpl> {
  @Override
  public final LogoutNotificationsControllerImpl get() {
    throw null;
  }
}
