/*
 * Dagger factory registered for DeviceSyncAppFeature.Impl, carrying empty scope and qualifier
 * metadata.
 */
package com.galrotro.notification.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSyncAppFeature_Impl_Factory implements Factory<DeviceSyncAppFeature.Impl> {
  @Override
  public DeviceSyncAppFeature.Impl get() {
    throw null;
  }
}
