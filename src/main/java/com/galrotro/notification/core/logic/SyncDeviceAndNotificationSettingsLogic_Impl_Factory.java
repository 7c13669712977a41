/*
 * Dagger-generated Factory binding for SyncDeviceAndNotificationSettingsLogic.Impl; the empty
 * scope and qualifier metadata mean components treat it as an unscoped, unqualified binding.
 */
package com.galrotro.notification.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncDeviceAndNotificationSettingsLogic_Impl_Factory implements Factory<SyncDeviceAndNotificationSettingsLogic.Impl> {
  @Override
  public SyncDeviceAndNotificationSettingsLogic.Impl get() {
    throw null;
  }
}
