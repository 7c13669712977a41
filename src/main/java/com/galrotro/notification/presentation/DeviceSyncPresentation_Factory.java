/*
 * Dagger-generated Factory binding for DeviceSyncPresentation; its scope and qualifier metadata
 * are empty.
 */
package com.galrotro.notification.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSyncPresentation_Factory implements Factory<DeviceSyncPresentation> {
  @Override
  public DeviceSyncPresentation get() {
    throw null;
  }
}
