/*
 * Dagger Factory typed to TicketIngestionNotificationIntentDelegate; the class stores no module
 * instance or dependency providers, so get draws on no inputs, and its scope and qualifier
 * metadata annotations carry no values.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.ingestions.TicketIngestionNotificationIntentDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SgNotificationsModule_ProvideTicketIngestionNotificationIntentDelegateFactory implements Factory<TicketIngestionNotificationIntentDelegate> {
  @Override
  public TicketIngestionNotificationIntentDelegate get() {
    throw null;
  }
}
