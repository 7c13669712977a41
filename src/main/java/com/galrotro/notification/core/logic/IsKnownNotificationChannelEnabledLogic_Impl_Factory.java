/*
 * Dagger factory registered for IsKnownNotificationChannelEnabledLogic.Impl; its scope and
 * qualifier annotations carry no values, marking the binding as unscoped and unqualified.
 */
package com.galrotro.notification.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsKnownNotificationChannelEnabledLogic_Impl_Factory implements Factory<IsKnownNotificationChannelEnabledLogic.Impl> {
  @Override
  public IsKnownNotificationChannelEnabledLogic.Impl get() {
    throw null;
  }
}
