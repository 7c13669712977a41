/*
 * Dagger Factory for the List of NotificationChannel binding. It holds no fields, and its empty
 * metadata records no qualifier and no scope.
 */
package com.galrotro.android.messaging.notification;

import android.app.NotificationChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationChannelModule_NotificationChannelsFactory implements Factory<List<NotificationChannel>> {
  @Override
  public List<NotificationChannel> get() {
    throw null;
  }
}
