/*
 * Dagger factory whose get builds ShouldUpdateDeviceLogic.Impl through its no-argument
 * constructor; with no scope recorded, each call yields a new, separate instance.
 */
package com.galrotro.notification.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldUpdateDeviceLogic_Impl_Factory implements Factory<ShouldUpdateDeviceLogic.Impl> {
  @Override
  public ShouldUpdateDeviceLogic.Impl get() {
    return new ShouldUpdateDeviceLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
