/*
 * Dagger factory for NotificationPermissionPromptPersistence, the repository type from the
 * permissions core package: a component calls get() for it, and the annotations list no scope or
 * qualifier names.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideNotificationPermissionPromptPersistenceFactory implements Factory<NotificationPermissionPromptPersistence> {
  @Override
  public NotificationPermissionPromptPersistence get() {
    throw null;
  }
}
