/*
 * Dagger Factory whose binding type is a plain String; it declares no fields and only overrides
 * get() from Factory.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SgNotificationsModule_ProvideEventTicketNotificationChannelGroupIdFactory implements Factory<String> {
  @Override
  public final String get() {
    throw null;
  }
}
