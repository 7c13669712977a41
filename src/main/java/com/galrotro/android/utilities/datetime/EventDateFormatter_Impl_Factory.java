/*
 * Dagger Factory creating EventDateFormatter.Impl through its no-argument constructor; every get
 * call returns a new object, and the nested InstanceHolder is declared with no members.
 */
package com.galrotro.android.utilities.datetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDateFormatter_Impl_Factory implements Factory<EventDateFormatter.Impl> {
  @Override
  public EventDateFormatter.Impl get() {
    return new EventDateFormatter.Impl();
  }

  public static final class InstanceHolder {}
}
