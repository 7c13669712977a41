/*
 * Dagger Factory for a List of NotificationChannelGroup objects. Its empty metadata makes the
 * binding unqualified and unscoped, and it has no dependencies of its own.
 */
package com.galrotro.android.messaging.notification;

import android.app.NotificationChannelGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationChannelModule_NotificationChannelGroupsFactory implements Factory<List<NotificationChannelGroup>> {
  @Override
  public List<NotificationChannelGroup> get() {
    throw null;
  }
}
