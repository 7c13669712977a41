/*
 * A Dagger Factory that holds no state; its get method throws a NullPointerException on each call,
 * so it never supplies a value.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DayOfEventAndroidModule_ProvideTicketSaleAnalyticsFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
