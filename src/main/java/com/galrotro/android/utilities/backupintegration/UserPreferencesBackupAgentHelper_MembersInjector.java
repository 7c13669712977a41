/*
 * Dagger members injector that sets the defaultUserPreferences field of a
 * UserPreferencesBackupAgentHelper. create wraps the provider, and each injectMembers call assigns
 * a fresh provider.get() result.
 */
package com.galrotro.android.utilities.backupintegration;

import com.galrotro.android.userpreferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPreferencesBackupAgentHelper_MembersInjector implements MembersInjector {
  private final Provider<UserPreferences> defaultUserPreferencesProvider;

  private UserPreferencesBackupAgentHelper_MembersInjector(Provider<UserPreferences> defaultUserPreferencesProvider) {  
    // The assert is checked only when JVM assertions are enabled.
    assert defaultUserPreferencesProvider != null;
    this.defaultUserPreferencesProvider = defaultUserPreferencesProvider;
  }

  public void injectMembers(Object instance) {
    // Null is rejected before the cast, and an instance of another type would fail the cast with
    // ClassCastException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((UserPreferencesBackupAgentHelper) instance).defaultUserPreferences = defaultUserPreferencesProvider.get();
  }

  public static MembersInjector<UserPreferencesBackupAgentHelper> create(Provider<UserPreferences> defaultUserPreferencesProvider) {  
      return new UserPreferencesBackupAgentHelper_MembersInjector(defaultUserPreferencesProvider);
  }
}
