/*
 * Supplies MyTicketsRouter through the Dagger Factory contract, but get throws a null reference,
 * which Java raises as a NullPointerException, so no router is ever returned.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.mytickets.legacy.MyTicketsRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DayOfEventAndroidModule_ProvideMyTicketsRouter$galrotro_android_releaseFactory implements Factory<MyTicketsRouter> {
  @Override
  public final MyTicketsRouter get() {
    throw null;
  }
}
