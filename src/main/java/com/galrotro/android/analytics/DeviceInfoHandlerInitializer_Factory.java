/*
 * Dagger factory for DeviceInfoHandlerInitializer; generated component code calls get() on it, and
 * the empty metadata marks the binding as unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceInfoHandlerInitializer_Factory implements Factory<DeviceInfoHandlerInitializer> {
  @Override
  public DeviceInfoHandlerInitializer get() {
    throw null;
  }
}
