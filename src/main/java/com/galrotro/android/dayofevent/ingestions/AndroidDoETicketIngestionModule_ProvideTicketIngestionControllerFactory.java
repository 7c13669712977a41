/*
 * A Dagger Factory declared for TicketIngestionControllerImpl and tagged with Dagger's
 * generated-code, scope and qualifier metadata annotations; it has no fields and no constructor
 * arguments.
 */
package com.galrotro.android.dayofevent.ingestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AndroidDoETicketIngestionModule_ProvideTicketIngestionControllerFactory implements Factory<TicketIngestionControllerImpl> {
  @Override
  public final TicketIngestionControllerImpl get() {
    throw null;
  }
}
