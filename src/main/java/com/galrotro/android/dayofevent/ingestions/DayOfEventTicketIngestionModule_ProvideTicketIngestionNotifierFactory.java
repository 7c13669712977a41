/*
 * A Dagger Factory declared for DoETicketIngestionNotifier and tagged with Dagger's
 * generated-code, scope and qualifier metadata annotations; it keeps no state and receives no
 * providers.
 */
package com.galrotro.android.dayofevent.ingestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DayOfEventTicketIngestionModule_ProvideTicketIngestionNotifierFactory implements Factory<DoETicketIngestionNotifier> {
  @Override
  public final DoETicketIngestionNotifier get() {
    throw null;
  }
}
