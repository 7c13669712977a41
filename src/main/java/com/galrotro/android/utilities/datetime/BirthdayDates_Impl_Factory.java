/*
 * Dagger Factory that builds BirthdayDates.Impl with its no-argument constructor, so each get call
 * yields a separate instance; the nested InstanceHolder declares no members.
 */
package com.galrotro.android.utilities.datetime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BirthdayDates_Impl_Factory implements Factory<BirthdayDates.Impl> {
  @Override
  public BirthdayDates.Impl get() {
    return new BirthdayDates.Impl();
  }

  public static final class InstanceHolder {}
}
