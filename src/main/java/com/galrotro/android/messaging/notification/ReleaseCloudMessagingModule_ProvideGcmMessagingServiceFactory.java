/*
 * Dagger Factory for the CloudMessaging binding. It stores no dependencies, and its empty metadata
 * marks the binding as unqualified and unscoped.
 */
package com.galrotro.android.messaging.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReleaseCloudMessagingModule_ProvideGcmMessagingServiceFactory implements Factory<CloudMessaging> {
  @Override
  public CloudMessaging get() {
    throw null;
  }
}
