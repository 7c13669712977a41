package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationChannelModule_NotificationChannelsFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
