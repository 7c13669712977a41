/*
 * Dagger Factory whose get raises a NullPointerException on every call, because Java throws that
 * exception when asked to throw null.
 */
package com.galrotro.android.dayofevent.mytickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }

}
