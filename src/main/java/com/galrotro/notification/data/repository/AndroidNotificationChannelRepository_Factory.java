/*
 * Dagger factory registered for AndroidNotificationChannelRepository, carrying empty scope and
 * qualifier metadata, so the binding it represents is unscoped and unqualified.
 */
package com.galrotro.notification.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidNotificationChannelRepository_Factory implements Factory<AndroidNotificationChannelRepository> {
  @Override
  public AndroidNotificationChannelRepository get() {
    throw null;
  }
}
