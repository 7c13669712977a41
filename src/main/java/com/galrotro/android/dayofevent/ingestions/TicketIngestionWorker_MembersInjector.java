/*
 * A Dagger MembersInjector for TicketIngestionWorker whose injectMembers sets nothing on the
 * worker it is given and holds no providers.
 */
package com.galrotro.android.dayofevent.ingestions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TicketIngestionWorker_MembersInjector implements MembersInjector<TicketIngestionWorker> {
  @Override
  public void injectMembers(TicketIngestionWorker instance) {
  }
}
