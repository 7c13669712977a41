/*
 * Dagger factory that supplies the String bound as the event ticket notification source's unique
 * identifier. get() returns the same fixed string literal on every call, so every consumer
 * receives an identical identifier.
 */
package com.galrotro.android.dayofevent.notifications.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventNotificationSourceModule_Companion_ProvidesEventTicketNotificationSourceUniqueIdentifierFactory implements Factory<String> {
  @Override
  public String get() {
    return "BD31F2EF-FE6A-4579-A8BD-B3B7668270E8";
  }

  public static final class InstanceHolder {
  }
}
