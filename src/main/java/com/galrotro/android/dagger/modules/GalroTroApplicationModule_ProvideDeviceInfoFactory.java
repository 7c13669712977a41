/*
 * Static factory whose provide method builds a new DeviceInfoImpl with no arguments on every call.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.device.DeviceInfoImpl;

import dagger.internal.Provider;

public abstract class GalroTroApplicationModule_ProvideDeviceInfoFactory implements Provider {
  public static DeviceInfoImpl provideDeviceInfo(GalroTroApplicationModule galroTroApplicationModule) {
    return new DeviceInfoImpl();
  }
}
