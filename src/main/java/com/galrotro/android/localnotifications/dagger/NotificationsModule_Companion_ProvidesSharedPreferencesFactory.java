/*
 * Supplies the notification SharedPreferences file, opened in private mode (0). If Android returns
 * null, Dagger's provides-null check throws instead of handing a null on to dependents.
 */
package com.galrotro.android.localnotifications.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NotificationsModule_Companion_ProvidesSharedPreferencesFactory implements Provider {
  public static SharedPreferences providesSharedPreferences(Application application) {
    SharedPreferences sharedPreferences = application.getSharedPreferences("notifications_shared_preferences", 0);
    Preconditions.checkNotNullFromProvides(sharedPreferences);
    return sharedPreferences;
  }
}
