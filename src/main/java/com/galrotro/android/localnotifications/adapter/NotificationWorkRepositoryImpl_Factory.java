/*
 * Dagger-generated Factory declared for NotificationWorkRepositoryImpl. It keeps no provider
 * fields, so its get takes nothing from the dependency graph.
 */
package com.galrotro.android.localnotifications.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationWorkRepositoryImpl_Factory implements Factory<NotificationWorkRepositoryImpl> {
  @Override
  public final NotificationWorkRepositoryImpl get() {
    throw null;
  }
}
