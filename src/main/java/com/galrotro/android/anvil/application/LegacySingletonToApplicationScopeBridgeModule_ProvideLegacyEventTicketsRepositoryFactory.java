/*
 * Supplies the bridge module's EventTicketsRepository binding through Dagger's Factory interface,
 * whose get() the generated component calls. The empty qualifier and scope metadata mark the
 * binding as unqualified and unscoped.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideLegacyEventTicketsRepositoryFactory implements Factory<EventTicketsRepository> {
  @Override
  public EventTicketsRepository get() {
    throw null;
  }
}
