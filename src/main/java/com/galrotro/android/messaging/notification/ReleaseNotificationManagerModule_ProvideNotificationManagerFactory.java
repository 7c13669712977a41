/*
 * A Dagger Factory through which components obtain the platform NotificationManager by calling
 * get(). The factory holds no Context or other dependency of its own.
 */
package com.galrotro.android.messaging.notification;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseNotificationManagerModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  @Override
  public NotificationManager get() {
    throw null;
  }
}
