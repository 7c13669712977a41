/*
 * Builds a new SynchronizedPersistentCounter over the SharedPreferences passed in, through a
 * static provider method. Each call creates a fresh counter, and nothing is cached here.
 */
package com.galrotro.android.localnotifications.dagger;

import android.content.SharedPreferences;

import com.galrotro.android.counting.SynchronizedPersistentCounter;

import dagger.internal.Provider;

public abstract class NotificationsModule_Companion_ProvidesCountingRepositoryFactory implements Provider {
  public static SynchronizedPersistentCounter providesCountingRepository(
      SharedPreferences sharedPreferences) {
    return new SynchronizedPersistentCounter(sharedPreferences);
  }
}
