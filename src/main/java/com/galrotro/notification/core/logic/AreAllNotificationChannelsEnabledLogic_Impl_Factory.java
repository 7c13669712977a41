/*
 * Dagger-generated Factory binding for AreAllNotificationChannelsEnabledLogic.Impl, with empty
 * scope and qualifier metadata, so components register it as an unscoped, unqualified binding.
 */
package com.galrotro.notification.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AreAllNotificationChannelsEnabledLogic_Impl_Factory implements Factory<AreAllNotificationChannelsEnabledLogic.Impl> {
  @Override
  public AreAllNotificationChannelsEnabledLogic.Impl get() {
    throw null;
  }
}
