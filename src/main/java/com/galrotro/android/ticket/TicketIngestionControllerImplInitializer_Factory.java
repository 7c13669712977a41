/*
 * A Dagger Factory declared for TicketIngestionControllerImplInitializer and tagged with Dagger's
 * generated-code, scope and qualifier metadata annotations; it holds no fields or providers.
 */
package com.galrotro.android.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TicketIngestionControllerImplInitializer_Factory implements Factory<TicketIngestionControllerImplInitializer> {
  @Override
  public final TicketIngestionControllerImplInitializer get() {
    throw null;
  }
}
