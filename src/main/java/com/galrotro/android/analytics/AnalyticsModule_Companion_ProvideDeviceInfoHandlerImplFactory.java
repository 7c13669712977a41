/*
 * Exposes the AnalyticsModule companion provider for the concrete DeviceInfoHandlerImpl type as a
 * Dagger Factory reached through get(); the empty metadata records an unqualified, unscoped
 * binding.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideDeviceInfoHandlerImplFactory implements Factory<DeviceInfoHandlerImpl> {
  @Override
  public DeviceInfoHandlerImpl get() {
    throw null;
  }
}
