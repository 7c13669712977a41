/*
 * Dagger factory for the Android platform BackupManager; its annotations list no qualifier or
 * scope, and get() reads no fields.
 */
package com.galrotro.android.dagger.modules;

import android.app.backup.BackupManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BackupManagerModule_ProvideBackupManagerFactory implements Factory<BackupManager> {
  @Override
  public BackupManager get() {
    throw null;
  }
}
