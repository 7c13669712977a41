/*
 * Dagger factory that supplies GoogleWalletApi for the event tickets API module. Its get()
 * completes only by throwing a NullPointerException, so no instance is ever returned.
 */
package com.galrotro.android.dayofevent.eventtickets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsApiModule_ProvideGoogleWalletApiFactory implements Factory<GoogleWalletApi> {
  @Override
  public GoogleWalletApi get() {
    throw null;
  }
}
