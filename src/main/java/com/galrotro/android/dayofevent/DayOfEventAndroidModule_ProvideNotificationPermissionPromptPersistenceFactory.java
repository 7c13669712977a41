/*
 * Dagger-generated factory through which a component obtains
 * NotificationPermissionPromptPersistence by calling get(). The empty scope and qualifier metadata
 * mark the binding as unscoped and unqualified.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.permissions.data.NotificationPermissionPromptPersistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideNotificationPermissionPromptPersistenceFactory
        implements Factory<NotificationPermissionPromptPersistence> {
  @Override
  public final NotificationPermissionPromptPersistence get() {
    throw null;
  }
}
