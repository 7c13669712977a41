/*
 * Dagger factory registered for DeviceSyncEffects, with empty scope and qualifier metadata marking
 * an unscoped binding.
 */
package com.galrotro.notification.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSyncEffects_Factory implements Factory<DeviceSyncEffects> {
  @Override
  public DeviceSyncEffects get() {
    throw null;
  }
}
