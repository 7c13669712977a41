/*
 * Dagger factory for TicketClient from SdkTicketsModule; code that injects TicketClient receives
 * it from the component through get().
 */
package com.galrotro.android.sdk.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  @Override
  public final TicketClient get() {
    throw null;
  }
}
