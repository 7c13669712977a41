/*
 * Builds UserPreferences as a UserPreferencesImpl over a Preferences store, a logger and an
 * Android BackupManager, each taken from its own provider. create wires the module and the three
 * providers into a factory instance. Every get resolves them and constructs a new object, giving
 * one instance per call unless the surrounding graph caches the result.
 */
package com.galrotro.android.dagger.modules;

import android.app.backup.BackupManager;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.userpreferences.UserPreferencesImpl;
import com.galrotro.android.utilities.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferencesModule_ProvideBackupUserPreferencesFactory implements Factory<UserPreferences> {
  private final UserPreferencesModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<BackupManager> backupManagerProvider;

  @Override
  public final UserPreferences get() {
    // Dependencies resolve in the order preferences, backup manager, then logger. This differs
    // from the constructor's argument order of preferences, logger, backup manager, which matters
    // if a provider has side effects on first use.
    Preferences preferences = preferencesProvider.get();
    BackupManager backupManager = backupManagerProvider.get();
    return (UserPreferences) Preconditions.checkNotNull(
        new UserPreferencesImpl(preferences, loggerProvider.get(), backupManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private UserPreferencesModule_ProvideBackupUserPreferencesFactory(
      UserPreferencesModule module,
      Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider,
      Provider<BackupManager> backupManagerProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert backupManagerProvider != null;
    this.backupManagerProvider = backupManagerProvider;
  }

  public static Factory<UserPreferences> create(
      UserPreferencesModule module,
      Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider,
      Provider<BackupManager> backupManagerProvider) {
    return new UserPreferencesModule_ProvideBackupUserPreferencesFactory(module, preferencesProvider, loggerProvider, backupManagerProvider);
  }
}
