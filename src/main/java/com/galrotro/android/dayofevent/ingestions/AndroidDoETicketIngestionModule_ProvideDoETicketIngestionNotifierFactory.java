/*
 * A Dagger Factory declared for DoETicketIngestionController and tagged with Dagger's
 * generated-code, scope and qualifier metadata annotations; it holds no fields and takes no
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
public final class AndroidDoETicketIngestionModule_ProvideDoETicketIngestionNotifierFactory implements Factory<DoETicketIngestionController> {
  @Override
  public final DoETicketIngestionController get() {
    throw null;
  }
}
