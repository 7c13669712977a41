/*
 * Dagger factory whose get() supplies an Integer to the graph. It returns the same fixed int
 * constant on every call, autoboxed to Integer each time, and computes nothing else.
 */
package com.galrotro.android.dayofevent.notifications.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventNotificationSourceModule_Companion_ProvidesIconResourceFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return 2131231712;
  }

  public static final class InstanceHolder {
  }
}
